/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * favorites.mk, jabber:iq:favorites:like: the users who liked one (Account.likedBy), newest first,
 * in the inclusive window {@code <index start end/>}; VIPs only (603). The reply's index is the
 * next window, and more tells whether it holds anyone.
 */
class WhoLikesHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        if (self.viplevel <= 0) {
            throw new IqError(603, "vip-required");
        }
        List<Account> likers = new ArrayList<Account>();
        synchronized (self.likedBy) {
            for (Map.Entry<String, Long> e : self.likedBy.entrySet()) {
                Account a = iq.server.accounts.get(e.getKey());
                if (a != null) {
                    likers.add(0, a);
                }
            }
        }
        Element index = iq.child("index");
        int start = 0;
        int end = 19;
        if (index != null) {
            try {
                start = Math.max(0, Integer.parseInt(index.getAttribute("start")));
                end = Math.max(start, Integer.parseInt(index.getAttribute("end")));
            } catch (NumberFormatException ignored) {
                // the first window
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Account a : likers.subList(Math.min(start, likers.size()), Math.min(end + 1, likers.size()))) {
            sb.append("<item").append(Xml.attr("jid", a.jid())).append(Xml.attr("nick", a.nick))
                    .append(Xml.attr("sex", a.sex)).append(Xml.attr("age", VcardHandler.text(a, "age")))
                    .append(Xml.attr("avatar", VcardHandler.text(a, "avatar", "smallavatar")))
                    .append(Xml.attr("sig", VcardHandler.text(a, "sig"))).append(Xml.attr("lastonline", a.lastonline / 1000)).append("/>");
        }
        int size = end - start + 1;
        return "<more>" + (likers.size() > end + 1) + "</more><index" + Xml.attr("start", end + 1)
                + Xml.attr("end", end + size) + "/><items>" + sb + "</items>";
    }
}
