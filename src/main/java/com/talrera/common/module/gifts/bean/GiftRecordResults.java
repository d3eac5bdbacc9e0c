/*
 * Reply to a gift record query: the item children of a query element are parsed into RecordItem
 * objects, which getItems returns in that list.
 */
package com.talrera.common.module.gifts.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class GiftRecordResults extends BaseIQResults {

    @XMLElement
    private List<RecordItem> items;

    public List<RecordItem> getItems() {
        return items;
    }
}
