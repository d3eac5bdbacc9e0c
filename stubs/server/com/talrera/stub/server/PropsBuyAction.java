/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * GET /reliao/propsbuy.action?username=UID&amp;productid=PROP&amp;Token=..: buys or renews VIP with
 * gold. The server takes the product's gold, sets viplevel 1 and adds the duration to the VIP's
 * end. JSON reply as GiftSendAction: 200 bought, 822 not enough gold, 401 bad token, 404 no
 * such product.
 */
class PropsBuyAction implements HttpHandler {

    private static final String DESC = "开通VIP";
    private final Server server;

    PropsBuyAction(Server server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = HttpSide.query(ex);
        Account a = server.accounts.get(q.get("username"));
        Shop.Prop prop = server.shop.prop(q.get("productid"));
        if (a == null || !a.token.equals(q.get("Token"))) {
            GiftSendAction.reply(ex, 401, "请重新登录");
        } else if (prop == null) {
            GiftSendAction.reply(ex, 404, "商品不存在");
        } else if (!server.shop.spend(a, prop.vipgold, DESC + prop.duration / 2592000 + "个月")) {
            GiftSendAction.reply(ex, 822, "金币不足");
        } else {
            synchronized (a) {
                a.vipUntil = Math.max(a.vipUntil, System.currentTimeMillis()) + prop.duration * 1000L;
                a.viplevel = Math.max(a.viplevel, 1);
            }
            GiftSendAction.reply(ex, 200, "VIP开通成功");
        }
    }

    /** How many VIP products the account has bought. */
    static int bought(Server server, Account a) {
        int n = 0;
        for (Shop.Bill b : server.shop.bills(a.uid)) {
            if (b.desc.startsWith(DESC)) {
                n++;
            }
        }
        return n;
    }
}
