/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.talrera.stub.pay.PaymentStandIn;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /reliao/alipayquick.action and /reliao/weixin.action ?username=UID&amp;token=..&amp;tradeno=..&amp;goodsid=VOUCHER:
 * takes a gold order (plain reply "success", else "fail"). ?tradeno=..&amp;total_fee=.. (yuan for
 * Alipay, fen for WeChat), for a taken, unpaid order of the voucher's amount on that channel,
 * answers what the app hands to the pay SDK: Alipay's order info (partner="..."&amp;out_trade_no=
 * "..."&amp;subject&amp;total_fee&amp;service&amp;_input_charset, then sign and sign_type), or WeChat's
 * pay request as JSON {appid, partnerid, prepayid (the trade number), noncestr, timestamp,
 * package, sign}; else 400 "fail". Signs are MD5 over the fields and this server's key. The gold
 * is credited only when the payment provider's notify (PaymentStandIn's NotifyListener) reports
 * that trade paid on that channel, once.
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
    private final String key = UUID.randomUUID().toString();

    PayOrderAction(Server server) {
        this.server = server;
        PaymentStandIn.setNotifyListener(this);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = HttpSide.query(ex);
        String channel = ex.getRequestURI().getPath().endsWith("/weixin.action") ? "weixin" : "alipay";
        if (q.containsKey("total_fee")) {
            payRequest(ex, channel, q.get("tradeno"), q.get("total_fee"));
            return;
        }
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

    private void payRequest(HttpExchange ex, String channel, String tradeNo, String fee) throws IOException {
        Order order = tradeNo == null ? null : orders.get(tradeNo);
        if (order == null || order.paid || !order.channel.equals(channel) || !amountMatches(order, fee)) {
            HttpSide.reply(ex, 400, "fail");
        } else if ("weixin".equals(channel)) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            long time = System.currentTimeMillis() / 1000;
            String sign = sign("appid=YOUR_WEIXIN_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay"
                    + "&partnerid=YOUR_WEIXIN_PARTNER_ID&prepayid=" + tradeNo + "&timestamp=" + time);
            HttpSide.reply(ex, 200, "{\"appid\":\"YOUR_WEIXIN_APP_ID\",\"partnerid\":\"YOUR_WEIXIN_PARTNER_ID\","
                    + "\"prepayid\":\"" + tradeNo + "\",\"noncestr\":\"" + nonce + "\",\"timestamp\":\"" + time
                    + "\",\"package\":\"Sign=WXPay\",\"sign\":\"" + sign + "\"}");
        } else {
            String info = "partner=\"YOUR_ALIPAY_PARTNER\"&out_trade_no=\"" + tradeNo + "\"&subject=\""
                    + order.voucher.gold + " gold\"&total_fee=\"" + fee
                    + "\"&service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"";
            HttpSide.reply(ex, 200, info + "&sign=\"" + sign(info) + "\"&sign_type=\"MD5\"");
        }
    }

    private String sign(String fields) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((fields + "&key=" + key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPaid(String channel, String tradeNo) {
        Order order = tradeNo == null ? null : orders.get(tradeNo);
        Account a = order == null ? null : server.accounts.get(order.uid);
        if (a == null || !order.channel.equals(channel)) {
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
