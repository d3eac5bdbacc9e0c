/*
 * One public photo of a vcard or an edit: an item element carrying an index and the urls of a
 * small and a large picture.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement("item")
public class Photo implements Serializable {

    /**
     * A primitive int, so an unset index reads 0 and cannot be told apart from an explicit 0.
     */
    @XMLAttr
    private int index;

    @XMLAttr
    private String small_pic;

    @XMLAttr
    private String large_pic;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public String getLarge_pic() {
        return large_pic;
    }

    public void setLarge_pic(String large_pic) {
        this.large_pic = large_pic;
    }
}
