package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Asks for a verify code sent to a phone; the bind request also carries the code.
 */
@XMLElement("query")
public class ReqVerifyCodeParams extends BaseReqIQParams {

    @XMLElement
    private String phone;

    @XMLElement
    private String uniqueid;

    @XMLElement
    private String verifycode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
