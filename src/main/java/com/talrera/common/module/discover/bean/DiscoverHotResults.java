/*
 * Holds the reply to the hot-discover query: the list of DiscoverHotItem elements, a "more" flag
 * read from an XML attribute, and an Index element. DiscoverHotCallback reads only getItems,
 * passes the list through DiscoverHotFragment.updateUnlockStatus, and then hands it to the
 * adapter.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class DiscoverHotResults extends BaseIQResults {

    /**
     * Parsed from an attribute of the query element, unlike items and index, which are child
     * elements.
     */
    @XMLAttr
    private boolean more;

    @XMLElement
    List<DiscoverHotItem> items;

    @XMLElement
    private Index index;

    public Index getIndex() {
        return index;
    }

    public void setIndex(Index index) {
        this.index = index;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<DiscoverHotItem> getItems() {
        return items;
    }

    public void setItems(List<DiscoverHotItem> items) {
        this.items = items;
    }
}
