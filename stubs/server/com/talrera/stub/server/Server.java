/* Stands in for the app's backend: the XMPP server on domain "mk" and its HTTP endpoints. */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadFactory;

/**
 * Stands in for the app's backend (the XMPP server on domain "mk" with its service components
 * *.mk, and its HTTP endpoints): a small working replacement holding its state in memory.
 *
 * <h3>Wire format (the app's com.talrera.common.xmpp layer keeps to it)</h3>
 * TCP, UTF-8, one XML stanza per line; no stanza contains a line break (text escapes it as &amp;#10;).
 * <pre>
 * C: &lt;stream to="mk"/&gt;                       S: &lt;stream from="mk" id="..."/&gt;
 * C: &lt;auth mechanism="tel|uid" account="8613800000000|10001" password="DES(password)"/&gt;
 * S: &lt;success&gt;&lt;user jid="10001@mk" token=".." sex=".." forceprefectinfo="true|false"/&gt;
 *       &lt;dispatcher&gt;&lt;extendcharge url="http://127.0.0.1:PORT"/&gt;&lt;facedown url=".."/&gt;
 *       &lt;version ver=".." url=".."/&gt;&lt;/dispatcher&gt;&lt;/success&gt;
 *  or S: &lt;failure&gt;&lt;CONDITION/&gt;&lt;/failure&gt;  CONDITION: not-authorized (no such account),
 *       not-passwordfailed, account-forbiddened, token-forbiddened, deviceid-forbiddened
 * C: &lt;presence/&gt;   (after login; the offline messages follow)
 * C: &lt;iq type="get|set" id="p1" to="vcard.mk"&gt;&lt;query xmlns="jabber:iq:vcard"&gt;fields&lt;/query&gt;&lt;/iq&gt;
 * S: &lt;iq type="result" id="p1" from="vcard.mk" to="10001@mk"&gt;&lt;query xmlns="jabber:iq:vcard"&gt;..&lt;/query&gt;&lt;/iq&gt;
 *  or S: &lt;iq type="error" id="p1" ..&gt;&lt;query xmlns=".."/&gt;&lt;error code="503"&gt;text&lt;/error&gt;&lt;/iq&gt;
 *       (IQs to registercheck.mk and register.mk work before login; the others need it: 401)
 * C/S: &lt;message type="chat" id=".." from="10001@mk" to="10002@mk" chattype newstype newsId time
 *       turnafterread nick sex age avatar vip sessionid index largefield thumbfield len voicefield
 *       magicPic&gt;&lt;body&gt;text&lt;/body&gt;&lt;/message&gt;
 *       The server stamps from, nick, sex, age, avatar from the sender's account, passes it on or
 *       keeps it until the receiver is online. A read receipt is a message with chattype="msgreaded".
 * S: &lt;stream-error&gt;&lt;conflict/&gt;&lt;/stream-error&gt; then closes: the account logged in elsewhere.
 * </pre>
 * Request fields are the query's attributes or child elements, named as the app's request beans'
 * fields; the fields the app encrypts are DES (see Des) with the key from ConstantJNI.
 *
 * <h3>Adding a namespace</h3>
 * Write a class implementing IqHandler (one per service area, e.g. GiftHandler for gift.mk) and
 * add one line to installHandlers(): {@code handle(new GiftHandler(), "jabber:texas:gift:rand", ...)}.
 * Read the request with iq.get(name) / iq.des(name), the user with iq.account(), shared state
 * through iq.server; return the reply's query children (Xml.el/Xml.attr) or throw IqError(code, text).
 * HTTP actions under /reliao/NAME.action: httpAction("NAME", handler).
 *
 * <h3>Running</h3>
 * In-process (tests): Server.start(5222, 8088) ... Server.stop(). Alone: main [xmppPort [httpPort]].
 * The SMS verify codes are printed and readable with Server.lastVerifyCode(phone).
 */
public class Server {

    public static final String DOMAIN = "mk";
    private static Server current;

