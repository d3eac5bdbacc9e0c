/*
 * The no-argument constructor leaves both bounds at 0 for a parser to fill in, and the
 * two-argument constructor sets them for a request. Both bounds are plain ints, taken as given.
 */
package com.talrera.common.module.common.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Paging window of a list request or reply, sent as <index start=".." end=".."/>.
 */
@XMLElement("index")
public class Index {

    @XMLAttr
    private int start;

    @XMLAttr
    private int end;

    public Index() {
    }

    public Index(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
