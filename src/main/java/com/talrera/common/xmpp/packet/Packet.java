package com.talrera.common.xmpp.packet;

import com.talrera.common.xmpp.annotation.XMLAttr;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A stanza on the stream: an IQ or a message. Each one gets its own id when it is made.
 */
public abstract class Packet {

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() % 100000);

    @XMLAttr
    private String id = "p" + NEXT_ID.incrementAndGet();
    @XMLAttr
    private String from;
    @XMLAttr
    private String to;

    public String getPacketID() {
        return id;
    }

    public void setPacketID(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The stanza as one line of XML (see the wire format in stubs/server Server.java).
     */
    public abstract String toXML();
}
