/*
 * Parses a search reply's "query" element into the SearchItem list returned by getItems.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class SearchResults extends BaseIQResults {

    @XMLElement
    private List<SearchItem> items;

    public List<SearchItem> getItems() {
        return items;
    }
}
