package com.talrera.common.xmpp.filter;

import com.talrera.common.xmpp.core.PacketFilter;
import com.talrera.common.xmpp.packet.Packet;

/**
 * Accepts the packets with the given id, such as the reply to one request.
 */
public class PacketIDFilter implements PacketFilter {

    private final String packetID;

    public PacketIDFilter(String packetID) {
        this.packetID = packetID;
    }

    @Override
    public boolean accept(Packet packet) {
        return packetID.equals(packet.getPacketID());
    }
}
