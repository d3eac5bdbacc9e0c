/*
 * Fills one bill line from the attributes of an item element; there are getters only.
 */
package com.talrera.common.module.gold.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * One line of the gold bill.
 */
@XMLElement("item")
public class BillRecordItem {

    /**
     * Parsed as a long number rather than text.
     */
    @XMLAttr
    private long date;

    @XMLAttr
    private String desc;

    /**
     * Kept as the text sent, so the amount is shown as received and needs parsing for any
     * arithmetic.
     */
    @XMLAttr
    private String gold;

    public long getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getGold() {
        return gold;
    }
}
