/*
 * One gift the user holds, read from an item element's attributes. count stays a string as sent,
 * so a caller has to parse it before doing any arithmetic.
 */
package com.talrera.common.module.gifts.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class MyGiftItem {

    @XMLAttr
    private String name;

    @XMLAttr
    private String url;

    @XMLAttr
    private String count;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCount() {
        return count;
    }
}
