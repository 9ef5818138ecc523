// Stand-in for the ad service's server (sessions, remote configs, ads, mission packs, base rewards, lucky boxes) that the benefit SDK talks to: in memory, on 127.0.0.1.
package com.zenvitec.adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> sessions = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Long> deviceIds = new HashMap<>();
    private final Map<Long, MissionPack> missionPacks = new HashMap<>();
    private final JsonObject remoteConfigs = new JsonObject();
    private final AtomicInteger nextAdId = new AtomicInteger(1);
    private volatile String lastUserId = "";
    private volatile int rouletteTickets;
    private final Map<String, Integer> baseRewards = new HashMap<>();
    private final java.util.Set<String> baseRewardsGiven = new java.util.HashSet<>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/benefit/", this::handle);
        server.start();
    }

    /** The base URL the SDK's ServerDomain.BASE is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/benefit";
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

    public String sessionOf(String userId) {
        return sessions.get(userId);
    }

    public void putRemoteConfig(String key, String value) {
        synchronized (remoteConfigs) {
            remoteConfigs.addProperty(key, value);
        }
    }

    /** The points each user gets once for opening the unit's feed. */
    public void setBaseReward(String unitId, int amount) {
        synchronized (baseRewards) {
            baseRewards.put(unitId, amount);
        }
    }

    /** Roulette tickets the signed-in user's external profile carries. */
    public void setRouletteTickets(int tickets) {
        rouletteTickets = tickets;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/benefit/".length());
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        Map<String, String> params = parse(query);
        params.putAll(parse(readBody(exchange.getRequestBody())));
        JsonObject body;
        switch (path) {
            case "sessions":
                String key = "session-" + UUID.randomUUID();
                sessions.put(params.get("user_id"), key);
                lastUserId = params.get("user_id");
                body = new JsonObject();
                body.addProperty("session_key", key);
                synchronized (deviceIds) {
                    body.addProperty("device_id", deviceIds.computeIfAbsent(params.get("user_id"), u -> 1000L + deviceIds.size()));
                }
                break;
            case "remote_configs":
                synchronized (remoteConfigs) {
                    body = remoteConfigs.deepCopy();
                }
                break;
            case "external_profiles":
                body = new JsonObject();
                body.addProperty("external_id", "ext-" + lastUserId);
                body.addProperty("app_key", params.getOrDefault("unit_id", ""));
                JsonObject extra = new JsonObject();
                extra.addProperty("tickets", rouletteTickets);
                body.add("extra", extra);
                break;
            case "ads":
                body = ads(params);
                break;
            case "base_rewards":
                synchronized (baseRewards) {
                    String given = params.get("unit_id") + "|" + params.get("user_id");
                    int amount = baseRewardsGiven.contains(given) ? 0 : baseRewards.getOrDefault(params.get("unit_id"), 0);
                    if (exchange.getRequestMethod().equals("POST")) {
                        if (amount == 0 || !String.valueOf(amount).equals(params.get("amount"))) {
                            send(exchange, 409, "{}");
                            return;
                        }
                        baseRewardsGiven.add(given);
                    }
                    body = new JsonObject();
                    body.addProperty("amount", amount);
                }
                break;
            default:
                if (path.startsWith("lucky_box/")) {
                    luckyBox(exchange, path.substring("lucky_box/".length()), params);
                } else if (path.startsWith("mission_packs/")) {
                    missionPack(exchange, path.substring("mission_packs/".length()), params);
                } else {
                    send(exchange, 404, "{}");
                }
                return;
        }
        send(exchange, 200, body.toString());
    }

    /** One pack of three tasks (the n-th gives 100 * n points, its ads click ads or install ads in turn, as ads() hands them out) for each unit; a done task, and then the pack, is claimed once. */
    private static final class MissionPack {
        final long id;
        final long unitId;
        final String[] taskStatus = {"NOT_STARTED", "NOT_STARTED", "NOT_STARTED"};
        String status = "IN_PROGRESS";

        MissionPack(long id, long unitId) {
            this.id = id;
            this.unitId = unitId;
        }

        int claimedReward() {
            int sum = 0;
            for (int i = 0; i < taskStatus.length; i++) if (taskStatus[i].equals("CLAIMED")) sum += 100 * (i + 1);
            return sum;
        }
    }

    /** The id of the unit's mission pack, made if the unit has none yet. */
    public long addMissionPack(long unitId) {
        synchronized (missionPacks) {
            for (MissionPack pack : missionPacks.values()) if (pack.unitId == unitId) return pack.id;
            MissionPack pack = new MissionPack(missionPacks.size() + 1, unitId);
            missionPacks.put(pack.id, pack);
            return pack.id;
        }
    }

    /** The user has done the n-th task (from 1) of the pack: its reward can be claimed. */
    public void finishMissionTask(long missionId, int task) {
        synchronized (missionPacks) {
            missionPacks.get(missionId).taskStatus[task - 1] = "CLAIMABLE";
        }
    }

    private void missionPack(HttpExchange exchange, String rest, Map<String, String> params) throws IOException {
        String[] parts = rest.split("/");
        synchronized (missionPacks) {
            MissionPack pack;
            if (parts[0].equals("feed") || parts[0].equals("sis")) {
                long unitId = Long.parseLong(params.getOrDefault("unit_id", "0"));
                pack = missionPacks.get(addMissionPack(unitId));
                JsonObject entry = new JsonObject();
                entry.addProperty("mission_id", pack.id);
                entry.addProperty("unit_id", pack.unitId);
                entry.addProperty("title", "미션팩");
                int claimable = 0;
                for (String task : pack.taskStatus) if (task.equals("CLAIMABLE")) claimable++;
                entry.addProperty("claimable_tasks", claimable);
                entry.addProperty("icon_url", "");
                entry.addProperty("start_time", "2026-01-01T00:00:00Z");
                entry.addProperty("status", pack.status);
                send(exchange, 200, entry.toString());
                return;
            }
            pack = missionPacks.get(Long.parseLong(parts[0]));
            if (pack == null) {
                send(exchange, 404, "{}");
                return;
            }
            JsonObject body = new JsonObject();
            if (parts.length == 1) {
                body = missionPackDetail(pack);
            } else if (parts.length == 2 && parts[1].equals("complete")) {
                boolean allClaimed = pack.claimedReward() == 600;
                if (pack.status.equals("CLAIMED") || !allClaimed) {
                    send(exchange, pack.status.equals("CLAIMED") ? 409 : 400, "{}");
                    return;
                }
                pack.status = "CLAIMED";
                body.addProperty("reward", pack.claimedReward() + "P");
            } else if (parts.length == 4 && parts[1].equals("tasks")) {
                int task = Integer.parseInt(parts[2]) - 1;
                if (task < 0 || task >= pack.taskStatus.length || !pack.taskStatus[task].equals("CLAIMABLE")) {
                    send(exchange, task < 0 || task >= pack.taskStatus.length ? 404 : pack.taskStatus[task].equals("CLAIMED") ? 409 : 400, "{}");
                    return;
                }
                pack.taskStatus[task] = "CLAIMED";
                body.addProperty("task_reward", 100 * (task + 1) + "P");
                body.addProperty("reward", pack.claimedReward());
            } else {
                send(exchange, 404, "{}");
                return;
            }
            send(exchange, 200, body.toString());
        }
    }

    private static JsonObject missionPackDetail(MissionPack pack) {
        JsonObject info = new JsonObject();
        info.addProperty("promotion_title", "미션팩");
        info.addProperty("reward", 600);
        info.addProperty("reward_cta_text", "보상 받기");
        info.addProperty("status", pack.status);
        JsonArray tasks = new JsonArray();
        for (int i = 0; i < pack.taskStatus.length; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("mission_task_id", i + 1);
            task.addProperty("title", "미션 " + (i + 1));
            task.addProperty("current_level", pack.taskStatus[i].equals("NOT_STARTED") ? 0 : 1);
            task.addProperty("target_level", 1);
            JsonArray revenueTypes = new JsonArray();
            revenueTypes.add(i % 2 == 0 ? "cpc" : "cpi");
            task.add("revenue_types", revenueTypes);
            task.addProperty("status", pack.taskStatus[i]);
            task.addProperty("cta_text", "참여하기");
            tasks.add(task);
        }
        JsonObject missionTask = new JsonObject();
        missionTask.addProperty("progress_text", "도전 중 미션");
        missionTask.addProperty("progress_icon", "");
        missionTask.addProperty("complete_text", "완료한 미션");
        missionTask.addProperty("description", "미션을 완료하면 포인트를 드려요.");
        missionTask.add("tasks", tasks);
        JsonObject detail = new JsonObject();
        detail.addProperty("mission_id", pack.id);
        detail.add("mission_info", info);
        detail.add("mission_task", missionTask);
        detail.add("notice", new JsonArray());
        return detail;
    }

    /**
     * A user's run of the lucky box: seven days, each NONE (not yet), REWARDED, SKIPPED (missed) or REVIVED; taking
     * part gives 10 points, reviving a missed day uses one of the revivals left, and the request that makes every day
     * rewarded or revived also gives the run's 100 points.
     */
    private static final class LuckyBox {
        final String[] states = {"NONE", "NONE", "NONE", "NONE", "NONE", "NONE", "NONE"};
        int today;
        int revivableCount = 1;
        boolean hasShownTutorial;

        LuckyBox(int today, int... missedDays) {
            this.today = today;
            for (int i = 0; i < today - 1; i++) states[i] = "REWARDED";
            for (int day : missedDays) states[day - 1] = "SKIPPED";
        }

        boolean complete() {
            for (String state : states) if (!state.equals("REWARDED") && !state.equals("REVIVED")) return false;
            return true;
        }
    }

    private final Map<String, LuckyBox> luckyBoxes = new HashMap<>();

    /** Starts the user's run of the unit's lucky box on day today (1 to 7): the user took part on the days before it but the missed ones. */
    public void startLuckyBox(String userId, long unitId, int today, int... missedDays) {
        synchronized (luckyBoxes) {
            luckyBoxes.put(unitId + "|" + userId, new LuckyBox(today, missedDays));
        }
    }

    private void luckyBox(HttpExchange exchange, String rest, Map<String, String> params) throws IOException {
        String[] parts = rest.split("/");
        String userId = null;
        synchronized (sessions) {
            for (Map.Entry<String, String> session : sessions.entrySet()) {
                if (session.getValue().equals(params.get("session_key"))) userId = session.getKey();
            }
        }
        synchronized (luckyBoxes) {
            LuckyBox box = luckyBoxes.computeIfAbsent(parts[0] + "|" + userId, k -> new LuckyBox(1));
            String revivalText = null;
            boolean completed = false;
            if (parts.length == 2 && parts[1].equals("attend")) {
                if (!box.states[box.today - 1].equals("NONE")) {
                    send(exchange, 409, "{}");
                    return;
                }
                box.states[box.today - 1] = "REWARDED";
                completed = box.complete();
            } else if (parts.length == 2 && parts[1].equals("revival")) {
                int day = Integer.parseInt(params.getOrDefault("day", "0"));
                if (day < 1 || day >= box.today || !box.states[day - 1].equals("SKIPPED") || box.revivableCount == 0) {
                    send(exchange, 400, "{}");
                    return;
                }
                box.states[day - 1] = "REVIVED";
                box.revivableCount--;
                revivalText = day + "일차를 되살렸어요";
                completed = box.complete();
            } else if (parts.length == 2 && parts[1].equals("tutorial")) {
                box.hasShownTutorial = true;
            } else if (parts.length != 1) {
                send(exchange, 404, "{}");
                return;
            }
            send(exchange, 200, luckyBoxDetail(box, revivalText, completed).toString());
        }
    }

    private static JsonObject luckyBoxDetail(LuckyBox box, String revivalText, boolean completed) {
        JsonObject detail = new JsonObject();
        detail.addProperty("title", "매일 열어보는 럭키박스");
        JsonArray states = new JsonArray();
        for (String state : box.states) states.add(state);
        detail.add("states", states);
        detail.addProperty("today", box.today);
        JsonArray notice = new JsonArray();
        notice.add("하루에 한 번 열 수 있어요.");
        notice.add("7일을 모두 채우면 보너스 100P를 드려요.");
        detail.add("notice", notice);
        JsonObject feed = new JsonObject();
        feed.addProperty("feedTitle", "오늘의 추천");
        feed.addProperty("autoLoading", false);
        JsonArray feeds = new JsonArray();
        feeds.add(feed);
        detail.add("horizontal_feeds", feeds);
        detail.addProperty("has_shown_tutorial", box.hasShownTutorial);
        detail.addProperty("revivable_count", box.revivableCount);
        detail.addProperty("revival_text", revivalText);
        for (String key : new String[] {"pre_banner_image_url", "post_banner_image_url", "pre_cta_text", "post_cta_text",
                "daily_reward_text", "consecutive_participate_effect", "consecutive_participate_icon_url",
                "bonus_reward_banner_text", "bonus_reward_banner_icon_url", "hub_entry_banner_text", "hub_entry_banner_icon_url",
                "progress_consecutive_reward_icon_url", "progress_pre_participated_icon_url", "progress_participated_icon_url",
                "progress_revival_icon_url"}) {
            detail.addProperty(key, "");
        }
        detail.addProperty("daily_reward_amount", 10);
        detail.addProperty("consecutive_reward_amount", completed ? 100 : null);
        detail.addProperty("consecutive_reward_text", "7일 연속 달성!");
        detail.addProperty("consecutive_participate_coin_point_color", "#FFF59E0B");
        detail.addProperty("monetization_banner_enable", true);
        detail.addProperty("banner_w320xh50_placement_id", "lucky-box-w320xh50");
        detail.addProperty("banner_w320xh100_placement_id", "lucky-box-w320xh100");
        JsonArray placements = new JsonArray();
        placements.add("lucky-box-revival");
        detail.add("prioritized_interstitial_ad_placement_ids", placements);
        return detail;
    }

    /** count ads of the unit, each with its own id, a title, a reward and a revenue type (click ads and install ads in turn). */
    private JsonObject ads(Map<String, String> params) {
        int count = Integer.parseInt(params.getOrDefault("count", "1"));
        String unitId = params.getOrDefault("unit_id", "");
        JsonArray ads = new JsonArray();
        for (int i = 0; i < count; i++) {
            int id = nextAdId.getAndIncrement();
            JsonObject ad = new JsonObject();
            ad.addProperty("id", id);
            ad.addProperty("unit_id", unitId);
            ad.addProperty("title", "광고 " + id);
            ad.addProperty("description", "광고 " + id + " 설명");
            ad.addProperty("call_to_action", "참여하기");
            ad.addProperty("reward", 10 * (i + 1));
            ad.addProperty("click_url", "https://ads.example/click/" + id);
            ad.addProperty("revenue_type", i % 2 == 0 ? "cpc" : "cpi");
            ads.add(ad);
        }
        JsonObject body = new JsonObject();
        body.add("ads", ads);
        return body;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
