/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gifts, gold and VIP: the gift catalogue, the gifts sent, every account's gold movements, the
 * vouchers (gold for money) and the VIP products. Gold only moves through spend() and credit(),
 * which also keep the account's rich (gold spent) and the movement log.
 */
public class Shop {

    /** One gift of the catalogue; price in gold, vipPrice for VIP users. */
    public static class Gift {
        public final int id;
        public final String name;
        public final int price;
        public final int vipPrice;
        /** Charm the receiver gains. */
        public final int charm;

        Gift(int id, String name, int price, int vipPrice, int charm) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.vipPrice = vipPrice;
            this.charm = charm;
        }

        public int priceFor(Account buyer) {
            return buyer.viplevel > 0 ? vipPrice : price;
        }
    }

    /** One gift sent: who, to whom, which, when, and the private picture it unlocked (or null). */
    public static class Sent {
        public final String from;
        public final String to;
        public final Gift gift;
        public final long time;
        public final String smallpicid;

        Sent(String from, String to, Gift gift, long time, String smallpicid) {
            this.from = from;
            this.to = to;
            this.gift = gift;
            this.time = time;
            this.smallpicid = smallpicid;
        }
    }

    /** One gold movement of an account: negative when spent. */
    public static class Bill {
        public final String uid;
        public final long date;
        public final String desc;
        public final int gold;

        Bill(String uid, long date, String desc, int gold) {
            this.uid = uid;
            this.date = date;
            this.desc = desc;
            this.gold = gold;
        }
    }

    /** A voucher: gold bought for money (rmb, in yuan). */
    public static class Voucher {
        public final String id;
        public final int gold;
        public final String rmb;

        Voucher(String id, int gold, String rmb) {
            this.id = id;
            this.gold = gold;
            this.rmb = rmb;
        }
    }

    /** A VIP product: its gold price and how long it lasts (seconds). */
    public static class Prop {
        public final String id;
        public final int vipgold;
        public final long duration;

        Prop(String id, int vipgold, long duration) {
            this.id = id;
            this.vipgold = vipgold;
            this.duration = duration;
        }
    }

    public final List<Gift> gifts = new CopyOnWriteArrayList<Gift>(Arrays.asList(
            new Gift(1, "玫瑰", 10, 8, 10), new Gift(2, "巧克力", 30, 24, 30),
            new Gift(3, "泰迪熊", 100, 80, 100), new Gift(4, "钻戒", 520, 416, 520)));
    public final List<Sent> sent = new CopyOnWriteArrayList<Sent>();
    public final List<Bill> bills = new CopyOnWriteArrayList<Bill>();
    public final List<Voucher> vouchers = new CopyOnWriteArrayList<Voucher>(Arrays.asList(
            new Voucher("g1", 60, "6"), new Voucher("g2", 300, "30"), new Voucher("g3", 1080, "98")));
    public final List<Prop> props = new CopyOnWriteArrayList<Prop>(Arrays.asList(
            new Prop("VIP_VIP1_1", 300, 2592000L), new Prop("VIP_VIP1_3", 800, 7776000L),
            new Prop("VIP_VIP1_12", 2800, 31104000L)));

    public Gift gift(String id) {
        for (Gift g : gifts) {
            if (String.valueOf(g.id).equals(id)) {
                return g;
            }
        }
        return null;
    }

    public Voucher voucher(String id) {
        for (Voucher v : vouchers) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    public Prop prop(String id) {
        for (Prop p : props) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Takes gold from the account if it has enough (and adds it to rich); false if not.
     */
    public boolean spend(Account a, int gold, String desc) {
        synchronized (a) {
            if (gold < 0 || a.gold < gold) {
                return false;
            }
            a.gold -= gold;
            a.rich += gold;
        }
        bills.add(new Bill(a.uid, System.currentTimeMillis(), desc, -gold));
        return true;
    }

    public void credit(Account a, int gold, String desc) {
        synchronized (a) {
            a.gold += gold;
        }
        bills.add(new Bill(a.uid, System.currentTimeMillis(), desc, gold));
    }

    /**
     * Sends a gift: takes its price from the sender, adds it to the receiver's gifts and charm.
     * Null if the sender lacks the gold.
     */
    public Sent send(Account from, Account to, Gift gift, String smallpicid) {
        if (!spend(from, gift.priceFor(from), "赠送" + gift.name)) {
            return null;
        }
        synchronized (to) {
            to.glamour += gift.charm;
        }
        Sent s = new Sent(from.uid, to.uid, gift, System.currentTimeMillis(), smallpicid);
        sent.add(s);
        return s;
    }

    /** The gifts an account received, newest first. */
    public List<Sent> received(String uid) {
        List<Sent> list = new ArrayList<Sent>();
        for (Sent s : sent) {
            if (s.to.equals(uid)) {
                list.add(0, s);
            }
        }
        return list;
    }

    /** Whether this sender has unlocked that private picture with a gift. */
    public boolean unlocked(String fromUid, String smallpicid) {
        for (Sent s : sent) {
            if (s.from.equals(fromUid) && smallpicid != null && smallpicid.equals(s.smallpicid)) {
                return true;
            }
        }
        return false;
    }

    /** An account's gold movements, newest first. */
    public List<Bill> bills(String uid) {
        List<Bill> list = new ArrayList<Bill>();
        for (Bill b : bills) {
            if (b.uid.equals(uid)) {
                list.add(0, b);
            }
        }
        return list;
    }
}
