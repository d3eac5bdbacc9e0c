/*
 * One reply page of likes. items holds the users, read from item children. index is the Index
 * element the server sent back. more is a boolean attribute.
 */
package com.talrera.common.module.message.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class Likes extends BaseIQResults {

    /**
     * Keeps Java's default of false unless the parser sets it from the attribute.
     */
    @XMLAttr
    private boolean more;

    @XMLElement
    private Index index;

    @XMLElement
    private List<LikeItem> items;

    public boolean isMore() {
        return more;
    }

    public Index getIndex() {
        return index;
    }

    public List<LikeItem> getItems() {
        return items;
    }
}
