package com.talrera.common.module.discover.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Paging of the find feed: up to count users from time on.
 */
@XMLElement("index")
public class DiscoverIndex {

    @XMLAttr
    private long time;

    @XMLAttr
    private int count;

    public void setTime(long time) {
        this.time = time;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
