/*
 * Maps a query element that reports verification status: an integer status plus a Vavatar child
 * holding the photo's index and text, both filled through the XML annotations.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 认证状态通知实体
 */

@XMLElement("query")
public class AuthenStatusNotify extends BaseIQResults {

    @XMLElement
    private int status;
    @XMLElement
    private Vavatar vavatar;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Vavatar getVavatar() {
        return vavatar;
    }

    public void setVavatar(Vavatar vavatar) {
        this.vavatar = vavatar;
    }
}
