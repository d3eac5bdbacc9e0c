/*
 * One item element with id, vipgold and duration attributes. All three are read-only through
 * getters, so values come only from parsing; duration is a long and vipgold an int.
 */
package com.talrera.common.module.vip.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement("item")
public class PropItem implements Serializable {

    @XMLAttr
    private String id;

    @XMLAttr
    private int vipgold;

    @XMLAttr
    private long duration;

    public String getId() {
        return id;
    }

    public int getVipgold() {
        return vipgold;
    }

    public long getDuration() {
        return duration;
    }
}
