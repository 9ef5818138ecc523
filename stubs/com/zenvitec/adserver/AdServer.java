// Stand-in for the ad service's server (sessions, remote configs, ads) that the benefit SDK talks to: in memory, on 127.0.0.1.
package com.zenvitec.adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> sessions = Collections.synchronizedMap(new HashMap<>());
    private final JsonObject remoteConfigs = new JsonObject();
    private final AtomicInteger nextAdId = new AtomicInteger(1);
    private volatile String lastUserId = "";
    private volatile int rouletteTickets;

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/benefit/", this::handle);
        server.start();
    }

    /** The base URL the SDK's ServerDomain.BASE is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/benefit";
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths (with query) in the order the server got them. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public String sessionOf(String userId) {
        return sessions.get(userId);
    }

    public void putRemoteConfig(String key, String value) {
        synchronized (remoteConfigs) {
            remoteConfigs.addProperty(key, value);
        }
    }

    /** Roulette tickets the signed-in user's external profile carries. */
    public void setRouletteTickets(int tickets) {
        rouletteTickets = tickets;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/benefit/".length());
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        Map<String, String> params = parse(query);
        params.putAll(parse(readBody(exchange.getRequestBody())));
        JsonObject body;
        switch (path) {
            case "sessions":
                String key = "session-" + UUID.randomUUID();
                sessions.put(params.get("user_id"), key);
                lastUserId = params.get("user_id");
                body = new JsonObject();
                body.addProperty("session_key", key);
                break;
            case "remote_configs":
                synchronized (remoteConfigs) {
                    body = remoteConfigs.deepCopy();
                }
                break;
            case "external_profiles":
                body = new JsonObject();
                body.addProperty("external_id", "ext-" + lastUserId);
                body.addProperty("app_key", params.getOrDefault("unit_id", ""));
                JsonObject extra = new JsonObject();
                extra.addProperty("tickets", rouletteTickets);
                body.add("extra", extra);
                break;
            case "ads":
                body = ads(params);
                break;
            default:
                send(exchange, 404, "{}");
                return;
        }
        send(exchange, 200, body.toString());
    }

    /** count ads of the unit, each with its own id, a title and a reward. */
    private JsonObject ads(Map<String, String> params) {
        int count = Integer.parseInt(params.getOrDefault("count", "1"));
        String unitId = params.getOrDefault("unit_id", "");
        JsonArray ads = new JsonArray();
        for (int i = 0; i < count; i++) {
            int id = nextAdId.getAndIncrement();
            JsonObject ad = new JsonObject();
            ad.addProperty("id", id);
            ad.addProperty("unit_id", unitId);
            ad.addProperty("title", "광고 " + id);
            ad.addProperty("description", "광고 " + id + " 설명");
            ad.addProperty("call_to_action", "참여하기");
            ad.addProperty("reward", 10 * (i + 1));
            ad.addProperty("click_url", "https://ads.example/click/" + id);
            ads.add(ad);
        }
        JsonObject body = new JsonObject();
        body.add("ads", ads);
        return body;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
