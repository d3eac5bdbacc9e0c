/*
 * One row of the rich ranking reply, an <item> element whose attributes fill each field. It has
 * getters only, so its values come from parsing.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class RichItem {

    @XMLAttr
    private String jid;

    @XMLAttr
    private String nick;

    @XMLAttr
    private String sex;

    @XMLAttr
    private String avatar;

    /**
     * This is the score the rich board ranks by.
     */
    @XMLAttr
    private int totalcost;

    /**
     * Kept as a string, the same type RankItem.setVauthed takes, while viplevel stays an int.
     */
    @XMLAttr
    private String vauth;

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

    public String getAvatar() {
        return avatar;
    }

    public int getTotalcost() {
        return totalcost;
    }

    public String getVauth() {
        return vauth;
    }

    public int getViplevel() {
        return viplevel;
    }
}
