/*
 * Runs on the reader thread that connect() starts and reads one stanza per line from the socket
 * until the stream ends. Auth answers go to answerAuth, and a stream error only records whether it
 * carried a conflict. Every other parsed packet goes to processPacket. When the loop stops, for
 * any reason, it releases a waiting login and reports the close, and each call carries its socket
 * so the connection can ignore a reader it has replaced.
 */
package com.talrera.common.xmpp.core;

import com.talrera.common.xmpp.packet.Packet;
import com.talrera.common.xmpp.utils.PacketParserUtils;

import org.w3c.dom.Element;

import java.io.BufferedReader;
import java.net.Socket;

/**
 * Reads the stream one stanza a line until it ends, and hands each stanza to the connection.
 */
class PacketReader implements Runnable {

    final XMPPConnection connection;
    private final Socket socket;
    private final BufferedReader reader;

    PacketReader(XMPPConnection connection, Socket socket, BufferedReader reader) {
        this.connection = connection;
        this.socket = socket;
        this.reader = reader;
    }

    @Override
    public void run() {
        boolean conflict = false;
        // Any exception, including one line that fails to parse, ends reading altogether and falls
        // through to the close handling below.
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0) {
                    continue;
                }
                Element stanza = PacketParserUtils.parseXML(line);
                String name = stanza.getTagName();
                if ("success".equals(name) || "failure".equals(name)) {
                    connection.answerAuth(socket, stanza);
                } else if ("stream-error".equals(name)) {
                    // Reading goes on after a stream error, and only the last one decides the
                    // conflict flag.
                    conflict = stanza.getElementsByTagName("conflict").getLength() > 0;
                } else {
                    Packet packet = PacketParserUtils.parsePacket(stanza);
                    if (packet != null) {
                        connection.processPacket(packet);
                    }
                }
            }
        } catch (Exception e) {
            // the stream ended: closed by either side or unreadable
        }
        // Passing null wakes a login still waiting for its answer, which then fails with
        // remote-server-not-found. answerAuth's socket check makes this a no-op once a newer
        // connection exists.
        connection.answerAuth(socket, null);
        connection.readerClosed(socket, conflict);
    }
}
