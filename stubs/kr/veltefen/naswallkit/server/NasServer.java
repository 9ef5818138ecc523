// Stand-in for the NAS offer wall server that kr.veltefen.naswallkit talks to: it hands out the SDK
// configuration (keys, endpoint paths, colours) and serves the offer wall pages, in memory, on 127.0.0.1.
package kr.veltefen.naswallkit.server;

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
import java.util.UUID;

public final class NasServer {
    private static final String[] PATHS = {"adJoin", "adClick", "coinPoint", "adDescription", "itemList", "point", "wonPoint"};

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userKeys = Collections.synchronizedMap(new HashMap<>());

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
