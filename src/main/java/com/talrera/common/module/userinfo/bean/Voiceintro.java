/*
 * Pairs an int len tagged @XMLAttr with a voiceintro string tagged @XMLContent; the two are set
 * separately, so nothing ties len to the string's actual length.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLContent;

import java.io.Serializable;

public class Voiceintro implements Serializable {

    @XMLAttr
    private int len; // 语音内容长度

    @XMLContent
    private String voiceintro;// 语音介绍

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public String getVoiceintro() {
        return voiceintro;
    }

    public void setVoiceintro(String voiceintro) {
        this.voiceintro = voiceintro;
    }

}
