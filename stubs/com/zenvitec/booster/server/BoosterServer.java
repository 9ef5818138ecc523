// Stand-in for the booster server (an ad and campaign service that BuzzBoosterApi calls): keeps each app's config and pages, each user's banners, point, redemptions, campaign entries, in-app messages, referral code and referrer, the campaigns, and the events sent, in memory, on 127.0.0.1.
package com.zenvitec.booster.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Answers GET /apps/{appKey}/config, /apps/{appKey}/campaigns[/{id}] and /apps/{appKey}/users/{userId}/..., and POST /apps/{appKey}/campaigns/{id}/participations, /apps/{appKey}/users/{userId}/referral/{verification,authorization} and /apps/{appKey}/events. */
public class BoosterServer {
    private static final int HISTORY_PAGE_SIZE = 20;

    private final HttpServer server;
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> campaigns = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> banners = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> points = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> histories = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> entryPoints = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> inAppMessages = new ConcurrentHashMap<>();
    /** Each user's referral code ("appKey/userId" to code), and the user whose code each user entered. */
    private final Map<String, String> referralCodes = new ConcurrentHashMap<>();
    private final Map<String, String> referrers = new ConcurrentHashMap<>();
    /** The events each POST /apps/{appKey}/events carried, in the order received. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** "GET /path?query" of each request, in the order received. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private BoosterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps/", this::handle);
        server.start();
    }

    /** Starts on the given port; 0 takes a free one. */
    public static BoosterServer start(int port) throws IOException {
        return new BoosterServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an app; its point plugin is on or off, and its banners swipe at the given interval. */
    public void addApp(String appKey, boolean pointPlugin, long bannerIntervalMillis) {
        JsonObject plugins = new JsonObject();
        plugins.addProperty("point", pointPlugin);
        JsonObject config = new JsonObject();
        config.addProperty("sdkEnable", true);
        config.add("plugins", plugins);
        config.add("pages", new JsonArray());
        config.addProperty("bannerIntervalMillis", bannerIntervalMillis);
        configs.put(appKey, config);
    }

    /** A page of the app's config: type "campaign" (target is the campaign id) or "deeplink" (target is the URL). */
    public void addPage(String appKey, String id, String type, String target) {
        JsonObject page = new JsonObject();
        page.addProperty("id", id);
        page.addProperty("type", type);
        page.addProperty(type.equals("campaign") ? "campaignId" : "url", target);
        configs.get(appKey).getAsJsonArray("pages").add(page);
    }

    /**
     * A campaign of the given type (may be null) whose page has the title and one button; pressing it
     * (POST to the button's URL) enters the user, once.
     */
    public void addCampaign(String appKey, String id, String type, String title, String buttonText) {
        JsonObject campaign = new JsonObject();
        campaign.addProperty("id", id);
        campaign.addProperty("type", type);
        campaign.addProperty("title", title);
        campaign.addProperty("buttonText", buttonText);
        campaign.add("participants", new JsonArray());
        campaigns.put(appKey + "/" + id, campaign);
    }

    /** An attendance campaign from the given day ("yyyy-MM-dd"): its button enters the user once a day, its calendar shows the days entered. */
    public void addAttendanceCampaign(String appKey, String id, String title, String buttonText, String startDate) {
        addCampaign(appKey, id, "attendance", title, buttonText);
        campaigns.get(appKey + "/" + id).addProperty("startDate", startDate);
    }

    /** What a participation is kept as: the user, and for an attendance campaign the day. */
    private static String participation(JsonObject campaign, String userId) {
        return campaign.has("startDate") ? userId + "@" + LocalDate.now() : userId;
    }

    private JsonObject campaignFor(String appKey, JsonObject campaign, String userId) {
        boolean entered = campaign.getAsJsonArray("participants").contains(new JsonPrimitive(participation(campaign, userId)));
        JsonObject action = new JsonObject();
        action.addProperty("type", "action");
        action.addProperty("text", campaign.get("buttonText").getAsString());
        action.addProperty("statusMessage", entered ? "참여 완료" : "");
        action.addProperty("enable", !entered);
        action.addProperty("actionUrl", url() + "apps/" + appKey + "/campaigns/" + campaign.get("id").getAsString() + "/participations");
        JsonArray components = new JsonArray();
        if (campaign.has("startDate")) {
            JsonObject calendar = new JsonObject();
            calendar.addProperty("type", "calendar");
            calendar.addProperty("today", LocalDate.now().toString());
            calendar.addProperty("startDate", campaign.get("startDate").getAsString());
            JsonArray days = new JsonArray();
            for (JsonElement p : campaign.getAsJsonArray("participants")) {
                if (p.getAsString().startsWith(userId + "@")) days.add(p.getAsString().substring(userId.length() + 1));
            }
            calendar.add("participatedDates", days);
            calendar.addProperty("leadingText", "출석한 날: ");
            calendar.addProperty("trailingText", days.size() + "일");
            components.add(calendar);
        }
        components.add(action);
        JsonObject page = new JsonObject();
        page.addProperty("title", campaign.get("title").getAsString());
        page.add("components", components);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", campaign.get("id").getAsString());
        answer.add("page", page);
        return answer;
    }

    /** A banner leads to a campaign, a deep link or a destination (any may be null). */
    public void addBanner(String appKey, String userId, String campaignId, String deeplink, String destination, String imageUrl) {
        JsonObject banner = link(campaignId, deeplink, destination);
        banner.addProperty("imageUrl", imageUrl);
        banners.computeIfAbsent(appKey + "/" + userId, k -> new JsonArray()).add(banner);
    }

    public void addEntryPoint(String appKey, String userId, String label, String name, String campaignId, String deeplink, String destination) {
        JsonObject entry = link(campaignId, deeplink, destination);
        entry.addProperty("label", label);
        entry.addProperty("name", name);
        entry.addProperty("iconUrl", "");
        entryPoints.computeIfAbsent(appKey + "/" + userId, k -> new JsonArray()).add(entry);
    }

    /** An in-app message for the user; a tap on it opens the config page pageId (may be null). */
    public void addInAppMessage(String appKey, String userId, String id, String imageUrl, String title, String pageId) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("imageUrl", imageUrl);
        message.addProperty("title", title);
        message.addProperty("pageId", pageId);
        inAppMessages.computeIfAbsent(appKey + "/" + userId, k -> new JsonArray()).add(message);
    }

