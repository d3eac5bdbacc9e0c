/*
 * One voice item whose index, url, len and isintro are all attributes of an item element. Unlike
 * the other item beans here, it does not implement Serializable.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class Voice {

    @XMLAttr
    private int index;

    @XMLAttr
    private String url;

    /**
     * index has only a setter, while len and isintro have both and read 0 and false when unset.
     */
    @XMLAttr
    private int len;

    @XMLAttr
    private boolean isintro;

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public boolean isIsintro() {
        return isintro;
    }

    public void setIsintro(boolean isintro) {
        this.isintro = isintro;
    }
}
