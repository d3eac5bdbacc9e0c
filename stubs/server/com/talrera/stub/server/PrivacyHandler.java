/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * privacy.mk, jabber:iq:privacy: the user's blacklist (Account.blacklist). A get answers
 * {@code <list name="blacklist">} with one item per blocked user (value: jid, order, nick, sex,
 * age, avatar, time in seconds); a set carries the whole new list and replaces the old one,
 * keeping the time of the users that stay on it. Unknown users are left out.
 */
class PrivacyHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        Element list = iq.child("list");
        synchronized (self.blacklist) {
            if ("set".equals(iq.type)) {
                Map<String, Long> kept = new LinkedHashMap<String, Long>();
                for (Node n = list == null ? null : list.getFirstChild(); n != null; n = n.getNextSibling()) {
                    Account blocked = n instanceof Element ? iq.server.accounts.get(((Element) n).getAttribute("value")) : null;
                    if (blocked != null && blocked != self) {
                        Long since = self.blacklist.get(blocked.uid);
                        kept.put(blocked.uid, since != null ? since : System.currentTimeMillis());
                    }
                }
                self.blacklist.clear();
                self.blacklist.putAll(kept);
                return "";
            }
            StringBuilder sb = new StringBuilder("<list name=\"blacklist\">");
            int order = 1;
            for (Map.Entry<String, Long> e : self.blacklist.entrySet()) {
                Account a = iq.server.accounts.get(e.getKey());
                String age = VcardHandler.text(a, "age");
                sb.append("<item").append(Xml.attr("value", a.jid())).append(Xml.attr("order", order++))
                        .append(Xml.attr("nick", a.nick)).append(Xml.attr("sex", a.sex))
                        .append(Xml.attr("age", age != null && age.matches("\\d+") ? age : null))
                        .append(Xml.attr("avatar", VcardHandler.text(a, "avatar", "smallavatar")))
                        .append(Xml.attr("time", e.getValue() / 1000)).append("/>");
            }
            return sb.append("</list>").toString();
        }
    }
}
