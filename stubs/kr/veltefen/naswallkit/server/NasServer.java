// Stand-in for the NAS offer wall server that kr.veltefen.naswallkit talks to: it hands out the SDK
// configuration (keys, endpoint paths, colours) and serves the offer wall pages, in memory, on 127.0.0.1. It lists
// its ads to each user under a link of their own; a join records the user's participation and answers the ad's
// store page, a click (the SDK's report of the installed app) completes a joined ad once and credits its points,
// the point calls answer the user's balance and total earned, and items are bought from the balance.
package kr.veltefen.naswallkit.server;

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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Only paths under /naswall/ reach handle, which logs each one with its query and routes it:
 * config to JSON settings, the two wall names to HTML pages, a fixed set of API names to api, and
 * anything else to a 404. A user exists only after a config call with a non-empty key and ud,
 * which maps ud to a random UUID. Api accepts a call only when its key, or its "a" link up to the
 * last dot, is one of these UUIDs. Links have the form "key.adId": adJoin records one, and adClick
 * completes it once and adds the ad's userPrice to both balances and earned. The point call then
 * subtracts an item's price from balances, so a reward of 500 buys a 300 item once, leaving 200,
 * while a second purchase would give -100 and is refused with -6.
 */
public final class NasServer {
    private static final String[] PATHS = {"adJoin", "adClick", "coinPoint", "adDescription", "itemList", "point", "wonPoint"};

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userKeys = Collections.synchronizedMap(new HashMap<>());
    private static final String UNIT = "원";
    private final Map<Integer, JsonObject> ads = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, Integer> balances = new HashMap<>();
    private final Map<String, Integer> earned = new HashMap<>();
    private final Set<String> joined = new HashSet<>();
    private final Set<String> completed = new HashSet<>();

