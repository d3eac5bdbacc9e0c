/*
 * Serializable chat-partner bean of profile strings and two flags, passed between screens inside
 * an Intent. Every string starts as empty text rather than null, so readers need no null check
 * unless a setter stores null. Both flags start false.
 */
package com.talrera.common.constant;

import java.io.Serializable;

/**
 * 聊天对象，作为Intent的"user"参数传递
 */
public class User implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id = ""; // 用户id
    private String jid = ""; // 用户jid
    private String nick = ""; // 用户昵称
    private String age = ""; // 用户年龄
    private String sex = ""; // 用户性别
    private String avatarUrl = ""; // 用户头像
    private boolean vip = false;
    private boolean indestblacklist = false; // 是否在对方黑名单中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setIndestblacklist(boolean indestblacklist) {
        this.indestblacklist = indestblacklist;
    }
}
