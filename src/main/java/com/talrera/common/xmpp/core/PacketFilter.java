package com.talrera.common.xmpp.core;

import com.talrera.common.xmpp.packet.Packet;

/**
 * Chooses the incoming packets that a PacketListener receives.
 */
public interface PacketFilter {

    boolean accept(Packet packet);
}
