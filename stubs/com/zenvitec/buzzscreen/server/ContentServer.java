// Stand-in for the lock-screen SDK's content server (an ad service): registers the device, allocates campaigns, takes rewards and settings, answers conversion checks.
package com.zenvitec.buzzscreen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.LinkedHashMap;

/** A small HTTP server on 127.0.0.1 that keeps what it was sent in memory. */
public class ContentServer {
    private final HttpServer server;
    /** The form fields of each request, by path, in the order received. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();

    private ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port; 0 takes a free one. */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The form of the last request to the given path, or null. */
    public Map<String, String> lastForm(String path) {
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (paths.get(i).equals(path)) return forms.get(i);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        paths.add(path);
        forms.add(form);
        String response;
        if (path.equals("/allocation")) {
            response = "{\"campaigns\":[" + campaign(1001, "오늘의 추천", 5, 1) + "," + campaign(1002, "새 소식", 0, 1) + "]}";
        } else if (path.equals("/init")) {
            response = "{\"device\":{\"id\":5001,\"user_id\":\"" + form.getOrDefault("user_id", "") + "\"}}";
        } else if (path.startsWith("/conversion/")) {
            response = "{\"reward_status\":\"success\"}";
        } else {
            response = "{}";
        }
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String campaign(long id, String name, int landingPoints, int unlockPoints) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"type\":\"A\",\"owner_id\":\"7\",\"is_media\":false,"
                + "\"image_url\":\"" + url() + "image/" + id + ".png\",\"landing_url\":\"" + url() + "landing/" + id + "\","
                + "\"landing_points\":" + landingPoints + ",\"unlock_points\":" + unlockPoints + ",\"base_reward\":1.0,"
                + "\"events\":[{\"event_type\":\"participated\",\"reward\":{\"amount\":" + landingPoints + ",\"extra\":{},"
                + "\"issue_method\":\"server\",\"status\":\"receivable\",\"status_check_url\":\"" + url() + "conversion/" + id + "\",\"ttl\":3600},"
                + "\"tracking_urls\":[],\"extra\":{}}]}";
    }
}
