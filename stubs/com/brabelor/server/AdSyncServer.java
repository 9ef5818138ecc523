// Stand-in for the AdSync offerwall's ad server (com.brabelor's AdSyncApiService), an ad service: in memory, on
// 127.0.0.1. It answers a user's ad list with the ads it was given that fit the user's gender, its banners and the
// user's completed ads.
package com.brabelor.server;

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
import java.util.List;
import java.util.Map;

/**
 * Answers /ad/list from ads, banners and per-user completions added through the public methods,
 * and logs each request with its user-id header. The list keeps ads whose gender is empty or
 * equals the gender query parameter, sums their front_point values into save_point, and adds every
 * banner and the completions stored under the user_id parameter. Any other path still gets HTTP
 * 200, with result 404 in the JSON body. Shared state is guarded by the instance lock.
 */
public final class AdSyncServer {
    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final JsonArray ads = new JsonArray();
    private final JsonArray banners = new JsonArray();
    private final Map<String, JsonArray> completed = new HashMap<>();

    public AdSyncServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to hand to HttpManager.setServerUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Lists an ad: its kind (action_type CPA, CPI or CPS), title, points and pages; gender "" fits everyone. */
    public synchronized JsonObject addAd(int adNo, String actionType, String subject, int point, String gender) {
        JsonObject ad = new JsonObject();
        ad.addProperty("ad_no", adNo);
        ad.addProperty("action_type", actionType);
        ad.addProperty("ad_action", actionType.equals("CPI") ? "설치" : "참여");
        ad.addProperty("ad_subject", subject);
        ad.addProperty("front_point", String.valueOf(point));
        ad.addProperty("gender", gender);
        ad.addProperty("age_limit", 0);
        ad.addProperty("click_code", 0);
        ad.addProperty("color", "#3D5AFE");
        ad.addProperty("detail_url", "https://adsync.example/detail/" + adNo);
        ad.addProperty("ad_url", "https://adsync.example/go/" + adNo);
        ads.add(ad);
        return ad;
    }

    /** Puts a banner at a position of the list. */
    public synchronized void addBanner(int seq, String link) {
        JsonObject banner = new JsonObject();
        banner.addProperty("seq", seq);
        banner.addProperty("banner_img", "");
        banner.addProperty("link_url", link);
        banners.add(banner);
    }

    /** Records an ad the user completed. */
    public synchronized void complete(String userId, int adNo, String subject, int point) {
        JsonObject done = new JsonObject();
        done.addProperty("ad_no", adNo);
        done.addProperty("ad_subject", subject);
        done.addProperty("point", String.valueOf(point));
        done.addProperty("reg_date", "2024-01-01");
        done.addProperty("detail_url", "https://adsync.example/detail/" + adNo);
        completed.computeIfAbsent(userId, u -> new JsonArray()).add(done);
    }

    /** "METHOD /path?query [user-id header]" of each request, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + (query != null ? "?" + query : "") + " [" + exchange.getRequestHeaders().getFirst("user-id") + "]");
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        JsonObject answer = new JsonObject();
        if (exchange.getRequestURI().getPath().equals("/ad/list")) {
            synchronized (this) {
                String gender = params.getOrDefault("gender", "");
                JsonArray fit = new JsonArray();
                int total = 0;
                for (int i = 0; i < ads.size(); i++) {
                    JsonObject ad = ads.get(i).getAsJsonObject();
                    String only = ad.get("gender").getAsString();
                    if (only.isEmpty() || only.equals(gender)) {
                        fit.add(ad);
                        total += Integer.parseInt(ad.get("front_point").getAsString());
                    }
                }
                answer.addProperty("result", 0);
                answer.addProperty("message", "");
                answer.addProperty("point_name", "P");
                answer.addProperty("save_point", total);
                answer.addProperty("cs_url", "https://adsync.example/cs");
                answer.add("ad_list", fit);
                answer.add("banner_list", banners.deepCopy());
                answer.add("complete_list", completed.getOrDefault(params.getOrDefault("user_id", ""), new JsonArray()));
            }
        } else {
            answer.addProperty("result", 404);
            answer.addProperty("message", "없는 요청입니다.");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
