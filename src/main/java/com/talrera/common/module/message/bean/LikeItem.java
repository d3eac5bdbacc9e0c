/*
 * One user in a likes list, read from the attributes of an item element into fields with getters
 * only.
 */
package com.talrera.common.module.message.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class LikeItem {

    @XMLAttr
    private String jid;

    @XMLAttr
    private String nick;

    @XMLAttr
    private String sex;

    /**
     * Only age is read as a number; all the other attributes stay text.
     */
    @XMLAttr
    private int age;

    @XMLAttr
    private String avatar;

    @XMLAttr
    private String sig;

    /**
     * Last-online time kept as the text sent, with no parsing here.
     */
    @XMLAttr
    private String lastonline;

    public String getJid() {
        return jid;
    }

    public String getNick() {
        return nick;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSig() {
        return sig;
    }

    public String getLastonline() {
        return lastonline;
    }
}
