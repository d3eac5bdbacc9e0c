/*
 * Keeps one socket to the server and the state around it. connect opens the stream and starts a
 * PacketReader; login writes an auth and waits on authLock until the reader calls answerAuth;
 * sendPacket queues work onto a single sender thread whose sendNow reconnects or logs in again
 * before writing. The reader feeds replies back through processPacket, and IQ listeners are
 * matched by packet id in iqListeners and failed together when the stream closes. User, dispatcher
 * and login info are static caches over one SharedPreferences file, filled lazily and cleared
 * together by cleanLoginInfo.
 */
package com.talrera.common.xmpp.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.bean.Dispatcher;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.Message;
import com.talrera.common.xmpp.packet.Packet;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.PacketParserUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one connection to the server (wire format: see stubs/server Server.java). Stanzas are
 * written by a sender thread, which connects first (and logs in again with the saved login info,
 * unless the account was taken over elsewhere) when needed; a reader thread hands replies and
 * messages on. Listeners are called on the main
 * thread. The logged-in user, the dispatcher and the login info are kept in SharedPreferences.
 */
public class XMPPConnection {

    public static final String DOMAIN = "mk";
    static final String ACTION_LOGIN_SUCCESS = "com.talrera.common.action.login_success";
    static final String ACTION_CONNECTION_CLOSED = "com.talrera.common.action.connection_closed_error";
    private static final String PREFS = "xmpp_login";
    /**
     * Milliseconds that login waits for the answer to its auth before failing with
     * remote-server-timeout.
     */
    private static final long AUTH_TIMEOUT = 20000;

    /**
     * These are static, so all instances share them. Each is read from prefs on first use and
     * replaced by a successful login, saveUserInfo or cleanLoginInfo.
     */
    private static User user;
    private static Dispatcher dispatcher;
    private static LoginInfo loginInfo;

    final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * These are concurrent maps because the reader, sender and main threads all touch them. Their
     * iteration in PacketDispatchTask tolerates a listener removing itself mid-loop.
     */
    final Map<PacketListener, PacketFilter> packetListeners = new ConcurrentHashMap<PacketListener, PacketFilter>();
    /**
     * Keyed by the request's packet id. Removal is atomic, so whichever of PacketDispatchTask or
     * failIQ removes the entry first is the only one to call the listener, and it hears at most
     * one outcome.
     */
    final Map<String, XMPPUtils.OnIQRespondListener<? extends BaseIQResults>> iqListeners =
            new ConcurrentHashMap<String, XMPPUtils.OnIQRespondListener<? extends BaseIQResults>>();
    private final ChatManager chatManager = new ChatManager(this);
    /**
     * writeLock serialises writes from login and the sender thread. authLock guards authReply and
     * authAnswered between login and the reader thread.
     */
    private final Object writeLock = new Object();
    private final Object authLock = new Object();

    /**
     * These are volatile because isConnected, isAuthenticated, sendNow and write read them without
     * taking the instance monitor.
     */
    private volatile Socket socket;
    private volatile Writer writer;
    private volatile boolean connected;
    private volatile boolean authenticated;
    /** Set when the account logged in elsewhere: no automatic login until resume() or login(). */
    private volatile boolean conflicted;
    /**
     * Guarded by authLock. authAnswered true with authReply null means the stream ended before an
     * answer came.
     */
    private Element authReply;
    private boolean authAnswered;

