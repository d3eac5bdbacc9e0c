package com.talrera.common.chat;

import com.talrera.stub.server.Account;
import com.talrera.stub.server.Des;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The other user of a chat test: a raw client of the server replacement's wire format (one stanza a
 * line), logged in as its account; keeps every line the server sends it.
 */
class Peer {

    final Account account;
    final List<String> received = new CopyOnWriteArrayList<String>();
    private final Socket socket;
    private final Writer out;

    Peer(Account account) throws Exception {
        this.account = account;
        socket = new Socket("127.0.0.1", 5222);
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        send("<stream to=\"mk\"/>");
        in.readLine();
        send("<auth mechanism=\"uid\" account=\"" + account.uid + "\" password=\"" + Des.encrypt(account.password) + "\"/>");
        if (!in.readLine().startsWith("<success")) {
            throw new AssertionError("peer login failed");
        }
        send("<presence/>");
        Thread reader = new Thread(() -> {
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    received.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Sends a chat message of a newstype to a uid; attrs are more attributes, already quoted. */
    void message(String to, String newstype, String body, String attrs) throws Exception {
        send("<message type=\"chat\" id=\"m" + System.nanoTime() + "\" to=\"" + to + "@mk\" chattype=\"chat\" newstype=\""
                + newstype + "\" newsId=\"n" + System.nanoTime() + "\" time=\"" + System.currentTimeMillis() / 1000 + "\" " + attrs
                + "><body>" + body + "</body></message>");
    }

    /** Sends an IQ set with a query of the namespace holding the inner XML. */
    void iq(String to, String xmlns, String inner) throws Exception {
        send("<iq type=\"set\" id=\"q" + System.nanoTime() + "\" to=\"" + to + "\"><query xmlns=\"" + xmlns + "\">"
                + inner + "</query></iq>");
    }

    /** The lines received that contain all the parts. */
    String find(String... parts) {
        for (String line : received) {
            boolean all = true;
            for (String p : parts) {
                all &= line.contains(p);
            }
            if (all) {
                return line;
            }
        }
        return null;
    }

    synchronized void send(String line) throws Exception {
        out.write(line + "\n");
        out.flush();
    }

    void close() throws Exception {
        socket.close();
    }
}
