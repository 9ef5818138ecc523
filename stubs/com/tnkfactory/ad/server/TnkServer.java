// Stand-in for the TNK offerwall's ad server (an ad service): in memory, on 127.0.0.1. It answers a placement's
// settings and ads, joins a user to a tapped ad, answering the ad's landing page, answers the news ads (those of the placement "news"), pays a user for a read news ad, lists the ads a user joined, and counts CPS searches,
// answering the keywords searched most. `TnkCore.serverUrl` points
// the SDK at it.
package com.tnkfactory.ad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TnkServer {
    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> placements = new HashMap<>();
    private final Map<Long, JsonObject> ads = new HashMap<>();
    private final Set<String> joins = new HashSet<>();
    private final Map<String, Integer> searches = new HashMap<>();

    public TnkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to set as TnkCore.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets up a placement: its title, "more" label, columns and ads per page. */
    public synchronized void addPlacement(String placementId, String title, String moreLabel, int spanCount, int rowCount) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("more_lbl", moreLabel);
        info.addProperty("cust_data", placementId);
        info.addProperty("span_cnt", spanCount);
        info.addProperty("row_cnt", rowCount);
        JsonObject placement = new JsonObject();
        placement.add("pub_info", info);
        placement.add("ad_list", new JsonArray());
        placements.put(placementId, placement);
    }

    /** Lists an ad in a placement: ad_type 1 installs the package, others are actions. */
    public synchronized void addAd(String placementId, long appId, String title, int points, int adType, String packageName) {
        JsonObject ad = new JsonObject();
        ad.addProperty("app_id", appId);
        ad.addProperty("app_nm", title);
        ad.addProperty("img_url", "");
        ad.addProperty("pnt_amt", points);
        ad.addProperty("pnt_unit", "P");
        ad.addProperty("ad_type", adType);
        ad.addProperty("pkg_nm", packageName);
        ad.addProperty("actn_desc", adType == 1 ? "설치 후 실행" : "참여하기");
        ad.addProperty("landing_url", "https://tnk.example/landing/" + appId);
        placements.get(placementId).getAsJsonArray("ad_list").add(ad);
        ads.put(appId, ad);
    }

    /** Whether the user joined the ad by a tap. */
    public synchronized boolean joined(String userName, long appId) {
        return joins.contains(userName + "/" + appId);
    }

    /** "METHOD /path params" of each request, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (exchange.getRequestMethod().equals("POST")) {
            try (InputStream in = exchange.getRequestBody()) {
                query = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        received.add(exchange.getRequestMethod() + " " + path + " " + query);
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
        JsonObject result = new JsonObject();
        answer.add("result", result);
        synchronized (this) {
            if (path.equals("/placement/ad_list")) {
                JsonObject placement = placements.get(params.getOrDefault("placement_id", ""));
                if (placement == null) {
                    result.addProperty("ret_cd", 3);
                } else {
                    result.addProperty("ret_cd", 0);
                    answer.add("pub_info", placement.get("pub_info").deepCopy());
                    answer.add("ad_list", placement.get("ad_list").deepCopy());
                }
            } else if (path.equals("/ad/click")) {
                JsonObject ad = ads.get(Long.parseLong(params.getOrDefault("app_id", "0")));
                if (ad == null) {
                    result.addProperty("ret_cd", 4);
                } else {
                    joins.add(params.getOrDefault("user_name", "") + "/" + ad.get("app_id").getAsLong());
                    result.addProperty("ret_cd", 0);
                    answer.add("landing_url", ad.get("landing_url"));
                }
            } else if (path.equals("/ad/pay_for_click")) {
                JsonObject ad = ads.get(Long.parseLong(params.getOrDefault("app_id", "0")));
                if (ad == null) {
                    result.addProperty("ret_cd", 4);
                } else {
                    joins.add(params.getOrDefault("user_name", "") + "/" + ad.get("app_id").getAsLong());
                    result.addProperty("ret_cd", 0);
                }
            } else if (path.equals("/off/news_list")) {
                JsonObject news = placements.get("news");
                result.addProperty("ret_cd", 0);
                answer.add("ad_list", news == null ? new JsonArray() : news.get("ad_list").deepCopy());
            } else if (path.equals("/off/multi_join_list")) {
                JsonArray joined = new JsonArray();
                for (JsonObject ad : ads.values()) {
                    if (joins.contains(params.getOrDefault("user_name", "") + "/" + ad.get("app_id").getAsLong())) {
                        joined.add(ad.deepCopy());
                    }
                }
                result.addProperty("ret_cd", 0);
                answer.add("ad_list", joined);
            } else if (path.equals("/cps/search")) {
                searches.merge(params.getOrDefault("keyword", ""), 1, Integer::sum);
                result.addProperty("ret_cd", 0);
            } else if (path.equals("/cps/favorite_keywords")) {
                List<Map.Entry<String, Integer>> ranked = new ArrayList<>(searches.entrySet());
                ranked.sort((a, b) -> b.getValue() - a.getValue());
                JsonArray list = new JsonArray();
                for (int i = 0; i < ranked.size(); i++) {
                    JsonObject keyword = new JsonObject();
                    keyword.addProperty("id", i + 1);
                    keyword.addProperty("keyword", ranked.get(i).getKey());
                    keyword.addProperty("rank", i);
                    list.add(keyword);
                }
                result.addProperty("ret_cd", 0);
                answer.add("kwd_list", list);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
