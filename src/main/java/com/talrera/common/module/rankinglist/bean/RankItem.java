/*
 * Plain row model that both boards map into, so one list can show charm and rich rows alike.
 * points holds whichever score the source item carries, and every field is set through its setter.
 */
package com.talrera.common.module.rankinglist.bean;

/**
 * One row of a ranking list, filled from a charm or a rich item.
 */
public class RankItem {

    private String jid;

    private String nick;

    private String sex;

    private String avatar;

    private int points;

    /**
     * Write-only here: setVauthed assigns it, but no getter returns it.
     */
    private String vauthed;

    private int viplevel;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setVauthed(String vauthed) {
        this.vauthed = vauthed;
    }

    /**
     * Unlike vauthed, viplevel is an int, so an unset row reads 0.
     */
    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }
}
