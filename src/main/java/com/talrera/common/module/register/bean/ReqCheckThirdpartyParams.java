/*
 * Write-only request that callers fill through setters. It is serialized as a <query> element with
 * one child per field: a phone, an id for each of three login services, a second weixin id, and
 * uniqueid.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqCheckThirdpartyParams extends BaseReqIQParams {

    @XMLElement
    private String phone;

    @XMLElement
    private String qq_id;

    @XMLElement
    private String sina_id;

    @XMLElement
    private String weixin_id;

    /**
     * Sent as its own element beside weixin_id, so the two can be set independently.
     */
    @XMLElement
    private String weixin_uniqueid;

    @XMLElement
    private String uniqueid;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public void setSina_id(String sina_id) {
        this.sina_id = sina_id;
    }

    public void setWeixin_id(String weixin_id) {
        this.weixin_id = weixin_id;
    }

    public void setWeixin_uniqueid(String weixin_uniqueid) {
        this.weixin_uniqueid = weixin_uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }
}
