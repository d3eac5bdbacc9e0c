/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * search.mk, the discover feeds:
 * jabber:iq:search:users:discovery lists users of the given sex (not oneself), last online first,
 * those online before {@code <index time/>} (ms; 0: from now), up to its count;
 * jabber:iq:search:users:privatephotolist lists the private photos of users of that sex, one item
 * per photo, filtered by unlocktype (all|gift|vip), in the window {@code <index start end/>};
 * jabber:iq:vcard:search finds users whose uid starts with the
 * keyword (type uid) or who live in that city (type city), in the window; jabber:iq:search:users:populist,
 * the new-model zone, lists the women, newest accounts first, in the window, for VIP users only (603).
 * jabber:iq:vcard:high:search, the filter (VIP users only, 603), lists the other users whose profile
 * matches every condition sent (bodyparty, cup, province, city as equal texts; age within minage..maxage;
 * vauthed 1: vauth 1), last online first, in the {@code <index time count/>} window of the discovery feed.
 * A private photo is unlocked (0) for its owner and for a viewer who sent a gift for it; else it
 * needs a gift (1) or VIP (2): its stored unlock attribute, or else by index, even ones gift, odd ones VIP.
 */
class SearchHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        List<Account> users = new ArrayList<Account>();
        StringBuilder sb = new StringBuilder();
        switch (iq.xmlns) {
            case "jabber:iq:search:users:discovery": {
                Element index = iq.child("index");
                long time = index == null ? 0 : parse(index.getAttribute("time"));
                long count = index == null ? 10 : parse(index.getAttribute("count"));
                for (Account a : ofSex(iq, iq.get("sex"), self)) {
                    if ((time <= 0 || a.lastonline < time) && users.size() < count) {
                        users.add(a);
                    }
                }
                for (Account a : users) {
                    sb.append(user(self, a, "largeavatar", "largeavatar")).append("/>");
                }
                return "<items>" + sb + "</items>";
            }
            case "jabber:iq:search:users:privatephotolist": {
                String type = iq.get("unlocktype");
                List<String> items = new ArrayList<String>();
                for (Account a : ofSex(iq, iq.get("sex"), self)) {
                    for (Element p : privatePhotos(a)) {
                        int unlock = unlock(iq.server, self, a, p);
                        int kind = kind(p);
                        if ("gift".equals(type) && kind != 1 || "vip".equals(type) && kind != 2) {
                            continue;
                        }
                        String pic = p.getAttribute("small_pic");
                        items.add(user(self, a, "avatar", "smallavatar") + Xml.attr("province", text(a, "province"))
                                + Xml.attr("city", text(a, "city")) + Xml.attr("small_pic", pic)
                                + Xml.attr("large_pic", p.getAttribute("large_pic")) + Xml.attr("unlock", unlock)
                                + Xml.attr("unlockcount", unlockcount(iq.server, pic)) + "/>");
                    }
                }
                int[] w = GiftHandler.window(iq, items.size());
                for (String item : items.subList(w[0], w[1])) {
                    sb.append(item);
                }
                return "<items>" + sb + "</items>";
            }
            case "jabber:iq:vcard:high:search": {
                if (self.viplevel <= 0) {
                    throw new IqError(603, "vip-required");
                }
                Element index = iq.child("index");
                long time = index == null ? 0 : parse(index.getAttribute("time"));
                long count = index == null ? 10 : parse(index.getAttribute("count"));
                for (Account a : iq.server.accounts.all()) {
                    if (a != self && a.nick != null && a.sex != null && (time <= 0 || a.lastonline < time)
                            && matches(iq, a)) {
                        users.add(a);
                    }
                }
                users.sort(Comparator.comparingLong((Account a) -> a.lastonline).reversed());
                for (Account a : users.subList(0, (int) Math.min(count, users.size()))) {
                    sb.append(user(self, a, "largeavatar", "largeavatar")).append("/>");
                }
                return "<items>" + sb + "</items>";
            }
            case "jabber:iq:vcard:search": {
                String keyword = iq.get("keyword");
                boolean city = "city".equals(iq.get("type"));
                for (Account a : iq.server.accounts.all()) {
                    if (keyword != null && (city ? keyword.equals(text(a, "city")) : a.uid.startsWith(keyword))) {
                        users.add(a);
                    }
                }
                users.sort(Comparator.comparing((Account a) -> Long.parseLong(a.uid)));
                break;
            }
            default: {
                if (self.viplevel <= 0) {
                    throw new IqError(603, "vip-required");
                }
                users = ofSex(iq, "female", self);
                users.sort(Comparator.comparing((Account a) -> Long.parseLong(a.uid)).reversed());
            }
        }
        int[] w = GiftHandler.window(iq, users.size());
        for (Account a : users.subList(w[0], w[1])) {
            if ("jabber:iq:vcard:search".equals(iq.xmlns)) {
                sb.append("<item").append(Xml.attr("jid", a.jid())).append(Xml.attr("nick", a.nick))
                        .append(Xml.attr("sex", a.sex)).append(Xml.attr("age", text(a, "age")))
                        .append(Xml.attr("avatar", VcardHandler.text(a, "avatar", "smallavatar")))
                        .append(Xml.attr("bust", text(a, "bust"))).append(Xml.attr("waistline", text(a, "waistline")))
                        .append(Xml.attr("hipline", text(a, "hipline"))).append("/>");
            } else {
                sb.append(user(self, a, "largeavatar", "largeavatar")).append("/>");
            }
        }
        return "<items>" + sb + "</items>";
    }

    /** The other users of that sex with a finished profile, last online first. */
    private static List<Account> ofSex(Iq iq, String sex, Account self) {
        List<Account> list = new ArrayList<Account>();
        for (Account a : iq.server.accounts.all()) {
            if (a != self && a.nick != null && a.sex != null && a.sex.equals(sex)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((Account a) -> a.lastonline).reversed());
        return list;
    }

    /** Whether the account's profile meets every filter condition of the request. */
    private static boolean matches(Iq iq, Account a) {
        for (String[] f : new String[][]{{"bodyparty", "bodypart"}, {"cup", "cup"}, {"province", "province"},
                {"city", "city"}}) {
            if (iq.get(f[0]) != null && !iq.get(f[0]).equals(text(a, f[1]))) {
                return false;
            }
        }
        long age = text(a, "age") == null ? -1 : parse(text(a, "age"));
        if (iq.get("minage") != null && (age < 0 || age < parse(iq.get("minage")))
                || iq.get("maxage") != null && (age < 0 || age > parse(iq.get("maxage")))) {
            return false;
        }
        return !"1".equals(iq.get("vauthed")) || "1".equals(text(a, "vauth"));
    }

    /** An unclosed {@code <item} with the user's fields as the feeds show them. */
    private static String user(Account self, Account a, String avatarAttr, String avatarField) {
        return "<item" + Xml.attr("jid", a.jid()) + Xml.attr("nick", a.nick) + Xml.attr("sex", a.sex)
                + Xml.attr("age", text(a, "age")) + Xml.attr(avatarAttr, VcardHandler.text(a, "avatar", avatarField))
                + Xml.attr("vauth", text(a, "vauth")) + Xml.attr("lastonline", a.lastonline)
                + Xml.attr("glamour", a.glamour) + Xml.attr("cup", text(a, "cup")) + Xml.attr("bust", text(a, "bust"))
                + Xml.attr("waistline", text(a, "waistline")) + Xml.attr("hipline", text(a, "hipline"))
                + Xml.attr("viplevel", a.viplevel) + Xml.attr("todaylikestatus", LikeHandler.likedToday(self, a) ? 1 : 0);
    }

    private static String text(Account a, String field) {
        return VcardHandler.text(a, field);
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The private photos an account stored with its vcard, in order. */
    static List<Element> privatePhotos(Account a) {
        List<Element> list = new ArrayList<Element>();
        String xml = a.vcard.get("privatephotos");
        if (xml == null) {
            return list;
        }
        try {
            for (Node n = Xml.parse(xml).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    list.add((Element) n);
                }
            }
        } catch (Exception e) {
            return list;
        }
        return list;
    }

    /** How a private photo is unlocked: 1 with a gift, 2 as VIP. */
    static int kind(Element photo) {
        long stored = parse(photo.getAttribute("unlock"));
        if (stored == 1 || stored == 2) {
            return (int) stored;
        }
        return parse(photo.getAttribute("index")) % 2 == 0 ? 1 : 2;
    }

    /** The photo's state for the viewer: 0 unlocked, else its kind. */
    static int unlock(Server server, Account viewer, Account owner, Element photo) {
        if (viewer == owner || server.shop.unlocked(viewer.uid, photo.getAttribute("small_pic"))) {
            return 0;
        }
        return kind(photo);
    }

    private static int unlockcount(Server server, String pic) {
        int n = 0;
        for (Shop.Sent s : server.shop.sent) {
            if (pic != null && pic.equals(s.smallpicid)) {
                n++;
            }
        }
        return n;
    }
}