    /** Gives the user a referral code that friends can enter. */
    public void addReferralCode(String appKey, String userId, String code) {
        referralCodes.put(appKey + "/" + userId, code);
    }

    /** The user (as "appKey/userId") whose code the given user entered; null if none. */
    public String referrer(String appKey, String userId) {
        return referrers.get(appKey + "/" + userId);
    }

    /**
     * Checks a code that the user enters (verification) and, if it is valid, keeps its owner as the user's
     * referrer (authorization): a code is valid when another user of the app has it and the user has entered none yet.
     */
    private JsonObject referral(String appKey, String user, String step, String body) {
        String code = JsonParser.parseString(body).getAsJsonObject().get("code").getAsString();
        String owner = null;
        for (Map.Entry<String, String> e : referralCodes.entrySet()) {
            if (e.getKey().startsWith(appKey + "/") && e.getValue().equals(code)) owner = e.getKey();
        }
        String message = owner == null ? "없는 추천인 코드예요" : owner.equals(user) ? "내 추천인 코드는 입력할 수 없어요"
                : referrers.containsKey(user) ? "이미 추천인을 등록했어요" : null;
        boolean authorize = step.equals("authorization");
        if (message == null && authorize) referrers.put(user, owner);
        JsonObject answer = new JsonObject();
        answer.addProperty(authorize ? "success" : "valid", message == null);
        answer.addProperty("message", message != null ? message : authorize ? "추천인을 등록했어요" : "등록할 수 있는 코드예요");
        return answer;
    }

    /** Gives the user points of the given unit. */
    public void earn(String appKey, String userId, int amount, String unit, String description) {
        JsonObject point = points.computeIfAbsent(appKey + "/" + userId, k -> new JsonObject());
        point.addProperty("amount", (point.has("amount") ? point.get("amount").getAsInt() : 0) + amount);
        point.addProperty("unit", unit);
        point.addProperty("description", description);
        point.addProperty("iconUrl", "");
    }

