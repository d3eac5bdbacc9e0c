/*
 * Holds title, desc, pic and smallpic strings as attributes of an item element. There are only
 * getters, so every value comes from a parsed reply and is null unless the parser set it.
 */
package com.talrera.common.module.vip.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement("item")
public class Propdesc implements Serializable {

    @XMLAttr
    private String title;

    @XMLAttr
    private String desc;

    @XMLAttr
    private String pic;

    @XMLAttr
    private String smallpic;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getSmallpic() {
        return smallpic;
    }
}
