/*
 * Parses a "query" reply element into the DiscoverItem list that FilterResultCallback hands to its
 * adapter.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class DiscoverResults extends BaseIQResults {

    @XMLElement
    private List<DiscoverItem> items;

    public List<DiscoverItem> getItems() {
        return items;
    }
}
