package com.talrera.common.xmpp.core;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * The logged-in user as the server hands it over at login: {@code <user jid token sex forceprefectinfo/>}.
 */
@XMLElement("user")
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    @XMLAttr
    public String jid;
    @XMLAttr
    public String sex;
    /** The profile must be completed before the main screen. */
    @XMLAttr
    public boolean forceprefectinfo;
    @XMLAttr
    private String token;

    public String getJid() {
        return jid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }
}
