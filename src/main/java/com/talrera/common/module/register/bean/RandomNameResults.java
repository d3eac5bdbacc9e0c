/*
 * Maps the query element of the reply to a random-nickname request, exposing its single nick child
 * element.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * @description 生成随机用户名
 */

@XMLElement("query")
public class RandomNameResults extends BaseIQResults {

    @XMLElement
    private String nick; // 随机用户名

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
