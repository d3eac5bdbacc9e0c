/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * favorites.mk and follow.mk: jabber:iq:favorites:follow:add / :follow:del follow or unfollow the
 * user jid (802 if one has blacklisted that user); :fans:del drops the fan jid (that user no longer
 * follows one); :follows, :fans and :friends (both following each other) list one's users in the
 * window {@code <index start end/>}, with the whole count.
 */
class FollowHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        String xmlns = iq.xmlns.substring("jabber:iq:favorites:".length());
        if (xmlns.contains(":")) {
            Account other = iq.server.accounts.get(String.valueOf(iq.get("jid")));
            if (other == null) {
                throw new IqError(404, "user-not-found");
            }
            if ("follow:add".equals(xmlns)) {
                if (other == self) {
                    throw new IqError(400, "self-follow");
                }
                if (self.blacklist.containsKey(other.uid)) {
                    throw new IqError(802, "in-blacklist");
                }
                synchronized (self.follows) {
                    self.follows.add(other.uid);
                }
            } else if ("follow:del".equals(xmlns)) {
                synchronized (self.follows) {
                    self.follows.remove(other.uid);
                }
            } else {
                synchronized (other.follows) {
                    other.follows.remove(self.uid);
                }
            }
            return Xml.el("jid", other.jid());
        }
        List<Account> users = "fans".equals(xmlns) ? fans(iq.server, self) : new ArrayList<Account>();
        if (!"fans".equals(xmlns)) {
            List<Account> fans = fans(iq.server, self);
            for (String uid : new ArrayList<String>(self.follows)) {
                Account a = iq.server.accounts.get(uid);
                if (a != null && ("follows".equals(xmlns) || fans.contains(a))) {
                    users.add(a);
                }
            }
        }
        int[] window = GiftHandler.window(iq, users.size());
        StringBuilder sb = new StringBuilder();
        for (Account a : users.subList(window[0], window[1])) {
            sb.append("<item").append(Xml.attr("jid", a.jid())).append(Xml.attr("nick", a.nick))
                    .append(Xml.attr("sex", a.sex)).append(Xml.attr("age", VcardHandler.text(a, "age")))
                    .append(Xml.attr("avatar", VcardHandler.text(a, "avatar", "smallavatar")))
                    .append(Xml.attr("sig", VcardHandler.text(a, "sig")))
                    .append(Xml.attr("viplevel", a.viplevel)).append("/>");
        }
        return Xml.el("count", users.size()) + "<items>" + sb + "</items>";
    }

    /**
     * The users who follow the given one.
     */
    static List<Account> fans(Server server, Account account) {
        List<Account> fans = new ArrayList<Account>();
        for (Account a : server.accounts.all()) {
            if (a.follows.contains(account.uid)) {
                fans.add(a);
            }
        }
        return fans;
    }
}
