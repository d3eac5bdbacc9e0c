/*
 * Plain holder of the gift send action's parameters: sender, receiver, token, a small picture's id
 * and type, and the prop id. It has no XML annotations, unlike the XMPP request beans, and each
 * field is filled through its setter.
 */
package com.talrera.common.module.shop.bean;

/**
 * Query parameters of the gift send action.
 */
public class ReqSendGiftParams {

    private String from;

    private String to;

    private String token;

    private String smallpicid;

    private String smallpictype;

    private String propid;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSmallpicid() {
        return smallpicid;
    }

    public void setSmallpicid(String smallpicid) {
        this.smallpicid = smallpicid;
    }

    /**
     * smallpictype has a setter but no getter, so code that reads through getters cannot see it.
     */
    public void setSmallpictype(String smallpictype) {
        this.smallpictype = smallpictype;
    }

    public String getPropid() {
        return propid;
    }

    public void setPropid(String propid) {
        this.propid = propid;
    }
}
