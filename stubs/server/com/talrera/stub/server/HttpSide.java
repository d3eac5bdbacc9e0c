/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP side: GET /user/activate (recorded in activations), POST /upload/picture (reply
 * headers largeurl and smallurl: file ids), POST /upload/audio?filename= (reply header url:
 * .../file/fileid/ID), GET /file/fileid/ID, GET /version, and /reliao/NAME.action handled by
 * the handler put in actions under NAME (Server.httpAction), and /weixin/ (WeChat's sign-in web API, WeixinApi).
 */
public class HttpSide {

    final Server server;
    private final HttpServer http;
    public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    public final List<Map<String, String>> activations = new CopyOnWriteArrayList<Map<String, String>>();
    final Map<String, HttpHandler> actions = new ConcurrentHashMap<String, HttpHandler>();
    public final WeixinApi weixin = new WeixinApi();
    private final AtomicInteger nextFile = new AtomicInteger(1);

    HttpSide(Server server, int port) throws IOException {
        this.server = server;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/user/activate", this::activate);
        http.createContext("/upload/picture", this::uploadPicture);
        http.createContext("/upload/audio", this::uploadAudio);
        http.createContext("/file/fileid/", this::download);
        http.createContext("/version", this::version);
        http.createContext("/reliao/", this::action);
        http.createContext("/ranking/intro.html", new Pages());
        http.createContext("/user/deal.html", new Pages());
        http.createContext("/weixin/", weixin);
        http.setExecutor(Executors.newCachedThreadPool(Server.daemonThreads()));
        http.start();
    }

    void stop() {
        http.stop(0);
    }

    private void activate(HttpExchange ex) throws IOException {
        activations.add(query(ex));
        reply(ex, 200, "success");
    }

    private void uploadPicture(HttpExchange ex) throws IOException {
        byte[] body = readBody(ex);
        String id = "p" + nextFile.getAndIncrement();
        files.put(id, body);
        files.put(id + "s", body);
        ex.getResponseHeaders().add("largeurl", id);
        ex.getResponseHeaders().add("smallurl", id + "s");
        reply(ex, 200, "success");
    }

    private void uploadAudio(HttpExchange ex) throws IOException {
        byte[] body = readBody(ex);
        String name = query(ex).get("filename");
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String id = "a" + nextFile.getAndIncrement() + ext;
        files.put(id, body);
        ex.getResponseHeaders().add("url", server.httpBase() + "/file/fileid/" + id);
        reply(ex, 200, "success");
    }

    private void download(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/file/fileid/".length());
        byte[] data = files.get(id);
        if (data == null) {
            reply(ex, 404, "not found");
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private void version(HttpExchange ex) throws IOException {
        reply(ex, 200, server.versionXml());
    }

    private void action(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".action", "");
        HttpHandler handler = actions.get(name);
        if (handler == null) {
            reply(ex, 404, "no such action");
            return;
        }
        handler.handle(ex);
    }

    public static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return map;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
