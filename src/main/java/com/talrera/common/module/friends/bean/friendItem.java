/*
 * One user entry of a list reply, read entirely from the attributes of an item element into fields
 * that have only getters.
 */
package com.talrera.common.module.friends.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class friendItem {

    @XMLAttr
    private String jid;

    @XMLAttr
    private String nick;

    @XMLAttr
    private String sex;

    /**
     * age and viplevel are read as ints; the other attributes stay text as sent.
     */
    @XMLAttr
    private int age;

    @XMLAttr
    private String avatar;

    @XMLAttr
    private String sig;

    /**
     * The VIP level arrives as a number, so a caller can compare it directly without parsing.
     */
    @XMLAttr
    private int viplevel;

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

    public int getViplevel() {
        return viplevel;
    }
}
