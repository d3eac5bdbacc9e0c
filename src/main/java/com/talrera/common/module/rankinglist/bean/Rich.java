package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * The user's place on the rich board: gold spent and the rank.
 */
@XMLElement
public class Rich {

    @XMLAttr
    private int rich;

    @XMLAttr
    private String value;

    public int getRich() {
        return rich;
    }

    public String getValue() {
        return value;
    }
}
