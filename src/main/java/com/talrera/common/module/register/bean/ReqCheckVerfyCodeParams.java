/*
 * Request that checks a verify code for a phone: a <query> element with phone and verifycode
 * children, filled only through the two setters.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqCheckVerfyCodeParams extends BaseReqIQParams {

    @XMLElement
    private String phone;

    @XMLElement
    private String verifycode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
