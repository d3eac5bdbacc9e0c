/*
 * Sets a password by token rather than by the old password: a <query> with token and password
 * children, filled only through setters.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqOthserSetPassswordParams extends BaseReqIQParams {

    @XMLElement
    private String token;

    @XMLElement
    private String password;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
