/*
 * Stand-in for the app's ad-status server behind UrlCenter (api/adStatus/getAdPlatform and
 * api/adStatus/getAdStatus), on loopback. Replies come from stubs/server/ad_status.json (one
 * JSON reply per path) and can be swapped by tests; other paths answer 404.
 */
package com.yl.camera.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatusServer {
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final HttpServer server;

    private AdStatusServer() throws IOException {
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"),
                "stubs/server/ad_status.json")), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(data).getAsJsonObject().entrySet())
            replies.put(e.getKey(), e.getValue().toString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts on a free loopback port.
     */
    public static AdStatusServer start() throws IOException {
        AdStatusServer s = new AdStatusServer();
        s.server.start();
        return s;
    }

    /**
     * "http://127.0.0.1:<port>/", to put in front of the paths.
     */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    /**
     * Replaces the reply of a path such as "api/adStatus/getAdStatus".
     */
    public void setReply(String path, String json) {
        replies.put(path, json);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply = replies.get(exchange.getRequestURI().getPath().substring(1));
        byte[] body = (reply == null ? "{}" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
