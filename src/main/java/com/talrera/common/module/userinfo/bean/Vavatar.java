/*
 * Serializable XML element whose index attribute gives the photo's order and whose text content
 * holds the vavatar string; it appears both in verification requests and in status notifications.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLContent;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * 提交认证信息
 */
@XMLElement
public class Vavatar implements Serializable {

    @XMLAttr
    private int index; // 照片顺序
    @XMLContent
    private String vavatar; // 标签中间文本内容

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getVavatar() {
        return vavatar;
    }

    public void setVavatar(String vavatar) {
        this.vavatar = vavatar;
    }
}
