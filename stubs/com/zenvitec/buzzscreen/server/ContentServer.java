// Stand-in for the lock-screen SDK's content server (an ad service): registers each device once, allocates the campaigns that a request's filters and user fit, takes a user's signed rewards into a balance, and confirms a participation once its landing page was opened.
package com.zenvitec.buzzscreen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Year;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/** A small HTTP server on 127.0.0.1 that keeps what it was sent in memory. */
public class ContentServer {
    private final HttpServer server;
    /** The form fields of each request, by path, in the order received. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    /** The campaigns on offer: id, name, category, channel, target gender, minimum age, landing and unlock points. */
    private static final String[][] CAMPAIGNS = {
            {"1001", "오늘의 추천", "news", "1", "", "0", "5", "1"},
            {"1002", "새 소식", "news", "2", "", "0", "0", "1"},
            {"1003", "여성 패션", "shopping", "3", "F", "0", "3", "1"},
            {"1004", "성인 금융", "finance", "3", "", "19", "10", "2"},
    };
    private static final long FIRST_DEVICE_ID = 5001;
    private final Map<String, Long> devices = new HashMap<>();
    private final Map<String, String> userOf = new HashMap<>();
    private final Map<String, Integer> balances = new HashMap<>();
    private final Set<String> landed = new HashSet<>();
    private final Set<String> rewarded = new HashSet<>();
    private final Set<String> rewardSlots = new HashSet<>();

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
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : ((query == null ? "" : query + "&") + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        paths.add(path);
        forms.add(form);
        int status = 200;
        String response;
        synchronized (this) {
            if (path.equals("/allocation")) {
                response = devices.containsValue(parseLong(form.get("device_id"))) ? allocation(form) : null;
            } else if (path.equals("/init")) {
                // One device per app and advertising id (or user, without an advertising id).
                String device = form.get("app_id") + "|" + form.get("package_name") + "|" + form.getOrDefault("ifa", "")
                        + (form.getOrDefault("ifa", "").isEmpty() ? "|" + form.getOrDefault("user_id", "") : "");
                long id = devices.computeIfAbsent(device, d -> FIRST_DEVICE_ID + devices.size());
                if (!form.getOrDefault("user_id", "").isEmpty()) userOf.put(String.valueOf(id), form.get("user_id"));
                response = "{\"device\":{\"id\":" + id + ",\"user_id\":\"" + form.getOrDefault("user_id", "") + "\"}}";
            } else if (path.startsWith("/landing/")) {
                landed.add(form.get("device_id") + "|" + path.substring("/landing/".length()));
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                send(exchange, 200, "<html><body>" + path.substring("/landing/".length()) + "</body></html>");
                return;
            } else if (path.startsWith("/conversion/")) {
                response = conversion(form.get("device_id"), path.substring("/conversion/".length()));
            } else if (path.equals("/reward")) {
                response = reward(form);
            } else {
                response = "{}";
            }
        }
        if (response == null) {
            status = 400;
            response = "{}";
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, response);
    }

    private static void send(HttpExchange exchange, int status, String response) throws IOException {
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * The campaigns for the device's user: those of the asked categories and channels (all without),
     * of the user's gender and age where a campaign targets them (not with limited ad tracking), and
     * not yet converted on this device.
     */
    private String allocation(Map<String, String> form) {
        List<String> categories = list(form.get("categories"));
        List<String> channels = list(form.get("filter_channel_ids"));
        boolean targeting = !"true".equals(form.get("is_ifa_limit_ad_tracking_enabled"));
        int birthYear = (int) parseLong(form.get("year_of_birth"));
        StringBuilder json = new StringBuilder();
        for (String[] c : CAMPAIGNS) {
            if (!categories.isEmpty() && !categories.contains(c[2])) continue;
            if (!channels.isEmpty() && !channels.contains(c[3])) continue;
            if (!c[4].isEmpty() && !(targeting && c[4].equals(form.get("gender")))) continue;
            if (Integer.parseInt(c[5]) > 0 && !(targeting && birthYear > 0 && Year.now().getValue() - birthYear >= Integer.parseInt(c[5]))) continue;
            if (rewarded.contains(form.get("device_id") + "|" + c[0])) continue;
            json.append(json.length() == 0 ? "" : ",").append(campaign(c, form.get("device_id")));
        }
        return "{\"campaigns\":[" + json + "]}";
    }

    private static List<String> list(String value) {
        return value == null || value.isEmpty() ? List.of() : List.of(value.split(","));
    }

    /** A participation counts once its landing was reported; its points then go to the user once. */
    private String conversion(String deviceId, String campaignId) {
        String key = deviceId + "|" + campaignId;
        String status;
        if (rewarded.contains(key)) {
            status = "already_received";
        } else if (!landed.contains(key)) {
            status = "not_requested";
        } else {
            rewarded.add(key);
            for (String[] c : CAMPAIGNS) {
                if (c[0].equals(campaignId)) balances.merge(userOf.getOrDefault(deviceId, ""), Integer.parseInt(c[6]), Integer::sum);
            }
            status = "success";
        }
        return "{\"reward_status\":\"" + status + "\"}";
    }

    /** Takes a signed reward of a user on a registered device, once a slot: the campaign's unlock points for an impression. */
    private String reward(Map<String, String> form) {
        String userId = form.getOrDefault("user_id", "");
        String[] campaign = null;
        for (String[] c : CAMPAIGNS) {
            if (c[0].equals(form.get("campaign_id"))) campaign = c;
        }
        String check = sha256(String.join(",", form.get("device_id"), form.get("ifa"), userId, form.get("unit_id"),
                form.get("campaign_id"), form.get("campaign_type"), form.get("campaign_name"), form.get("owner_id"),
                form.get("is_media"), form.get("slot"), form.get("landing_points"), form.get("revenue")));
        if (userId.isEmpty() || campaign == null || !"imp".equals(form.get("type")) || !check.equals(form.get("check"))
                || !devices.containsValue(parseLong(form.get("device_id")))
                || !rewardSlots.add(userId + "|" + form.get("campaign_id") + "|" + form.get("slot"))) {
            return null;
        }
        userOf.put(form.get("device_id"), userId);
        int balance = balances.merge(userId, Integer.parseInt(campaign[7]), Integer::sum);
        return "{\"balance\":" + balance + "}";
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The points a user has been given. */
    public synchronized int balance(String userId) {
        return balances.getOrDefault(userId, 0);
    }

    private String campaign(String[] c, String deviceId) {
        String id = c[0];
        return "{\"id\":" + id + ",\"name\":\"" + c[1] + "\",\"type\":\"A\",\"owner_id\":\"7\",\"is_media\":false,"
                + "\"image_url\":\"" + url() + "image/" + id + ".png\",\"landing_url\":\"" + url() + "landing/" + id + "?device_id=" + deviceId + "\","
                + "\"landing_points\":" + c[6] + ",\"unlock_points\":" + c[7] + ",\"base_reward\":1.0,"
                + "\"events\":[{\"event_type\":\"participated\",\"reward\":{\"amount\":" + c[6] + ",\"extra\":{},"
                + "\"issue_method\":\"server\",\"status\":\"receivable\",\"status_check_url\":\"" + url() + "conversion/" + id + "?device_id=" + deviceId + "\",\"ttl\":3600},"
                + "\"tracking_urls\":[],\"extra\":{}}]}";
    }
}
