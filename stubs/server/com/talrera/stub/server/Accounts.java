/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The accounts, in memory; uids are numeric strings from 10001 on.
 */
public class Accounts {

    private final Map<String, Account> byUid = new ConcurrentHashMap<String, Account>();
    private int nextUid = 10001;

    public synchronized Account create(String phone, String password) {
        Account account = new Account(String.valueOf(nextUid++));
        account.phone = phone;
        account.password = password;
        account.token = UUID.randomUUID().toString().replace("-", "");
        byUid.put(account.uid, account);
        return account;
    }

    /**
     * By uid or jid ("10001" or "10001@mk/..."); null if none.
     */
    public Account get(String uidOrJid) {
        if (uidOrJid == null) {
            return null;
        }
        int at = uidOrJid.indexOf('@');
        return byUid.get(at < 0 ? uidOrJid : uidOrJid.substring(0, at));
    }

    public Account byPhone(String phone) {
        for (Account a : byUid.values()) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    public Account byNick(String nick) {
        for (Account a : byUid.values()) {
            if (nick != null && nick.equals(a.nick)) {
                return a;
            }
        }
        return null;
    }

    public Account byEmail(String email) {
        for (Account a : byUid.values()) {
            if (email != null && email.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The account bound to this QQ, Weibo or WeChat id; null if none.
     */
    public Account byThirdparty(String qqId, String sinaId, String weixinId) {
        for (Account a : byUid.values()) {
            if ((qqId != null && qqId.equals(a.qqId)) || (sinaId != null && sinaId.equals(a.sinaId))
                    || (weixinId != null && weixinId.equals(a.weixinId))) {
                return a;
            }
        }
        return null;
    }

    public int countByDevice(String device) {
        int n = 0;
        for (Account a : byUid.values()) {
            if (device != null && device.equals(a.device)) {
                n++;
            }
        }
        return n;
    }

    public List<Account> all() {
        return new ArrayList<Account>(byUid.values());
    }
}
