/*
 * Lets a PacketListener receive only IQs whose query xmlns equals the one given. Other packets,
 * and IQs with a null xmlns, are rejected. The xmlns passed in must not be null, because accept
 * calls equals on it.
 */
package com.talrera.common.xmpp.filter;

import com.talrera.common.xmpp.core.PacketFilter;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.Packet;

/**
 * Accepts the IQs whose query element has the given xmlns.
 */
public class IQQueryXmlnsFilter implements PacketFilter {

    private final String xmlns;

    public IQQueryXmlnsFilter(String xmlns) {
        this.xmlns = xmlns;
    }

    @Override
    public boolean accept(Packet packet) {
        return packet instanceof IQ && xmlns.equals(((IQ) packet).getQueryXmlns());
    }
}
