/*
 * Base of every IQ stanza: holds the type, the child query's xmlns and any error, and writes
 * itself as <iq> with type, id, to and from attributes plus whatever getChildElementXML returns.
 * Subclasses such as ParamsIQ supply the child element; the base returns none.
 */
package com.talrera.common.xmpp.packet;

import com.talrera.common.xmpp.utils.PacketParserUtils;

/**
 * An info/query stanza: {@code <iq type id to from>child</iq>}. Subclasses give the child element.
 */
public abstract class IQ extends Packet {

    public enum Type {
        GET, SET, RESULT, ERROR;

        @Override
        public String toString() {
            // The wire form is the lower-case name; RESULT, for example, is written "result".
            return name().toLowerCase();
        }

        /**
         * The inverse of toString. An unknown or null value falls back to GET rather than failing.
         */
        public static Type fromString(String type) {
            for (Type t : values()) {
                if (t.toString().equals(type)) {
                    return t;
                }
            }
            return GET;
        }
    }

    /**
     * A new IQ is a GET until setType changes it.
     */
    private Type type = Type.GET;
    private String queryXmlns;
    private XMPPError error;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * The xmlns of the child query element.
     */
    public String getQueryXmlns() {
        return queryXmlns;
    }

    public void setQueryXmlns(String queryXmlns) {
        this.queryXmlns = queryXmlns;
    }

    public XMPPError getError() {
        return error;
    }

    public void setError(XMPPError error) {
        this.error = error;
    }

    /**
     * The XML of the child element, or null for none.
     */
    public String getChildElementXML() {
        return null;
    }

    @Override
    public String toXML() {
        StringBuilder sb = new StringBuilder("<iq");
        PacketParserUtils.appendAttr(sb, "type", type.toString());
        PacketParserUtils.appendAttr(sb, "id", getPacketID());
        PacketParserUtils.appendAttr(sb, "to", getTo());
        PacketParserUtils.appendAttr(sb, "from", getFrom());
        sb.append('>');
        // With no child the output is an empty pair, <iq ...></iq>.
        String child = getChildElementXML();
        if (child != null) {
            sb.append(child);
        }
        return sb.append("</iq>").toString();
    }
}
