/*
 * Groups the QQ, Weibo and Weixin entries of a vcard, each a child object that carries only a nick
 * attribute.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * The third-party accounts bound to the user.
 */
@XMLElement
public class Bindinfo implements Serializable {

    /**
     * Each of the three accounts is its own child element, and a getter returns null until that
     * entry has been parsed or set.
     */
    @XMLElement
    private QQ qq;

    @XMLElement
    private Weibo weibo;

    @XMLElement
    private Weixin weixin;

    public QQ getQq() {
        return qq;
    }

    public void setQq(QQ qq) {
        this.qq = qq;
    }

    public Weibo getWeibo() {
        return weibo;
    }

    public void setWeibo(Weibo weibo) {
        this.weibo = weibo;
    }

    public Weixin getWeixin() {
        return weixin;
    }

    public void setWeixin(Weixin weixin) {
        this.weixin = weixin;
    }
}
