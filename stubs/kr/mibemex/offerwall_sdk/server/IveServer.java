// Stand-in for the IVE offerwall's server (an ad service): in memory, on 127.0.0.1. It lists the ads (package and
// type), joins a user to an ad and answers its landing page, sums the points a user can still earn, keeps each user's
// point balance (asked and spent by the host app), credits a device's user for a completed ad once, and keeps the
// inquiries, refusing an empty one. `kr.mibemex.offerwall_sdk.e.ApiClient.serverUrl` points the SDK at it.
package kr.mibemex.offerwall_sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each request, whatever its method or path, goes through handle, which logs it, reads its
 * parameters from the raw query (or from the body for a POST) and passes them to answer. Answer
 * replies as JSON, with code "S" on success and "E" (or "-104" for a repeated completion)
 * otherwise, and handle sends that reply with HTTP status 200. Joins are keyed "uid/adIndex" and
 * completions "dvc/adIndex". Any request that carries a non-empty uid records it as that dvc's
 * user, so the complete call needs such a request from the same dvc first or in the same request.
 * The public accessors and answer share this object's monitor.
 */
public final class IveServer {
    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Long> adPoints = new LinkedHashMap<>();
    private final Map<String, JSONObject> adRows = new HashMap<>();
    private final Set<String> joined = new HashSet<>();
    private final List<String> inquiries = new ArrayList<>();
    private final Map<String, Long> balances = new HashMap<>();
    private final Map<String, String> deviceUsers = new HashMap<>();
    private final Set<String> completed = new HashSet<>();

    public IveServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to set as the SDK's server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Lists an ad by its index, title, reward, the package it installs and its type (1: reported on install). */
    public synchronized void addAd(String adIndex, String title, long points, String packageName, int type)
            throws JSONException {
        adPoints.put(adIndex, points);
        adRows.put(adIndex, new JSONObject().put("ads_idx", adIndex).put("title", title).put("point", points)
                .put("package", packageName).put("type", type));
    }

    /** Whether a device's user joined the ad. */
    public synchronized boolean joined(String userId, String adIndex) {
        return joined.contains(userId + "/" + adIndex);
    }

    /** The inquiries kept, as "uid: content". */
    public synchronized List<String> inquiries() {
        return new ArrayList<>(inquiries);
    }

    /** A user's point balance. */
    public synchronized long point(String userId) {
        return balances.getOrDefault(userId, 0L);
    }

    public synchronized void setPoint(String userId, long point) {
        balances.put(userId, point);
    }

    /** Each request as "METHOD /path query". */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                query = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        received.add(exchange.getRequestMethod() + " " + path + " " + query);
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String body;
        try {
            body = answer(path, params).toString();
        } catch (JSONException e) {
            body = "{\"code\":\"E\",\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        String uid = params.get("uid");
        String dvc = params.getOrDefault("dvc", "");
        if (uid != null && !uid.isEmpty()) {
            deviceUsers.put(dvc, uid);
        }
        switch (path) {
            case "/sdk/ad/list": {
                JSONArray ads = new JSONArray();
                for (String adIndex : adPoints.keySet()) {
                    ads.put(adRows.get(adIndex));
                }
                return ok().put("ads", ads);
            }
            case "/sdk/ad/points": {
                long points = 0;
                for (Map.Entry<String, Long> ad : adPoints.entrySet()) {
                    if (!completed.contains(dvc + "/" + ad.getKey())) points += ad.getValue();
                }
                return ok().put("points", points);
            }
            case "/sdk/media_user/get_point":
                return ok().put("point", point(uid));
            case "/sdk/media_user/use_point": {
                long use = Long.parseLong(params.getOrDefault("point", "0"));
                long balance = point(uid);
                if (use <= 0 || use > balance) {
                    return new JSONObject().put("code", "E").put("msg", "포인트가 부족합니다.");
                }
                balances.put(uid, balance - use);
                return ok().put("point", balance - use);
            }
            case "/sdk/ad/complete": {
                String adIndex = params.get("ads_idx");
                String user = deviceUsers.get(dvc);
                if (adIndex == null || !adPoints.containsKey(adIndex) || user == null) {
                    return new JSONObject().put("code", "E").put("msg", "unknown ad or device");
                }
                if (!completed.add(dvc + "/" + adIndex)) {
                    return new JSONObject().put("code", "-104").put("msg", "already completed");
                }
                balances.put(user, point(user) + adPoints.get(adIndex));
                return ok();
            }
            case "/sdk/ad/join": {
                JSONObject ad = adRows.get(params.get("ads_idx"));
                if (ad == null || uid == null || uid.isEmpty()) {
                    return new JSONObject().put("code", "E").put("msg", "unknown ad or user");
                }
                joined.add(uid + "/" + ad.getString("ads_idx"));
                return ok().put("landing_url", "market://details?id=" + ad.getString("package"));
            }
            case "/sdk/inquiry": {
                String content = params.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return new JSONObject().put("code", "E").put("msg", "문의 내용을 입력해 주세요.");
                }
                inquiries.add(uid + ": " + content);
                return ok();
            }
            default:
                return new JSONObject().put("code", "E").put("msg", "unknown path " + path);
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", "S").put("msg", "");
    }
}
