// Stand-in for the BI events server (an ad service's analytics endpoint): takes event uploads and answers the event types it filters.
package com.zenvitec.bi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A small HTTP server on 127.0.0.1 that keeps each upload it was sent, by app id, in memory. */
public class EventServer {
    private final HttpServer server;
    /** The bodies of POST /buzzbenefit/events/{app id}, in the order received. */
    public final List<JsonObject> uploads = new CopyOnWriteArrayList<>();
    /** The headers of each upload. */
    public final List<Map<String, List<String>>> headers = new CopyOnWriteArrayList<>();
    /** The event types this server filters, by app id; sent back with each answer. */
    public final Map<String, List<String>> filters = new ConcurrentHashMap<>();

    private EventServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/buzzbenefit/events/", this::handle);
        server.start();
    }

    /** Starts on the given port; 0 takes a free one. */
    public static EventServer start(int port) throws IOException {
        return new EventServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String appId = exchange.getRequestURI().getPath().substring("/buzzbenefit/events/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        JsonObject answer = new JsonObject();
        try {
            JsonObject upload = JsonParser.parseString(body).getAsJsonObject();
            if (!appId.equals(upload.get("app_id").getAsString()) || !upload.get("events").isJsonArray()) {
                throw new IllegalArgumentException("app_id or events");
            }
            uploads.add(upload);
            headers.add(exchange.getRequestHeaders());
            JsonArray filter = new JsonArray();
            for (String type : filters.getOrDefault(appId, List.of())) filter.add(type);
            answer.add("event_type_filter", filter);
            status = 200;
        } catch (RuntimeException e) {
            answer.addProperty("error", String.valueOf(e.getMessage()));
            status = 400;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
