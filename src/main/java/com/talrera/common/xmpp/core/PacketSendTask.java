/*
 * Runs one queued packet on the connection's single sender thread, where sendNow connects or logs
 * in again first when needed.
 */
package com.talrera.common.xmpp.core;

import com.talrera.common.xmpp.packet.Packet;

class PacketSendTask implements Runnable {

    final XMPPConnection connection;
    private final Packet packet;

    PacketSendTask(XMPPConnection connection, Packet packet) {
        this.connection = connection;
        this.packet = packet;
    }

    @Override
    public void run() {
        connection.sendNow(packet);
    }
}
