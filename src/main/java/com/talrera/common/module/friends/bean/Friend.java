package com.talrera.common.module.friends.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

/**
 * Reply to a fans, follows or friends query: one page of users and the total count.
 */
@XMLElement("query")
public class Friend extends BaseIQResults {

    @XMLAttr
    private int count;

    @XMLElement
    private List<friendItem> items;

    public int getCount() {
        return count;
    }

    public List<friendItem> getItems() {
        return items;
    }
}