    public NasServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/naswall/", this::handle);
        server.start();
    }

    /** The address NasWallClient.serverUrl is pointed at. */
    public String configUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/naswall/config";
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

    /** The key handed to a user's SDK with its configuration. */
    public String keyOf(String userData) {
        return userKeys.get(userData);
    }

    /**
     * Lists an app-install ad in the list of listType (the SDK's altid: 1 basic, 2 CPS, 3 CPQ); a user earns its
     * reward once the app is installed.
     */
    public synchronized void addAd(int listType, int id, String title, String mission, int reward, String packageName) {
        JsonObject ad = new JsonObject();
        ad.addProperty("listType", listType);
        ad.addProperty("keyId", id);
        ad.addProperty("title", title);
        ad.addProperty("subTitle", mission);
        ad.addProperty("iconImagePath", "");
        ad.addProperty("adPrice", "무료");
        ad.addProperty("userPrice", reward);
        ad.addProperty("userCurrency", UNIT);
        ad.addProperty("categoryName", "APP");
        ad.addProperty("actionType", 12);
        ad.addProperty("adSubType", 1);
        ad.addProperty("trackingType", 0);
        ad.addProperty("clickId", false);
        ad.addProperty("multiClickId", "");
        ad.addProperty("packageName", packageName);
        ad.addProperty("deviceId", "");
        ads.put(id, ad);
    }

    /** An item users can buy with their points. */
    public synchronized void addItem(int id, String name, int price) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("price", price);
        item.addProperty("unit", UNIT);
        items.put(id, item);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/naswall/".length());
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        Map<String, String> params = parse(query);
        switch (path) {
            case "config":
                send(exchange, "application/json", config(params).toString());
                break;
            case "offerwall":
            case "offerwall_cs":
                send(exchange, "text/html", page(path, params));
                break;
            case "adList":
            case "adListMoney":
            case "adJoin":
            case "adClick":
            case "adDescription":
            case "wonPoint":
            case "coinPoint":
            case "itemList":
            case "point":
            case "installCheckList":
                send(exchange, "application/json", api(path, params).toString());
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
        }
    }

    private JsonObject config(Map<String, String> params) {
        JsonObject body = new JsonObject();
        String appKey = params.getOrDefault("key", "");
        String userData = params.getOrDefault("ud", "");
        if (appKey.isEmpty() || userData.isEmpty()) {
            body.addProperty("result", -1);
            body.addProperty("result_msg", "key and ud are required");
            return body;
        }
        String key = userKeys.computeIfAbsent(userData, u -> UUID.randomUUID().toString());
        JsonObject data = new JsonObject();
        data.addProperty("scheme", "http");
        data.addProperty("host", "127.0.0.1");
        data.addProperty("port", server.getAddress().getPort());
        data.addProperty("appKey", appKey);
        data.addProperty("apiKey", key);
        data.addProperty("key", key);
        data.addProperty("foregroundColor", "#FFFFFF");
        data.addProperty("backgroundColor", "#333333");
        data.addProperty("entryFunction", "onBack");
        data.addProperty("showFunction", "onShow");
        data.addProperty("hideFunction", "onHide");
        JsonObject endpoints = new JsonObject();
        for (String name : PATHS) endpoints.addProperty(name, "/naswall/" + name);
        endpoints.addProperty("offerWall", "/naswall/offerwall");
        endpoints.addProperty("secondaryOfferWall", "/naswall/offerwall_cs");
        data.add("endpoints", endpoints);
        JsonObject server = new JsonObject();
        server.addProperty("wallPath", "/naswall/wall");
        data.add("server", server);
        JsonObject initPath = new JsonObject();
        for (String name : new String[] {"adList", "adListMoney", "adDescription", "adJoin", "adComplete", "userPoint",
                "itemList", "purchaseItem", "installCheckList"}) {
            initPath.addProperty(name, "/naswall/" + name);
        }
        initPath.addProperty("offerWall", "/naswall/offerwall");
        initPath.addProperty("offerWallCs", "/naswall/offerwall_cs");
        data.add("initPath", initPath);
        body.addProperty("result", 0);
        body.add("data", data);
        return body;
    }

    /** The SDK's calls: those keyed by a user's key, and those on one of the user's ad links ("key.adId"). */
    private synchronized JsonObject api(String path, Map<String, String> params) {
        String link = params.getOrDefault("a", "");
        String user = link.contains(".") ? link.substring(0, link.lastIndexOf('.')) : params.getOrDefault("key", "");
        if (!userKeys.containsValue(user)) return error(-1, "등록되지 않은 회원입니다.");
        JsonObject ad = null;
        if (link.contains(".")) {
            try {
                ad = ads.get(Integer.parseInt(link.substring(link.lastIndexOf('.') + 1)));
            } catch (NumberFormatException ignored) {
            }
            if (ad == null) return error(-2, "참여할 수 없는 광고입니다.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("result", 0);
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        switch (path) {
            case "adList":
            case "adListMoney":
                for (JsonObject listed : ads.values()) {
                    if (!listed.get("listType").getAsString().equals(params.get("altid"))) continue;
                    JsonObject row = listed.deepCopy();
                    row.addProperty("linkId", user + "." + row.get("keyId").getAsInt());
                    rows.add(row);
                }
                body.add("data", rows);
                return body;
            case "adJoin":
                joined.add(link);
                data.addProperty("url", "market://details?id=" + ad.get("packageName").getAsString());
                break;
            case "adClick":
                if (!joined.contains(link)) return error(-3, "참여하지 않은 광고입니다.");
                if (!completed.add(link)) return error(-4, "이미 적립된 광고입니다.");
                balances.merge(user, ad.get("userPrice").getAsInt(), Integer::sum);
                earned.merge(user, ad.get("userPrice").getAsInt(), Integer::sum);
                return body;
            case "adDescription":
                data.addProperty("description", ad.get("subTitle").getAsString() + " ("
                        + ad.get("userPrice").getAsInt() + UNIT + " 적립)");
                break;
            case "wonPoint":
            case "coinPoint":
                data.addProperty("money", (path.equals("wonPoint") ? balances : earned).getOrDefault(user, 0));
                data.addProperty("unit", UNIT);
                break;
            case "itemList":
                items.values().forEach(rows::add);
                body.add("data", rows);
                return body;
            case "point": {
                JsonObject item = items.get(Integer.valueOf(params.getOrDefault("aid", "0")));
                if (item == null) return error(-5, "없는 상품입니다.");
                int balance = balances.getOrDefault(user, 0) - item.get("price").getAsInt();
                if (balance < 0) return error(-6, "포인트가 부족합니다.");
                balances.put(user, balance);
                data.addProperty("money", balance);
                data.addProperty("unit", UNIT);
                break;
            }
            default: // installCheckList: the user's joined ads not yet completed
                for (String pending : joined) {
                    if (!pending.startsWith(user + ".") || completed.contains(pending)) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("ad_key", pending);
                    row.addProperty("package_id", ads.get(Integer.parseInt(pending.substring(user.length() + 1)))
                            .get("packageName").getAsString());
                    row.addProperty("url_scheme", "");
                    rows.add(row);
                }
                body.add("data", rows);
                return body;
        }
        body.add("data", data);
        return body;
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("result", code);
        body.addProperty("result_msg", message);
        return body;
    }

    /** The wall page, with the back, show and hide functions the configuration names. */
    private static String page(String path, Map<String, String> params) {
        String title = path.equals("offerwall") ? "Offer wall" : "Help";
        return "<html><head><title>" + title + "</title><script>"
                + "function onBack(){history.back()} function onShow(){} function onHide(){}"
                + "</script></head><body><h1>" + title + "</h1><p>owtid " + params.getOrDefault("owtid", "")
                + "</p></body></html>";
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty()) return out;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
