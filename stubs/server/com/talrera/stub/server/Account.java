/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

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
    /** The uniqueid of the device it was registered on. */
    public String device;
    public boolean banned;
    public boolean tokenBanned;
    /** The profile must be completed (nick and sex) before the main screen. */
    public boolean forceprefectinfo = true;
    public final Map<String, String> vcard = new LinkedHashMap<String, String>();
    /** Gold balance, VIP level (0: none), charm from gifts received, gold spent (see Shop). */
    public int gold;
    public int viplevel;
    public int glamour;
    public int rich;
    /** When the VIP ends (ms); 0 while none. */
    public long vipUntil;

    Account(String uid) {
        this.uid = uid;
    }

    public String jid() {
        return uid + "@" + Server.DOMAIN;
    }
}
