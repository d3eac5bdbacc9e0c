/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * GET /reliao/giftsend.action?from=UID&amp;to=UID&amp;token=..&amp;propid=GIFTID&amp;smallpicid=..:
 * the sender (checked by token) pays the gift's price (VIP price for VIPs) in gold, the receiver
 * gains the gift and its charm; a non-empty smallpicid records the private picture it unlocks.
 * JSON reply {"code":N,"descri":"url-encoded text"}: 200 sent, 822 not enough gold, 401 bad
 * token, 404 no such user or gift.
 */
class GiftSendAction implements HttpHandler {

    private final Server server;

    GiftSendAction(Server server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = HttpSide.query(ex);
        Account from = server.accounts.get(q.get("from"));
        Account to = server.accounts.get(q.get("to"));
        Shop.Gift gift = server.shop.gift(q.get("propid"));
        String pic = q.get("smallpicid");
        if (from == null || !from.token.equals(q.get("token"))) {
            reply(ex, 401, "请重新登录");
        } else if (to == null || gift == null || to == from) {
            reply(ex, 404, "用户或礼物不存在");
        } else if (server.shop.send(from, to, gift, pic == null || pic.isEmpty() ? null : pic) == null) {
            reply(ex, 822, "金币不足");
        } else {
            reply(ex, 200, "礼物赠送成功");
        }
    }

    static void reply(HttpExchange ex, int code, String descri) throws IOException {
        HttpSide.reply(ex, 200, "{\"code\":" + code + ",\"descri\":\""
                + URLEncoder.encode(descri, StandardCharsets.UTF_8) + "\"}");
    }
}
