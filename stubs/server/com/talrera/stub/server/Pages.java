/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The web pages the app opens in a WebView: GET /ranking/intro.html (the ranking rules, as
 * RankingHandler applies them) and GET /user/deal.html (the user agreement).
 */
class Pages implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body;
        switch (ex.getRequestURI().getPath()) {
            case "/ranking/intro.html":
                body = page("榜单说明", "<p>魅力榜：按收到礼物的魅力值排名。</p><p>财富榜：按送礼等消费的金币数排名。</p>"
                        + "<p>没有魅力值或消费的用户不上榜，分数相同时先达到者在前。</p>");
                break;
            case "/user/deal.html":
                body = page("用户协议", "<p>使用本应用即表示您同意遵守法律法规，不发布违法、骚扰或侵权的内容。</p>"
                        + "<p>违反协议的账号或设备可能被封禁。</p>");
                break;
            default:
                HttpSide.reply(ex, 404, "not found");
                return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + content + "</body></html>";
    }
}
