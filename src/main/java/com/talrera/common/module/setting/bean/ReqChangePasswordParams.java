/*
 * Change-password request, a <query> with the current password as oripassword and the new one as
 * password. It has setters only and checks neither value.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqChangePasswordParams extends BaseReqIQParams {

    @XMLElement
    private String oripassword;

    @XMLElement
    private String password;

    public void setOripassword(String oripassword) {
        this.oripassword = oripassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
