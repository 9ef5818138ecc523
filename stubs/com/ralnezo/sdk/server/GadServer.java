// Stand-in for the Gad offerwall's ad server (com.ralnezo.sdk's GadService), an ad service: in memory, on 127.0.0.1.
// It lists the ads it was given, joins, completes and rewards them per user, takes missions and inquiries, and hands
// out the perform pages' scripts, answering with the shapes of com.ralnezo.sdk.model.
package com.ralnezo.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request is logged, its query and any url-encoded form body are merged into one field map,
 * and it is answered under the server's lock with HTTP 200 and a JSON body whose code field
 * carries the outcome (0 success, 404 unknown ad, 21 not joined, 22 already rewarded, 24 mission
 * already in progress, 30 no image attached). A join is kept per uid and ad key; complete or
 * action moves it from 0 to 1 once and records the ad's points as that uid's reward.
 */
public final class GadServer {
    private static final Pattern AD_PATH = Pattern.compile("/media/([^/]+)/advertisements/([^/]+)(/(join|complete|action|mission))?");

    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> ads = new LinkedHashMap<>();
    private final Map<String, String> scripts = new HashMap<>();
    /** "uid/key" of each join, with its status (0 joined, 1 done). */
    private final Map<String, Integer> joins = new LinkedHashMap<>();
    private final Map<String, JsonArray> missions = new HashMap<>();
    private final Map<String, JsonArray> rewards = new HashMap<>();
    private final JsonArray inquiries = new JsonArray();
    private final String unit;

