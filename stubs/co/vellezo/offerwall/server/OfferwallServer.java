// Stand-in for the offerwall SDK's servers (ad list and ads, joins, tags, image banners and popups, clicks, postbacks, event tracking), an ad service: in memory, on 127.0.0.1.
// Each ad's reward text and call to action come from its reward; a join hands out a click key whose completion credits
// the user once; impressions, postbacks, uid agreements and tracking events are kept.
package co.vellezo.offerwall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Serves the offerwall SDK's requests from in-memory state on a local HttpServer, where one
 * handler picks each answer by the first path segment. Ads, popups and banners are added through
 * the public methods, and every request is logged for reading back. A participate call maps a
 * random click key to the uid and ad id. The first completion of that key under /clicks marks the
 * pair completed, which later ad lists report as is_completed, and adds the ad's reward to that
 * uid's running total; a repeat gets 404. Impression, postback and topic bodies are parsed as JSON
 * arrays and appended under their path, with a single-segment postbacks path kept as its own id,
 * and the answer gives the count received and the total kept.
 */
public final class OfferwallServer {
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, JsonObject> ads = Collections.synchronizedMap(new TreeMap<>());
    private final JsonArray popups = new JsonArray();
    private final JsonArray banners = new JsonArray();
    private final Map<String, String> clicks = new HashMap<>();
    private final Set<String> completed = new HashSet<>();
    private final Map<String, Integer> rewards = new HashMap<>();
    private final Set<String> agreedUids = new HashSet<>();
    private final Map<String, JsonArray> kept = new HashMap<>();

    public OfferwallServer() throws IOException {
        this(0);
    }

    /** On the given port of 127.0.0.1 (0: a free one). */
    public OfferwallServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL every host of the SDK's environment is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Lists an ad under the "all" tab. */
    public void addAd(int id, String title, int reward) {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", id);
        ad.addProperty("campaign_id", id);
        ad.addProperty("title", title);
        ad.addProperty("accumulable_reward", reward);
        ad.addProperty("ad_status", "normal");
        ad.addProperty("view_url", "vellezo://offerwall/ads/" + id);
        JsonObject viewItems = new JsonObject();
        viewItems.addProperty("title_bar", title);
        viewItems.addProperty("title", title);
        viewItems.addProperty("call_to_action", String.format("%,dP 받기", reward));
        ad.add("view_items_info", viewItems);
        ad.addProperty("reward_text", String.format("%,dP", reward));
        ads.put(id, ad);
    }

    /** Has the ad's landing page open in the offerwall's in-app browser. */
    public void landInTheApp(int id) {
        ads.get(id).addProperty("landing_type", "in_app_browser");
    }

    /** Shows an image popup over the list, whose tap opens the landing URL. */
    public synchronized void addPopup(int id, String image, String landingUrl) {
        JsonObject popup = new JsonObject();
        popup.addProperty("id", id);
        popup.addProperty("priority", popups.size());
        popup.addProperty("popup_display_type_id", "1");
        popup.addProperty("popup_image", image);
        popup.addProperty("landing_url", landingUrl);
        popups.add(popup);
    }

    /** Shows an image banner atop the list's "all" tab, whose tap opens the landing URL. */
    public synchronized void addBanner(int id, String image, String landingUrl) {
        JsonObject banner = new JsonObject();
        banner.addProperty("id", id);
        banner.addProperty("priority", banners.size());
        banner.addProperty("banner_display_type_id", "1");
        banner.addProperty("banner_image", image);
        banner.addProperty("landing_url", landingUrl);
        banners.add(banner);
    }

    /** "METHOD /path?query" of each request, in the order the server got them. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(method + " " + path + (query == null ? "" : "?" + query));
        String uid = "";
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("uid=")) uid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
        }
        String[] parts = path.substring(1).split("/");
        JsonObject body = new JsonObject();
        if (parts[0].equals("ads") && parts.length == 1) {
            JsonArray list = new JsonArray();
            synchronized (ads) {
                for (JsonObject ad : ads.values()) {
                    JsonObject row = ad.deepCopy();
                    row.addProperty("is_completed", completed.contains(uid + "/" + ad.get("id").getAsInt()));
                    list.add(row);
                }
            }
            JsonObject all = new JsonObject();
            all.addProperty("slug", "all");
            all.addProperty("name", "전체");
            JsonArray tabs = new JsonArray();
            tabs.add(all);
            body.add("ads", list);
            body.add("tabs", tabs);
        } else if (parts[0].equals("ads")) {
            JsonObject ad = ads.get(Integer.parseInt(parts[1]));
            if (ad == null) {
                send(exchange, 404, "{\"code\":404,\"message\":\"참여할 수 없는 광고입니다.\"}");
                return;
            }
            if (parts.length == 2) {
                body = ad;
            } else if (parts[2].equals("child")) {
                body.addProperty("ad_id", ad.get("id").getAsInt());
            } else if (parts[2].equals("participate")) {
                String clickKey = "click-" + UUID.randomUUID();
                synchronized (this) {
                    clicks.put(clickKey, uid + "/" + parts[1]);
                }
                body.addProperty("landing_url", "https://landing.example/ads/" + parts[1]);
                body.addProperty("click_key", clickKey);
            } else if (parts[2].equals("share_link")) {
                body.addProperty("url", "https://share.example/ads/" + parts[1]);
            }
        } else if (parts[0].equals("tags")) {
            body.add("tags", new JsonArray());
            body.addProperty("last_updated_at", "2024-01-01T00:00:00+0000");
        } else if (parts[0].equals("popups")) {
            synchronized (this) {
                body.add("popups", popups.deepCopy());
            }
        } else if (parts[0].equals("banners")) {
            synchronized (this) {
                body.add("banners", banners.deepCopy());
            }
        } else if (parts[0].equals("placements")) {
            body.add(parts[0], new JsonArray());
        } else if (parts[0].equals("clicks") && parts.length == 3) {
            synchronized (this) {
                String join = clicks.get(parts[1]);
                if (join == null || !completed.add(join)) {
                    send(exchange, 404, "{\"code\":404,\"message\":\"완료할 수 없는 참여입니다.\"}");
                    return;
                }
                String user = join.substring(0, join.lastIndexOf('/'));
                int reward = ads.get(Integer.parseInt(join.substring(join.lastIndexOf('/') + 1)))
                        .get("accumulable_reward").getAsInt();
                rewards.merge(user, reward, Integer::sum);
                body.addProperty("reward", reward);
                body.addProperty("total_reward", rewards.get(user));
            }
        } else if (parts[0].equals("uid_agreements")) {
            synchronized (this) {
                agreedUids.add(uid);
            }
            body.addProperty("uid", uid);
        } else if (parts[0].equals("postbacks") && parts.length == 2) {
            sent = "[\"" + parts[1] + "\"]";
        } else if (!parts[0].equals("impressions") && !parts[0].equals("list_postbacks") && !parts[0].equals("topics")) {
            send(exchange, 404, "{\"code\":404,\"message\":\"없는 경로입니다.\"}");
            return;
        }
        if (parts[0].matches("impressions|list_postbacks|postbacks|topics")) {
            // Impressions, postbacks and tracking events: each kept under its path, the answer counts them.
            JsonArray items = sent.isEmpty() ? new JsonArray() : JsonParser.parseString(sent).getAsJsonArray();
            synchronized (this) {
                kept.computeIfAbsent(parts[0], k -> new JsonArray()).addAll(items);
                body.addProperty("received", items.size());
                body.addProperty("total", kept.get(parts[0]).size());
            }
        }
        send(exchange, 200, body.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
