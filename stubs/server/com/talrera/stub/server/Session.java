/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One client's stream: reads its stanzas a line each on its own thread and answers them.
 */
public class Session implements Runnable {

    final Server server;
    private final Socket socket;
    private final Writer out;
    /** The logged-in account; null before login. */
    volatile Account account;
    /** True once the client sent its presence; offline messages wait until then. */
    volatile boolean available;

    Session(Server server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    }

    @Override
    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                Element stanza = Xml.parse(line);
                switch (stanza.getTagName()) {
                    case "stream":
                        send("<stream" + Xml.attr("from", Server.DOMAIN) + Xml.attr("id", Integer.toHexString(hashCode())) + "/>");
                        break;
                    case "auth":
                        server.authenticate(this, stanza);
                        break;
                    case "presence":
                        available = true;
                        server.flushOffline(this);
                        break;
                    case "iq":
                        String reply = server.answer(this, stanza);
                        if (reply != null) {
                            send(reply);
                        }
                        break;
                    case "message":
                        server.route(this, stanza);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // the stream ended or sent something unreadable: the session ends
        } finally {
            server.closed(this);
            close();
        }
    }

    public String jid() {
        Account a = account;
        return a == null ? null : a.jid();
    }

    synchronized void send(String line) {
        try {
            out.write(line);
            out.write('\n');
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
