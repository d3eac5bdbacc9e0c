/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One user of the server replacement. The vcard holds the profile fields the app sent with
 * jabber:iq:vcard:edit, each as the XML of its element, by element name.
 */
public class Account {

    public final String uid;
    public String phone;
    public String password;
    public String nick;
    public String sex;
    public String token;
    public String email;
    public String qqId;
    public String sinaId;
    public String weixinId;
    /** The nick of each bound third-party account, by kind: "qq", "weibo", "weixin". */
    public final Map<String, String> bindNicks = new LinkedHashMap<String, String>();
    /** The uniqueid of the device it was registered on. */
    public String device;
    public boolean banned;
    public boolean tokenBanned;
    /** The profile must be completed (nick and sex) before the main screen. */
    public boolean forceprefectinfo = true;
    /** False while the password is the one the server picked at a QQ/Weibo/WeChat sign-up. */
    public boolean ownPassword = true;
    /** The feedback sent (suggest.mk), each with its fields by name. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<Map<String, String>>();
    public final Map<String, String> vcard = new LinkedHashMap<String, String>();
    /** The uids this user follows, in the order followed. */
    public final Set<String> follows = new LinkedHashSet<String>();
    /** The blacklist (jabber:iq:privacy): blocked uid to the time it was added (ms). */
    public final Map<String, Long> blacklist = new LinkedHashMap<String, Long>();
    /** Reports against this user (jabber:iq:accusation:charge): reporter uid, reason (type), content. */
    public final List<String[]> reports = new CopyOnWriteArrayList<String[]>();
    /** The recorded voice clips (voiceanalyze.mk), each as the XML of its item. */
    public final List<String> voices = new CopyOnWriteArrayList<String>();
    /** Gold balance, VIP level (0: none), charm from gifts received, gold spent (see Shop). */
    public int gold;
    public int viplevel;
    public int glamour;
    public int rich;
    /** When the VIP ends (ms); 0 while none. */
    public long vipUntil;
    /** Who liked this user (favorites:like:add): liker uid to the time of the latest like (ms). */
    public final Map<String, Long> likedBy = new LinkedHashMap<String, Long>();
    /** The robot requests (hotchatrobotmgr.mk), their times (ms), and the robot partner given, a uid. */
    public final List<Long> robotRequests = new CopyOnWriteArrayList<Long>();
    public String robot;
    /** When last online (ms; see now()): set at creation and at each login. */
    public long lastonline = now();
    private static final java.util.concurrent.atomic.AtomicLong CLOCK = new java.util.concurrent.atomic.AtomicLong();

    Account(String uid) {
        this.uid = uid;
    }

    /** The time in ms, later than any time it gave before (two accounts are never online at the same ms). */
    static long now() {
        return CLOCK.updateAndGet(t -> Math.max(t + 1, System.currentTimeMillis()));
    }

    /** The text of a profile field as last edited (or of its child/attribute inner[0]); null if none. */
    public String profile(String field, String... inner) {
        return VcardHandler.text(this, field, inner);
    }

    public String jid() {
        return uid + "@" + Server.DOMAIN;
    }
}
