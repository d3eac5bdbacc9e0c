/*
 * Request body of a "query" element that carries a DiscoverIndex for paging and a sex text, both
 * as child elements filled by the setters.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqDiscoverParams extends BaseReqIQParams {

    @XMLElement
    private DiscoverIndex index;

    @XMLElement
    private String sex;

    public void setIndex(DiscoverIndex index) {
        this.index = index;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
