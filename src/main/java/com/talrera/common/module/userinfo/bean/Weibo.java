/*
 * The Weibo entry of Bindinfo, holding only the account nick as an attribute of its element, in
 * the same shape as QQ and Weixin.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement
public class Weibo implements Serializable {

    @XMLAttr
    private String nick;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
