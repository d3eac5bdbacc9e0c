/*
 * Read-only row of the blacklist reply. Each field is an attribute of an <item> element, and there
 * are no setters.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * One blocked user of the blacklist reply; time is in seconds.
 */
@XMLElement("item")
public class BlackItem {

    /**
     * The blocked user's jid, the same key that AddBlackItem sends as value.
     */
    @XMLAttr
    private String value;

    /**
     * Parsed here as an int, while AddBlackItem sends order as a string.
     */
    @XMLAttr
    private int order;

    @XMLAttr
    private String nick;

    @XMLAttr
    private String sex;

    @XMLAttr
    private int age;

    @XMLAttr
    private String avatar;

    @XMLAttr
    private int time;

    public String getValue() {
        return value;
    }

    public int getOrder() {
        return order;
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

    public int getTime() {
        return time;
    }
}
