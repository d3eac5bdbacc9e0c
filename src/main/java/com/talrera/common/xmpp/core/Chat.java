/*
 * Binds one participant to a connection: sendMessage sets the participant as recipient only when
 * the message has none, then passes the message to the connection to send.
 */
package com.talrera.common.xmpp.core;

import com.talrera.common.xmpp.packet.Message;

/**
 * A conversation with one user.
 */
public class Chat {

    private final XMPPConnection connection;
    private final String participant;

    Chat(XMPPConnection connection, String participant) {
        this.connection = connection;
        this.participant = participant;
    }

    public void sendMessage(Message message) {
        if (message.getTo() == null) {
            message.setTo(participant);
        }
        connection.sendPacket(message);
    }
}
