package com.talrera.common.xmpp.core;

import com.talrera.common.xmpp.packet.Packet;

/**
 * Receives the incoming packets its filter accepts, on the main thread.
 */
public interface PacketListener {

    void processPacket(Packet packet);
}
