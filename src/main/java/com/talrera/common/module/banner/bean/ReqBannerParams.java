/*
 * Banner request, sent as a query element whose channel, platform and sex children come from the
 * setters; its xmlns attribute comes from the inherited field.
 */
package com.talrera.common.module.banner.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqBannerParams extends BaseReqIQParams {

    @XMLElement
    private String channel;

    @XMLElement
    private String platform;

    @XMLElement
    private String sex;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
