/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.talrera.stub.pay.PaymentStandIn;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /reliao/alipayquick.action and /reliao/weixin.action ?username=UID&amp;token=..&amp;tradeno=..&amp;goodsid=VOUCHER:
 * takes a gold order (plain reply "success", else "fail"). The gold is credited only when the
 * payment provider's notify (PaymentStandIn's NotifyListener) reports that trade paid on that
 * channel for the voucher's amount, once.
 */
class PayOrderAction implements HttpHandler, PaymentStandIn.NotifyListener {

    /** One order: who buys which voucher on which channel; paid once credited. */
    static class Order {
        final String uid;
        final Shop.Voucher voucher;
        final String channel;
        boolean paid;

        Order(String uid, Shop.Voucher voucher, String channel) {
            this.uid = uid;
            this.voucher = voucher;
            this.channel = channel;
        }
    }

    private final Server server;
    final Map<String, Order> orders = new ConcurrentHashMap<String, Order>();

    PayOrderAction(Server server) {
        this.server = server;
        PaymentStandIn.setNotifyListener(this);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = HttpSide.query(ex);
        String channel = ex.getRequestURI().getPath().endsWith("/weixin.action") ? "weixin" : "alipay";
        Account a = server.accounts.get(q.get("username"));
        Shop.Voucher voucher = server.shop.voucher(q.get("goodsid"));
        String tradeNo = q.get("tradeno");
        if (a == null || !a.token.equals(q.get("token")) || voucher == null || tradeNo == null || tradeNo.isEmpty()
                || orders.putIfAbsent(tradeNo, new Order(a.uid, voucher, channel)) != null) {
            HttpSide.reply(ex, 200, "fail");
            return;
        }
        HttpSide.reply(ex, 200, "success");
    }

    @Override
    public void onPaid(String channel, String tradeNo, String amount) {
        Order order = tradeNo == null ? null : orders.get(tradeNo);
        Account a = order == null ? null : server.accounts.get(order.uid);
        if (a == null || !order.channel.equals(channel) || !amountMatches(order, amount)) {
            return;
        }
        synchronized (order) {
            if (order.paid) {
                return;
            }
            order.paid = true;
        }
        server.shop.credit(a, order.voucher.gold, "充值" + order.voucher.rmb + "元");
    }

    private static boolean amountMatches(Order order, String amount) {
        try {
            BigDecimal yuan = new BigDecimal(order.voucher.rmb);
            BigDecimal paid = new BigDecimal(amount);
            return "weixin".equals(order.channel) ? paid.compareTo(yuan.movePointRight(2)) == 0
                    : paid.compareTo(yuan) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
