package com.talrera.common.xmpp.core;

/**
 * Makes the chats of one connection.
 */
public class ChatManager {

    private final XMPPConnection connection;

    ChatManager(XMPPConnection connection) {
        this.connection = connection;
    }

    /**
     * @param listener unused: incoming messages go to the app's chat store (ChatMessageDelivery)
     */
    public Chat createChat(String participant, PacketListener listener) {
        return new Chat(connection, participant);
    }
}
