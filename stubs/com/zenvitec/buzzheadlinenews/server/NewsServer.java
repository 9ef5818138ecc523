// Stand-in for the headline news server (a news content service): answers each unit's headlines from what it holds.
package com.zenvitec.buzzheadlinenews.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A small HTTP server on 127.0.0.1 that keeps headlines by unit id in memory, and the requests it was sent. */
public class NewsServer {
    private final HttpServer server;
    /** Headlines ({title, url}) by unit id; a unit it doesn't know has none. */
    public final Map<String, JsonArray> headlines = new ConcurrentHashMap<>();
    /** The query and the Device-Id and Ad-Id headers of each request, in the order received. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    private NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/headlines", this::handle);
        server.start();
    }

    /** Starts on the given port; 0 takes a free one. */
    public static NewsServer start(int port) throws IOException {
        return new NewsServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a headline to a unit's list. */
    public void add(String unitId, String title, String url) {
        JsonObject headline = new JsonObject();
        headline.addProperty("title", title);
        headline.addProperty("url", url);
        headlines.computeIfAbsent(unitId, k -> new JsonArray()).add(headline);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) request.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        for (String header : new String[] {"Device-Id", "Ad-Id"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) request.put(header, value);
        }
        requests.add(request);
        JsonArray answer = headlines.getOrDefault(request.getOrDefault("unit_id", ""), new JsonArray());
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
