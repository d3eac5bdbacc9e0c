/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.Map;

/**
 * vcard.mk: jabber:iq:vcard reads a user's profile (the one whose jid is given, else one's own;
 * 404 if none), jabber:iq:vcard:edit stores the fields of the {@code <vcard>} sent. The profile is
 * jid, id, nick, sex and every field ever edited, each as the element the app sent; an empty
 * {@code <avatar/>} when no avatar was ever sent.
 */
class VcardHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        if ("jabber:iq:vcard:edit".equals(iq.xmlns)) {
            Element vcard = iq.child("vcard");
            if (vcard == null) {
                throw new IqError(400, "vcard-required");
            }
            edit(self, vcard);
            return "";
        }
        String jid = iq.get("jid");
        Account target = jid == null ? self : iq.server.accounts.get(jid);
        if (target == null) {
            throw new IqError(404, "user-not-found");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Xml.el("jid", target.jid())).append(Xml.el("id", target.uid))
                .append(Xml.el("nick", target.nick)).append(Xml.el("sex", target.sex))
                .append(Xml.el("viplevel", target.viplevel)).append(Xml.el("gold", target.gold))
                .append(Xml.el("glamour", target.glamour)).append(Xml.el("giftsum", iq.server.shop.received(target.uid).size()))
                .append("<gift>");
        for (Shop.Sent s : iq.server.shop.received(target.uid)) {
            sb.append("<item").append(Xml.attr("fileid", "gift" + s.gift.id)).append("/>");
        }
        sb.append("</gift>");
        sb.append(Xml.el("fansnum", FollowHandler.fans(iq.server, target).size()))
                .append(Xml.el("isfollow", self.follows.contains(target.uid)))
                .append(Xml.el("todaylikestatus", LikeHandler.likedToday(self, target) ? 1 : 0))
                .append(Xml.el("indestblacklist", target.blacklist.containsKey(self.uid)));
        if (target == self) {
            sb.append(Xml.el("ischangedpwd", self.ownPassword));
            sb.append(self.phone == null ? "" : "<phone" + Xml.attr("phone", self.phone) + " status=\"1\"/>");
            sb.append(self.bindNicks.isEmpty() ? "" : "<bindinfo>");
            for (Map.Entry<String, String> bound : self.bindNicks.entrySet()) {
                sb.append("<").append(bound.getKey()).append(Xml.attr("nick", bound.getValue())).append("/>");
            }
            sb.append(self.bindNicks.isEmpty() ? "" : "</bindinfo>");
        }
        sb.append(target.vcard.containsKey("avatar") ? "" : "<avatar/>");
        for (String field : target.vcard.values()) {
            sb.append(field.startsWith("<privatephotos") ? privatePhotos(iq.server, self, target, field) : field);
        }
        return sb.toString();
    }

    /**
     * The private photos as the viewer sees them: each item's unlock is its state for the viewer
     * (0 unlocked, 1 by gift, 2 by VIP; see SearchHandler.unlock).
     */
    private static String privatePhotos(Server server, Account viewer, Account owner, String xml) {
        try {
            Element list = Xml.parse(xml);
            for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    ((Element) n).setAttribute("unlock", String.valueOf(SearchHandler.unlock(server, viewer, owner, (Element) n)));
                }
            }
            return Xml.toXml(list);
        } catch (Exception e) {
            return xml;
        }
    }

    private static void edit(Account account, Element vcard) {
        NamedNodeMap attrs = vcard.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            put(account, a.getName(), a.getValue(), Xml.el(a.getName(), a.getValue()));
        }
        for (Node n = vcard.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                put(account, n.getNodeName(), n.getTextContent(), Xml.toXml(n));
            }
        }
        account.forceprefectinfo = account.nick == null || account.sex == null;
    }

    private static void put(Account account, String name, String text, String xml) {
        switch (name) {
            case "nick":
                account.nick = text;
                break;
            case "sex":
                account.sex = text;
                break;
            case "jid":
            case "id":
            case "viplevel":
            case "gold":
            case "glamour":
            case "giftsum":
            case "fansnum":
            case "isfollow":
            case "todaylikestatus":
            case "indestblacklist":
            case "ischangedpwd":
            case "phone":
            case "bindinfo":
            case "gift":
                break;
            default:
                account.vcard.put(name, xml);
        }
    }

    /**
     * The text of a stored profile field, or of an attribute or child of it; null if none.
     */
    static String text(Account account, String field, String... inner) {
        String xml = account.vcard.get(field);
        if (xml == null) {
            return null;
        }
        try {
            Element e = Xml.parse(xml);
            return inner.length == 0 ? e.getTextContent() : Xml.field(e, inner[0]);
        } catch (Exception ex) {
            return null;
        }
    }
}