    public XMPPConnection(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized with login, disconnect and readerClosed, so at most one of them runs at a time
     * on this instance. A second connect while connected returns at once.
     */
    public synchronized void connect() throws XMPPException {
        if (connected) {
            return;
        }
        Socket s = new Socket();
        try {
            String host = context.getString(R.string.xmpp_host);
            int port = Integer.parseInt(context.getString(R.string.xmpp_port));
            s.connect(new InetSocketAddress(host, port), 10000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            writer = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
            // socket and writer are set before the opening stanza because write() needs the
            // writer, and the reader started below tags its callbacks with this same socket.
            socket = s;
            write("<stream to=\"" + DOMAIN + "\"/>");
            // The server's stream opening is read here, before the reader thread exists, so the
            // reader never sees it.
            String open = reader.readLine();
            if (open == null || !open.startsWith("<stream")) {
                throw new IOException("no stream");
            }
            connected = true;
            // The thread is a daemon so that a reader blocked on the socket does not keep the
            // process alive.
            Thread thread = new Thread(new PacketReader(this, s, reader), "xmpp-reader");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            // Any I/O failure, including a reply that doesn't start with "<stream", clears the
            // half-open state and is reported as remote-server-not-found.
            closeSocket();
            throw new XMPPException("remote-server-not-found");
        }
    }

    /**
     * closeSocket clears the socket field, so the reader's later readerClosed call finds a
     * different socket and returns without a broadcast. Pending IQs are therefore failed here
     * instead.
     */
    public synchronized void disconnect() {
        closeSocket();
        failPendingIQs();
    }

    /**
     * Logs in; on a refusal the exception's message is the server's failure condition.
     */
    public synchronized void login(String account, String password, UserAuthentication.LoginType type)
            throws XMPPException {
        // login does not connect on its own; connect() must have succeeded first.
        if (!connected) {
            throw new XMPPException("remote-server-not-found");
        }
        Element reply;
        synchronized (authLock) {
            // login holds authLock from this reset through the write, so the reader's answerAuth
            // blocks until wait() releases the lock. An answer therefore can't slip in between.
            authReply = null;
            authAnswered = false;
            StringBuilder auth = new StringBuilder("<auth");
            PacketParserUtils.appendAttr(auth, "mechanism", type.name());
            PacketParserUtils.appendAttr(auth, "account", account);
            PacketParserUtils.appendAttr(auth, "password", LoginInfo.encrypt(password));
            try {
                write(auth.append("/>").toString());
                long end = System.currentTimeMillis() + AUTH_TIMEOUT;
                // The loop guards against early or spurious wakeups and recomputes the remaining
                // time on each pass. For example, a wake after 15000 ms waits the last 5000.
                // Math.max keeps the wait at 1 ms or more because wait(0) would block with no
                // limit.
                while (!authAnswered && System.currentTimeMillis() < end) {
                    authLock.wait(Math.max(1, end - System.currentTimeMillis()));
                }
            } catch (Exception e) {
                // A failed write and an interrupted wait both surface as remote-server-not-found.
                throw new XMPPException("remote-server-not-found");
            }
            if (!authAnswered) {
                throw new XMPPException("remote-server-timeout");
            }
            reply = authReply;
        }
        // A null reply comes from answerAuth(socket, null), sent when the stream ended while login
        // was waiting.
        if (reply == null) {
            throw new XMPPException("remote-server-not-found");
        }
        if (!"success".equals(reply.getTagName())) {
            // The failure's first child names the condition; for example,
            // <failure><not-authorized/></failure> gives "not-authorized". A failure with no child
            // gives "not-authorized" too.
            Node condition = reply.getFirstChild();
            throw new XMPPException(condition == null ? "not-authorized" : condition.getNodeName());
        }
        User newUser = null;
        // Scans every child of the success element. A missing user leaves newUser null, which
        // saveUserInfo stores as "", while a missing dispatcher keeps the previous one.
        for (Node n = reply.getFirstChild(); n != null; n = n.getNextSibling()) {
            if ("user".equals(n.getNodeName())) {
                newUser = PacketParserUtils.parseBean((Element) n, User.class);
            } else if ("dispatcher".equals(n.getNodeName())) {
                dispatcher = PacketParserUtils.parseBean((Element) n, Dispatcher.class);
                // The dispatcher is persisted as XML so that getDispatcher can rebuild it after a
                // restart.
                prefs().edit().putString("dispatcher", PacketParserUtils.javaBeanToXML(dispatcher)).commit();
            }
        }
        saveUserInfo(newUser);
        // The plain password stays in memory for automatic logins, and LoginInfo.save encrypts it
        // for storage.
        loginInfo = new LoginInfo(account, password, type);
        loginInfo.save(prefs());
        authenticated = true;
        // Only a successful login lifts a takeover block here, so a refused manual login leaves
        // automatic logins still blocked.
        conflicted = false;
        try {
            // A failed presence write is ignored because the login has already succeeded, and a
            // broken stream is reported by the reader.
            write("<presence/>");
        } catch (IOException ignored) {
        }
        Intent intent = new Intent(ACTION_LOGIN_SUCCESS);
        intent.putExtra("user", newUser);
        mainHandler.post(new BroadcastTask(context, intent));
    }

    /**
     * Connects and logs in again with the saved login info when the session is gone; failures are
     * left to the caller's isAuthenticated() check. Must not run on the main thread.
     */
    public void resume() {
        // Clearing conflicted first lets an explicit call log in again even after a takeover.
        // sendNow calls resume only when conflicted is already false.
        conflicted = false;
        try {
            connect();
            LoginInfo info = loginInfo();
            // When no login is saved, the connection stays unauthenticated. Any XMPPException is
            // only printed.
            if (!authenticated && info != null) {
                login(info.account, info.password, info.type);
            }
        } catch (XMPPException e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * The own jid, "uid@mk", once logged in.
     */
    public String getJid() {
        // Reads the cached or persisted user, so before this session's login it returns the jid
        // saved by an earlier one.
        User u = getUser();
        return u == null ? null : u.getJid();
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public void addPacketListener(PacketListener listener, PacketFilter filter) {
        // A listener is held once, and adding it again replaces its filter.
        packetListeners.put(listener, filter);
    }

    public void removePacketListener(PacketListener listener) {
        packetListeners.remove(listener);
    }

    /**
     * Queues the packet for the sender thread; returns at once.
     */
    public void sendPacket(Packet packet) {
        // The executor has one thread, so packets are written in the order of these calls.
        sender.execute(new PacketSendTask(this, packet));
    }

    /**
     * Sends an IQ whose reply goes to the listener (on the main thread).
     */
    public void sendIQ(IQ iq, XMPPUtils.OnIQRespondListener<? extends BaseIQResults> listener) {
        if (listener != null) {
            // Registered before queueing so a fast reply can't arrive before its listener is
            // known.
            iqListeners.put(iq.getPacketID(), listener);
        }
        sendPacket(iq);
    }

    void sendNow(Packet packet) {
        try {
            // Not logged in and not taken over means resume connects and logs in with the saved
            // info. After a takeover it only connects.
            if (!authenticated && !conflicted) {
                resume();
            } else if (!connected) {
                connect(); // taken over elsewhere: connect for the IQs that need no login, log in no more
            }
            // If connecting failed, the writer is null, write throws, and the packet's IQ listener
            // gets remote-server-not-found.
            write(packet.toXML());
        } catch (IOException | XMPPException e) {
            // Only a registered IQ listener is told; a packet without one is simply not sent.
            failIQ(packet.getPacketID());
        }
    }

    /**
     * Called by the reader thread with the answer to an auth, or null when the stream ended.
     */
    void answerAuth(Socket from, Element reply) {
        synchronized (authLock) {
            // Ignores answers from the reader of an earlier socket.
            if (from != socket) {
                return;
            }
            authReply = reply;
            authAnswered = true;
            authLock.notifyAll();
        }
    }

    /**
     * Called by the reader thread with each incoming packet.
     */
    void processPacket(Packet packet) {
        if (packet instanceof Message) {
            // Messages go to ChatMessageDelivery synchronously on the reader thread, while
            // everything else is posted to the main thread for PacketDispatchTask.
            new ChatMessageDelivery(this, (Message) packet).run();
        } else {
            mainHandler.post(new PacketDispatchTask(this, packet));
        }
    }

    /**
     * Called by the reader thread when the stream ended; tells the app unless we closed it.
     */
    void readerClosed(Socket from, boolean conflict) {
        boolean wasAuthenticated;
        synchronized (this) {
            // A reader whose socket was replaced or closed by disconnect() returns here, so no
            // broadcast follows.
            if (from != socket) {
                return;
            }
            wasAuthenticated = authenticated;
            // Recording a takeover makes sendNow stop logging in automatically.
            conflicted = conflict;
            closeSocket();
        }
        failPendingIQs();
        // The broadcast goes out only when a logged-in session was lost or the account was taken
        // over. A drop before login stays silent.
        if (wasAuthenticated || conflict) {
            Intent intent = new Intent(ACTION_CONNECTION_CLOSED);
            intent.putExtra("conflict", conflict);
            mainHandler.post(new BroadcastTask(context, intent));
        }
    }

    /**
     * Each stanza goes out as one newline-terminated line, the same framing PacketReader reads.
     */
    private void write(String line) throws IOException {
        synchronized (writeLock) {
            // The volatile writer is read once, so a concurrent closeSocket can't null it
            // mid-write. A write on the closed socket then throws instead.
            Writer w = writer;
            if (w == null) {
                throw new IOException("not connected");
            }
            w.write(line);
            w.write('\n');
            w.flush();
        }
    }

    /**
     * State is cleared before the close so that the old reader's callbacks see a different socket.
     * The method does not lock by itself; connect, disconnect and readerClosed call it under the
     * instance monitor.
     */
    private void closeSocket() {
        connected = false;
        authenticated = false;
        Socket s = socket;
        socket = null;
        writer = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void failIQ(String packetId) {
        // Removing before posting means a late reply can't also reach this listener. The error
        // code is 0.
        XMPPUtils.OnIQRespondListener<? extends BaseIQResults> listener = iqListeners.remove(packetId);
        if (listener != null) {
            mainHandler.post(new IQErrorTask(listener, new XMPPError(0, "remote-server-not-found")));
        }
    }

    private void failPendingIQs() {
        // failIQ removes entries from the concurrent key set while this loop walks it.
        for (String id : iqListeners.keySet()) {
            failIQ(id);
        }
    }

    /**
     * Read from prefs on first use and cached; saveUserInfo and cleanLoginInfo replace the cache.
     */
    public static User getUser() {
        if (user == null) {
            user = PacketParserUtils.xmlToJavaBean(prefs().getString("user", ""), User.class);
        }
        return user;
    }

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = PacketParserUtils.xmlToJavaBean(prefs().getString("dispatcher", ""), Dispatcher.class);
        }
        return dispatcher;
    }

    /**
     * The saved login, or null when the user must log in.
     */
    public static Object getLoginInfo() {
        return loginInfo();
    }

    static LoginInfo loginInfo() {
        if (loginInfo == null) {
            loginInfo = LoginInfo.load(prefs());
        }
        return loginInfo;
    }

    public static void cleanLoginInfo() {
        user = null;
        dispatcher = null;
        loginInfo = null;
        // clear() wipes the whole prefs file, saved login included, so the next sendNow has
        // nothing to log in with.
        prefs().edit().clear().commit();
    }

    public static void saveUserInfo(User u) {
        user = u;
        // A null user is stored as "", so the key is always written.
        prefs().edit().putString("user", u == null ? "" : PacketParserUtils.javaBeanToXML(u)).commit();
    }

    private static SharedPreferences prefs() {
        return TalreraApplication.instances.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
