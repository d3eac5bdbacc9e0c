/*
 * Holds one user row of a search reply, read from the attributes of an "item" element and exposed
 * through getters only. Unlike DiscoverItem it has a single avatar field and keeps bust, waistline
 * and hipline as text. It is also not Serializable.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class SearchItem {

    @XMLAttr
    private String jid;

    @XMLAttr
    private String nick;

    @XMLAttr
    private String sex;

    @XMLAttr
    private int age;

    @XMLAttr
    private String avatar;

    @XMLAttr
    private String bust;

    @XMLAttr
    private String waistline;

    @XMLAttr
    private String hipline;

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

    public String getBust() {
        return bust;
    }

    public String getWaistline() {
        return waistline;
    }

    public String getHipline() {
        return hipline;
    }
}
