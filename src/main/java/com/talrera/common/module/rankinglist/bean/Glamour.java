package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * The user's place on the charm board: glamour points and the rank.
 */
@XMLElement
public class Glamour {

    @XMLAttr
    private int glamour;

    @XMLAttr
    private String value;

    public int getGlamour() {
        return glamour;
    }

    public String getValue() {
        return value;
    }
}
