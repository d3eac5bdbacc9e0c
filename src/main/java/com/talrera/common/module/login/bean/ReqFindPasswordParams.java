/*
 * Request body for resetting a password by phone. The phone, the verification code and the new
 * password are each written as child elements of the query element. Each one stays null until its
 * setter runs.
 */
package com.talrera.common.module.login.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqFindPasswordParams extends BaseReqIQParams {

    @XMLElement
    private String phone;

    @XMLElement
    private String verifycode;

    @XMLElement
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