    /** Spends the user's points on a reward; the redemption goes first in the user's history. */
    public void redeem(String appKey, String userId, String title, String description, int amount, long dateMillis) {
        JsonObject point = points.get(appKey + "/" + userId);
        if (point == null || point.get("amount").getAsInt() < amount) {
            throw new IllegalStateException("not enough points");
        }
        point.addProperty("amount", point.get("amount").getAsInt() - amount);
        JsonArray list = histories.computeIfAbsent(appKey + "/" + userId, k -> new JsonArray());
        JsonObject history = new JsonObject();
        history.addProperty("id", list.size() + 1);
        history.addProperty("title", title);
        history.addProperty("description", description);
        history.addProperty("date", dateMillis);
        history.addProperty("pointAmount", amount);
        JsonArray updated = new JsonArray();
        updated.add(history);
        updated.addAll(list);
        histories.put(appKey + "/" + userId, updated);
    }

    private static JsonObject link(String campaignId, String deeplink, String destination) {
        JsonObject o = new JsonObject();
        o.addProperty("campaignId", campaignId);
        o.addProperty("deeplink", deeplink);
        o.addProperty("destination", destination);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        received.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        String[] parts = path.split("/");
        // "", "apps", appKey, ...
        JsonElement answer = null;
        JsonObject config = parts.length > 3 ? configs.get(parts[2]) : null;
        if (config != null && parts.length == 4 && parts[3].equals("config")) {
            answer = config;
        } else if (config != null && parts.length == 4 && parts[3].equals("events") && exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (JsonElement event : JsonParser.parseString(body).getAsJsonArray()) {
                events.add(event.getAsJsonObject());
            }
            answer = new JsonObject();
        } else if (config != null && parts.length >= 4 && parts[3].equals("campaigns")) {
            String userId = query == null ? "" : query.replaceAll(".*userId=([^&]*).*", "$1");
            JsonObject campaign = null;
            if (parts.length == 4) {
                String type = query == null ? "" : query.replaceAll(".*type=([^&]*).*", "$1");
                for (Map.Entry<String, JsonObject> e : campaigns.entrySet()) {
                    if (e.getKey().startsWith(parts[2] + "/") && type.equals(e.getValue().get("type").isJsonNull() ? null : e.getValue().get("type").getAsString())) {
                        campaign = e.getValue();
                    }
                }
            } else {
                campaign = campaigns.get(parts[2] + "/" + parts[4]);
            }
            if (campaign != null && parts.length == 6 && parts[5].equals("participations") && exchange.getRequestMethod().equals("POST")) {
                JsonArray participants = campaign.getAsJsonArray("participants");
                String participation = participation(campaign, userId);
                boolean first = !participants.contains(new JsonPrimitive(participation));
                if (first) participants.add(participation);
                JsonObject result = new JsonObject();
                result.add("campaign", campaignFor(parts[2], campaign, userId));
                result.addProperty("message", first ? "참여했어요" : "이미 참여했어요");
                answer = result;
            } else if (campaign != null && parts.length <= 5) {
                answer = campaignFor(parts[2], campaign, userId);
            }
        } else if (config != null && parts.length == 7 && parts[3].equals("users") && parts[5].equals("referral")
                && (parts[6].equals("verification") || parts[6].equals("authorization")) && exchange.getRequestMethod().equals("POST")) {
            answer = referral(parts[2], parts[2] + "/" + parts[4], parts[6], new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } else if (config != null && parts.length == 6 && parts[3].equals("users")) {
            String user = parts[2] + "/" + parts[4];
            switch (parts[5]) {
                case "banners":
                    JsonObject list = new JsonObject();
                    list.addProperty("autoSwipeIntervalMillis", config.get("bannerIntervalMillis").getAsLong());
                    list.add("banners", banners.getOrDefault(user, new JsonArray()));
                    answer = list;
                    break;
                case "point":
                    answer = points.get(user);
                    break;
                case "point-redemption-histories":
                    int page = Integer.parseInt(query == null ? "1" : query.replaceAll(".*page=(\\d+).*", "$1"));
                    JsonArray all = histories.getOrDefault(user, new JsonArray());
                    JsonArray pageItems = new JsonArray();
                    for (int i = (page - 1) * HISTORY_PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * HISTORY_PAGE_SIZE); i++) {
                        pageItems.add(all.get(i));
                    }
                    answer = pageItems;
                    break;
                case "list-entry-points":
                    answer = entryPoints.getOrDefault(user, new JsonArray());
                    break;
                case "in-app-messages":
                    answer = inAppMessages.getOrDefault(user, new JsonArray());
                    break;
                default:
                    break;
            }
        }
        byte[] out = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