    public GadServer(String unit) throws IOException {
        this.unit = unit;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to point NetworkModule.serverUrl at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Lists an ad (type 1/2 app, 3 mission, 4 web action, 5 shopping) offered by offer ("GAD": the SDK's own). */
    public synchronized JsonObject addAd(String key, int type, String title, int point, String url, String offer) {
        JsonObject ad = new JsonObject();
        ad.addProperty("key", key);
        ad.addProperty("type", type);
        ad.addProperty("title", title);
        ad.addProperty("subtitle", "");
        ad.addProperty("point", point);
        ad.addProperty("url", url);
        JsonObject pub = new JsonObject();
        pub.addProperty("offer", offer);
        pub.addProperty("shown", false);
        ad.add("pub", pub);
        JsonObject detail = new JsonObject();
        detail.addProperty("description", "");
        ad.add("detail", detail);
        ads.put(key, ad);
        return ad;
    }

    /** The script handed out for the perform pages of ads of a type. */
    public synchronized void setScript(String type, String script) {
        scripts.put(type, script);
    }

    /** "METHOD /path" plus "?query" or " body" of each request, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(method + " " + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body));
        Map<String, String> params = form(query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(body));
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(method, path, params, body);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> p, String body) {
        String uid = p.getOrDefault("uid", "");
        Matcher m = AD_PATH.matcher(path);
        if (m.matches()) {
            JsonObject ad = ads.get(m.group(2));
            if (ad == null) {
                return result(404, "광고를 찾을 수 없습니다.");
            }
            String joinKey = uid + "/" + m.group(2);
            String action = m.group(4);
            if (action == null) {
                JsonObject r = result(0, "");
                r.add("advertisement", ad);
                return r;
            } else if (action.equals("join")) {
                Integer status = joins.get(joinKey);
                if (status == null) {
                    status = 0;
                    joins.put(joinKey, status);
                } else if (status == 0 && ad.get("type").getAsInt() == 3) {
                    return result(24, "이미 진행 중인 미션입니다.");
                }
                JsonObject join = new JsonObject();
                join.addProperty("key", m.group(2));
                join.addProperty("status", status);
                join.addProperty("url", ad.get("url").getAsString());
                join.add("advertisement", ad);
                JsonObject r = result(0, "");
                r.add("join", join);
                return r;
            } else if (action.equals("mission")) {
                if (!body.contains("filename=")) {
                    return result(30, "이미지를 첨부해 주세요.");
                }
                JsonObject mission = new JsonObject();
                mission.add("advertisement", ad);
                mission.addProperty("status", 0);
                mission.addProperty("updated_at", "2024-01-01 00:00:00");
                missions.computeIfAbsent(uid, u -> new JsonArray()).add(mission);
                JsonObject r = result(0, "");
                r.add("mission", mission);
                return r;
            }
            // complete or action: only a joined, not yet done ad pays its reward.
            Integer status = joins.get(joinKey);
            if (status == null) {
                return result(21, "참여하지 않은 광고입니다.");
            }
            if (status == 1) {
                return result(22, "이미 적립된 광고입니다.");
            }
            joins.put(joinKey, 1);
            JsonObject reward = new JsonObject();
            reward.add("advertisement", ad);
            reward.addProperty("reward_point", ad.get("point").getAsInt());
            reward.addProperty("updated_at", "2024-01-01 00:00:00");
            rewards.computeIfAbsent(uid, u -> new JsonArray()).add(reward);
            JsonObject r = result(0, "");
            r.addProperty("point", ad.get("point").getAsInt());
            return r;
        }
        if (path.matches("/media/[^/]+/advertisements")) {
            List<String> include = list(p.get("type"));
            List<String> block = list(p.get("block"));
            JsonArray items = new JsonArray();
            for (JsonObject ad : ads.values()) {
                String adType = ad.get("type").getAsString();
                if ((include.isEmpty() || include.contains(adType)) && !block.contains(adType)) {
                    items.add(ad);
                }
            }
            JsonObject r = result(0, "");
            r.addProperty("unit", unit);
            r.add("items", items);
            return r;
        }
        if (path.matches("/media/[^/]+/joins")) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, Integer> join : joins.entrySet()) {
                if (join.getKey().startsWith(uid + "/")) {
                    JsonObject item = new JsonObject();
                    String key = join.getKey().substring(uid.length() + 1);
                    item.addProperty("key", key);
                    item.addProperty("status", join.getValue());
                    item.add("advertisement", ads.get(key));
                    items.add(item);
                }
            }
            return items(items);
        }
        if (path.matches("/media/[^/]+/missions")) {
            return items(missions.getOrDefault(uid, new JsonArray()));
        }
        if (path.matches("/media/[^/]+/rewards")) {
            return items(rewards.getOrDefault(uid, new JsonArray()));
        }
        if (path.matches("/media/[^/]+/inquiries")) {
            JsonObject inquiry = new JsonObject();
            inquiry.addProperty("key", "inquiry-" + (inquiries.size() + 1));
            inquiry.addProperty("category", p.get("category"));
            inquiry.addProperty("content", p.get("content"));
            inquiries.add(inquiry);
            JsonObject r = result(0, "");
            r.add("inquiry", inquiry);
            return r;
        }
        if (path.startsWith("/scripts/")) {
            JsonObject r = result(0, "");
            r.addProperty("script", scripts.get(path.substring("/scripts/".length())));
            return r;
        }
        if (path.matches("/advertisements/[^/]+/publish")) {
            JsonObject ad = ads.get(path.split("/")[2]);
            if (ad == null) {
                return result(404, "광고를 찾을 수 없습니다.");
            }
            ad.getAsJsonObject("pub").addProperty("shown", true);
            return result(0, "");
        }
        // setup, prepare, histories and log: nothing kept beyond the request.
        return result(0, "");
    }

    private static JsonObject result(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject r = result(0, "");
        r.add("items", items);
        return r;
    }

    private static List<String> list(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) {
            for (String one : value.split(",")) {
                if (!one.isEmpty()) {
                    out.add(one);
                }
            }
        }
        return out;
    }

    /** Form or query fields; a field given more than once (Retrofit's lists) is joined with commas. */
    private static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.merge(name, value, (a, b) -> a + "," + b);
        }
        return out;
    }
}
