/*
 * Holds one user row of a discover reply, each field filled from an attribute of an "item"
 * element. Getters read the fields back, and only the like status can be changed afterwards.
 * Because the class is Serializable, an item can be put into an Intent or a Bundle.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement("item")
public class DiscoverItem implements Serializable {

    @XMLAttr
    private String jid;

    @XMLAttr
    private String nick;

    @XMLAttr
    private String sex;

    @XMLAttr
    private int age;

    @XMLAttr
    private String largeavatar;

    @XMLAttr
    private int vauth;

    @XMLAttr
    private long lastonline;

    @XMLAttr
    private int glamour;

    /**
     * cup is text, while bust, waistline and hipline are ints here; SearchItem holds all three
     * measures as text instead.
     */
    @XMLAttr
    private String cup;

    @XMLAttr
    private int bust;

    @XMLAttr
    private int waistline;

    @XMLAttr
    private int hipline;

    @XMLAttr
    private int viplevel;

    @XMLAttr
    private int todaylikestatus;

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

    public String getLargeavatar() {
        return largeavatar;
    }

    public int getVauth() {
        return vauth;
    }

    public long getLastonline() {
        return lastonline;
    }

    public int getGlamour() {
        return glamour;
    }

    public String getCup() {
        return cup;
    }

    public int getBust() {
        return bust;
    }

    public int getWaistline() {
        return waistline;
    }

    public int getHipline() {
        return hipline;
    }

    public int getViplevel() {
        return viplevel;
    }

    public int getTodaylikestatus() {
        return todaylikestatus;
    }

    /**
     * The only setter, so it lets the like status change on an item that is already in a list.
     */
    public void setTodaylikestatus(int todaylikestatus) {
        this.todaylikestatus = todaylikestatus;
    }
}
