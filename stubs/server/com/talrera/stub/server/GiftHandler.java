/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * gift.mk: jabber:texas:gift:list:newversion lists the gift catalogue; jabber:texas:gift:selflist
 * the gifts a user (jid, else oneself) received, counted per gift; jabber:texas:gift:receive:detail:record
 * one's received gifts one by one, newest first, in the window {@code <index start end/>}.
 * Gifts are sent over HTTP (GiftSendAction).
 */
class GiftHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        Shop shop = iq.server.shop;
        StringBuilder sb = new StringBuilder();
        if ("jabber:texas:gift:list:newversion".equals(iq.xmlns)) {
            int index = 0;
            for (Shop.Gift g : shop.gifts) {
                sb.append("<item").append(Xml.attr("id", g.id)).append(Xml.attr("name", g.name))
                        .append(Xml.attr("url", "gift" + g.id)).append(Xml.attr("price", g.price))
                        .append(Xml.attr("vip1rice", g.vipPrice)).append(Xml.attr("vip2price", g.vipPrice))
                        .append(Xml.attr("vip3price", g.vipPrice)).append(Xml.attr("moneytype", "gold"))
                        .append(Xml.attr("index", index++)).append("/>");
            }
            return "<items>" + sb + "</items>";
        }
        if ("jabber:texas:gift:selflist".equals(iq.xmlns)) {
            String jid = iq.get("jid");
            Account target = jid == null ? self : iq.server.accounts.get(jid);
            if (target == null) {
                throw new IqError(404, "user-not-found");
            }
            Map<Shop.Gift, Integer> counts = new LinkedHashMap<Shop.Gift, Integer>();
            for (Shop.Sent s : shop.received(target.uid)) {
                counts.merge(s.gift, 1, Integer::sum);
            }
            for (Map.Entry<Shop.Gift, Integer> e : counts.entrySet()) {
                sb.append("<item").append(Xml.attr("name", e.getKey().name))
                        .append(Xml.attr("url", "gift" + e.getKey().id)).append(Xml.attr("count", e.getValue()))
                        .append("/>");
            }
            return "<items>" + sb + "</items>";
        }
        List<Shop.Sent> list = shop.received(self.uid);
        int[] window = window(iq, list.size());
        for (Shop.Sent s : list.subList(window[0], window[1])) {
            Account sender = iq.server.accounts.get(s.from);
            sb.append("<item").append(Xml.attr("nick", sender.nick)).append(Xml.attr("sender", sender.jid()))
                    .append(Xml.attr("time", s.time / 1000)).append(Xml.attr("propsname", s.gift.name))
                    .append(Xml.attr("propsid", s.gift.id))
                    .append(Xml.attr("avatar", VcardHandler.text(sender, "avatar", "smallavatar"))).append("/>");
        }
        return "<items>" + sb + "</items>";
    }

    /**
     * The request's {@code <index start end/>} as [from, to) within size (end exclusive); all if none.
     */
    static int[] window(Iq iq, int size) {
        Element index = iq.child("index");
        int start = 0;
        int end = size;
        if (index != null) {
            try {
                start = Integer.parseInt(index.getAttribute("start"));
                end = Integer.parseInt(index.getAttribute("end"));
            } catch (NumberFormatException e) {
                start = 0;
                end = size;
            }
        }
        start = Math.max(0, Math.min(start, size));
        return new int[] {start, Math.max(start, Math.min(end, size))};
    }
}
