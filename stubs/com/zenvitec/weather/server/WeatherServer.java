// Stand-in for the weather server (a weather content service): answers current weather and forecasts by region code from what it holds.
package com.zenvitec.weather.server;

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

/** A small HTTP server on 127.0.0.1 that keeps its regions' weather in memory and the queries it was sent. */
public class WeatherServer {
    private final HttpServer server;
    /** Current weather, 3-hourly and daily forecasts, by region code. */
    public final Map<String, JsonObject> current = new ConcurrentHashMap<>();
    public final Map<String, JsonArray> hourly = new ConcurrentHashMap<>();
    public final Map<String, JsonArray> daily = new ConcurrentHashMap<>();
    /** The path and query of each request, in the order received. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> queries = new CopyOnWriteArrayList<>();

    private WeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    /** Starts on the given port; 0 takes a free one. */
    public static WeatherServer start(int port) throws IOException {
        return new WeatherServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        paths.add(path);
        queries.add(query);
        String region = query.getOrDefault("region_code", "");
        int maxCount = Integer.parseInt(query.getOrDefault("max_count", "0"));
        JsonObject answer = null;
        if (path.equals("/v1/weather")) {
            answer = current.get(region);
        } else if (path.equals("/v1/forecasts/3hourly") || path.equals("/v1/forecasts/daily")) {
            JsonArray all = (path.endsWith("daily") ? daily : hourly).get(region);
            if (all != null) {
                JsonArray forecasts = new JsonArray();
                for (int i = 0; i < all.size() && (maxCount <= 0 || i < maxCount); i++) forecasts.add(all.get(i));
                answer = new JsonObject();
                answer.addProperty("url", url() + "forecast/" + region);
                answer.add("forecasts", forecasts);
            }
        }
        byte[] out = (answer == null ? "{\"error\":\"unknown region\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
