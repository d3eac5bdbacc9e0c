/*
 * Reply listing the user's gifts: each item child of the query element becomes a MyGiftItem, and
 * getItems returns that list.
 */
package com.talrera.common.module.gifts.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class MyGiftResults extends BaseIQResults {

    @XMLElement
    private List<MyGiftItem> items;

    public List<MyGiftItem> getItems() {
        return items;
    }
}