    public final Accounts accounts = new Accounts();
    public final VerifyCodes verifyCodes = new VerifyCodes();
    /** Device uniqueids whose accounts may not log in. */
    public final Set<String> bannedDevices = ConcurrentHashMap.newKeySet();
    /** Every chat message passed on, as sent to the receiver. */
    public final List<String> messageLog = new CopyOnWriteArrayList<String>();
    public final HttpSide http;
    public final Shop shop = new Shop();
    private final Map<String, IqHandler> handlers = new ConcurrentHashMap<String, IqHandler>();
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Session> online = new ConcurrentHashMap<String, Session>();
    private final Map<String, List<String>> offline = new ConcurrentHashMap<String, List<String>>();
    private final ServerSocket serverSocket;
    private final int httpPort;
    private volatile String versionVer = "unkownver";
    private volatile String versionUrl = "unkownurl";

    private Server(int xmppPort, int httpPort) throws IOException {
        this.httpPort = httpPort;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), xmppPort), 50);
        try {
            http = new HttpSide(this, httpPort);
        } catch (IOException e) {
            serverSocket.close();
            throw e;
        }
        installHandlers();
        daemonThreads().newThread(this::acceptLoop).start();
    }

    private void installHandlers() {
        handle(new RegisterCheckHandler(), "jabber:iq:register:phone:check", "jabber:iq:register:create:verifycode",
                "jabber:iq:register:verifycode:check", "jabber:iq:register:find:verifycode",
                "jabber:iq:phone:retrievepassword", "jabber:iq:login:thirdpart");
        handle(new RegisterHandler(), "jabber:iq:register");
        handle(new VcardHandler(), "jabber:iq:vcard", "jabber:iq:vcard:edit");
        handle(new RobotHandler(), "jabber:iq:robotmgr:getrobot");
        handle(new RankingHandler(), "jabber:iq:ranking:glamour", "jabber:iq:ranking:rich", "jabber:iq:ranking:rank");
        handle(new SuggestHandler(), "jabber:iq:suggest");
        handle(new ObindHandler(), "jabber:iq:obind:bind");
        handle(new CustomAccountHandler(), "jabber:iq:custom:changepassword", "jabber:iq:custom:othersetpassword",
                "jabber:iq:phone:changepassword:createverify", "jabber:iq:phone:changepassword");
        handle(new FollowHandler(), "jabber:iq:favorites:follow:add", "jabber:iq:favorites:follow:del",
                "jabber:iq:favorites:fans:del", "jabber:iq:favorites:follows", "jabber:iq:favorites:fans",
                "jabber:iq:favorites:friends");
        handle(new PrivacyHandler(), "jabber:iq:privacy");
        handle(new SearchHandler(), "jabber:iq:search:users:discovery", "jabber:iq:search:users:privatephotolist",
                "jabber:iq:vcard:search", "jabber:iq:search:users:populist", "jabber:iq:vcard:high:search");
        handle(new LikeHandler(), "jabber:iq:favorites:like:add");
        handle(new WhoLikesHandler(), "jabber:iq:favorites:like");
        handle(new PhotoUnlockHandler(), "jabber:texas:gift:rand");
        handle(new AccusationHandler(), "jabber:iq:accusation:charge");
        handle(new VauthHandler(), "jabber:iq:vauth:commit", "jabber:iq:vauth:status");
        handle(new VoiceIntroHandler(), "jabber:iq:voiceintro", "jabber:iq:voiceintro:get");
        httpAction("giftsend", new GiftSendAction(this));
        handle(new GiftHandler(), "jabber:texas:gift:list:newversion", "jabber:texas:gift:selflist",
                "jabber:texas:gift:receive:detail:record");
        handle(new GoldHandler(), "jabber:iq:gold:price", "jabber:iq:moneyhistory");
        handle(new PropsHandler(http), "jabber:props:query");
        httpAction("propsbuy", new PropsBuyAction(this));
        PayOrderAction payOrders = new PayOrderAction(this);
        httpAction("alipayquick", payOrders);
        httpAction("weixin", payOrders);
    }

    public void handle(IqHandler handler, String... xmlns) {
        for (String x : xmlns) {
            handlers.put(x, handler);
        }
    }

    public void httpAction(String name, HttpHandler handler) {
        http.actions.put(name, handler);
    }

    public static synchronized Server start(int xmppPort, int httpPort) throws IOException {
        for (int tries = 0; current == null; tries++) {
            try {
                current = new Server(xmppPort, httpPort);
            } catch (java.net.BindException e) {
                // a socket closed by stop() while its accept was blocked is let go a moment later
                if (tries == 40) {
                    throw e;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        return current;
    }

    public static synchronized void stop() {
        if (current == null) {
            return;
        }
        try {
            current.serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session s : current.sessions) {
            s.close();
        }
        current.http.stop();
        current = null;
    }

    public static synchronized Server get() {
        return current;
    }

    public static String lastVerifyCode(String phone) {
        return get().verifyCodes.last(phone);
    }

    /**
     * The version offered in the dispatcher ("unkownver"/"unkownurl": no update).
     */
    public void setVersion(String ver, String url) {
        versionVer = ver;
        versionUrl = url;
    }

    public static void main(String[] args) throws Exception {
        int xmppPort = args.length > 0 ? Integer.parseInt(args[0]) : 5222;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8088;
        start(xmppPort, httpPort);
        System.out.println("[server] XMPP on 127.0.0.1:" + xmppPort + ", HTTP on 127.0.0.1:" + httpPort);
        Thread.currentThread().join();
    }

    static ThreadFactory daemonThreads() {
        return r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        };
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Session session = new Session(this, serverSocket.accept());
                sessions.add(session);
                daemonThreads().newThread(session).start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    String httpBase() {
        return "http://127.0.0.1:" + httpPort;
    }

    String versionXml() {
        return "<version" + Xml.attr("ver", versionVer) + Xml.attr("url", versionUrl) + "/>";
    }

    void authenticate(Session session, Element auth) {
        String account = auth.getAttribute("account");
        String password = Des.decrypt(auth.getAttribute("password"));
        Account a = "tel".equals(auth.getAttribute("mechanism")) ? accounts.byPhone(account) : accounts.get(account);
        String failure = null;
        if (a == null) {
            failure = "not-authorized";
        } else if (!a.password.equals(password)) {
            failure = "not-passwordfailed";
        } else if (a.device != null && bannedDevices.contains(a.device)) {
            failure = "deviceid-forbiddened";
        } else if (a.banned) {
            failure = "account-forbiddened";
        } else if (a.tokenBanned) {
            failure = "token-forbiddened";
        }
        if (failure != null) {
            session.send("<failure><" + failure + "/></failure>");
            return;
        }
        session.account = a;
        a.lastonline = Account.now();
        Session old = online.put(a.uid, session);
        if (old != null && old != session) {
            old.send("<stream-error><conflict/></stream-error>");
            old.close();
        }
        session.send("<success><user" + Xml.attr("jid", a.jid()) + Xml.attr("token", a.token) + Xml.attr("sex", a.sex)
                + Xml.attr("forceprefectinfo", a.forceprefectinfo) + "/><dispatcher><extendcharge"
                + Xml.attr("url", httpBase()) + "/><facedown" + Xml.attr("url", httpBase() + "/face/download")
                + "/>" + versionXml() + "</dispatcher></success>");
    }

    void closed(Session session) {
        sessions.remove(session);
        Account a = session.account;
        if (a != null) {
            online.remove(a.uid, session);
        }
    }

    /**
     * The reply line to an IQ; null for a reply the client sent.
     */
    String answer(Session session, Element iq) {
        String type = iq.getAttribute("type");
        if (!"get".equals(type) && !"set".equals(type)) {
            return null;
        }
        Element query = null;
        for (Node n = iq.getFirstChild(); n != null && query == null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                query = (Element) n;
            }
        }
        String xmlns = query == null ? "" : query.getAttribute("xmlns");
        String head = "<iq" + Xml.attr("id", iq.getAttribute("id")) + Xml.attr("from", iq.getAttribute("to"))
                + Xml.attr("to", session.jid());
        String queryOpen = "<query" + Xml.attr("xmlns", xmlns);
        try {
            IqHandler handler = handlers.get(xmlns);
            if (handler == null) {
                throw new IqError(501, "feature-not-implemented");
            }
            String to = iq.getAttribute("to");
            if (session.account == null && !to.startsWith("registercheck.") && !to.startsWith("register.")) {
                throw new IqError(401, "not-authorized");
            }
            String inner = handler.handle(new Iq(this, session, type, xmlns, query));
            return head + " type=\"result\">" + queryOpen + ">" + (inner == null ? "" : inner) + "</query></iq>";
        } catch (IqError e) {
            return head + " type=\"error\">" + queryOpen + "/>" + "<error" + Xml.attr("code", e.code) + ">"
                    + Xml.escape(String.valueOf(e.getMessage())) + "</error></iq>";
        } catch (RuntimeException e) {
            e.printStackTrace();
            return head + " type=\"error\">" + queryOpen + "/><error code=\"500\">internal-server-error</error></iq>";
        }
    }

    void route(Session from, Element message) {
        Account sender = from.account;
        Account target = accounts.get(message.getAttribute("to"));
        if (sender == null || target == null) {
            return;
        }
        message.setAttribute("from", sender.jid());
        message.setAttribute("to", target.jid());
        if (!"msgreaded".equals(message.getAttribute("chattype"))) {
            stamp(message, "nick", sender.nick);
            stamp(message, "sex", sender.sex);
            stamp(message, "age", VcardHandler.text(sender, "age"));
            stamp(message, "avatar", VcardHandler.text(sender, "avatar", "smallavatar"));
        }
        String line = Xml.toXml(message);
        messageLog.add(line);
        synchronized (offline) {
            Session s = online.get(target.uid);
            if (s != null && s.available) {
                s.send(line);
            } else {
                offline.computeIfAbsent(target.uid, k -> new ArrayList<String>()).add(line);
            }
        }
    }

    /**
     * A message from the server itself (from "NAME@mk", e.g. favoritesLike001 for likes, sys001 for
     * system notices, whose attrs name title, link, pic, btntitle) with a chattype, passed on or
     * kept like a chat message; attrs are more attribute name/value pairs.
     */
    public void notice(Account target, String from, String nick, String chattype, String newstype, String body,
            String... attrs) {
        StringBuilder more = new StringBuilder();
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            more.append(Xml.attr(attrs[i], attrs[i + 1]));
        }
        String line = "<message type=\"chat\"" + Xml.attr("id", "s" + System.nanoTime()) + Xml.attr("from", from + "@" + DOMAIN)
                + Xml.attr("to", target.jid()) + Xml.attr("nick", nick) + Xml.attr("chattype", chattype) + Xml.attr("newstype", newstype)
                + Xml.attr("newsId", from + System.nanoTime()) + Xml.attr("time", System.currentTimeMillis() / 1000) + more
                + "><body>" + Xml.escape(body) + "</body></message>";
        messageLog.add(line);
        synchronized (offline) {
            Session s = online.get(target.uid);
            if (s != null && s.available) {
                s.send(line);
            } else {
                offline.computeIfAbsent(target.uid, k -> new ArrayList<String>()).add(line);
            }
        }
    }

    private static void stamp(Element message, String name, String value) {
        if (value != null && !value.isEmpty()) {
            message.setAttribute(name, value);
        }
    }

    void flushOffline(Session session) {
        Account a = session.account;
        if (a == null) {
            return;
        }
        synchronized (offline) {
            List<String> lines = offline.remove(a.uid);
            if (lines != null) {
                for (String line : lines) {
                    session.send(line);
                }
            }
        }
    }

    /**
     * The messages waiting for an account that is not online.
     */
    public List<String> offlineMessages(String uid) {
        synchronized (offline) {
            List<String> lines = offline.get(uid);
            return lines == null ? new ArrayList<String>() : new ArrayList<String>(lines);
        }
    }
}
