package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * One gift entry of a vcard's gift list: an item element whose only attribute read is fileid,
 * exposed through a getter alone.
 */
@XMLElement("item")
public class GiftItem implements Serializable {

    @XMLAttr
    private String fileid;

    public String getFileid() {
        return fileid;
    }
}
