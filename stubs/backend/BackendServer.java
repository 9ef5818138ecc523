// Stand-in for the app's own backend server (ConveyConfiguration.URL and POINTHOME_URL), which can't be had: a small HTTP server on 127.0.0.1 that keeps accounts, balances, inventories, missions and tickets in memory and answers the paths of app/api/*Api with the JSON of the response class each call names.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Start with {@code BackendServer.start(port)} (0 picks a free port) and point ConveyConfiguration.URL
 * (the manifest's api.domain) at {@link #url()}. BEARER calls carry "NewBearer &lt;token&gt;": the
 * authToken that sign-up or log-in gave, or the sign-in provider's ID token of a registered account
 * (an unsigned JWT whose claims sub, email, email_verified and picture name the account). Failures
 * answer with the status and {code, message, data} body that Convey reads.
 */
public final class BackendServer {
    /** Normal tickets a user pays for one jackpot ticket (InventoryApi.exchangeItem); also ZZAL per ticket of the day's limit. */
    static final int POINTS_PER_TICKET = 4;
    /** The app's number for an open mission; joined, achieved and rewarded follow (5, 6, 7). */
    static final int APP_MISSION_STATUS = 4;
    static final int TICKET_LIMIT = 100;
    static final int JOIN_REWARD = 500;
    static final int RECOMMEND_REWARD = 300;
    static final int NEWS_REWARD = 1;
    static final int ATTENDANCE_REWARD = 10;
    static final String TICKET_ID = "c6ac80022c064d2f81e15c16486155a2";
    /** Item types as the app numbers them (5 gift, 3 random box); a gift card with a pin is gift subtype 1. */
    static final int ITEM_GIFTCARD = 5, ITEM_CULTURELAND = 5, ITEM_REWARD_BOX = 3, GIFT_WITH_PIN = 1;

    interface Route {
        Object handle(Call c) throws Exception;
    }

    static final class Fail extends Exception {
        final int status;
        final JSONObject body;

        Fail(int status, String code, String message, JSONObject data) throws JSONException {
            super(message);
            this.status = status;
            this.body = code == null ? null : new JSONObject().put("code", code).put("message", message).putOpt("data", data);
        }

        Fail(String code, String message) throws JSONException {
            this(400, code, message, null);
        }
    }

    static final class User {
        String userID, zzalID, providerUserID, originProvider, email, photo, phone, nickname, birthDate, location;
        String campaignSource, campaignMedium, campaignContent, deviceIMEI, deviceGoogleAdid, recommender, sponsoring;
        boolean emailVerified, isMarried, signupRewarded, recommendRewarded;
        int gender, zzal, ggul, todayPot, tickets, jackpotTickets, sponsorGiven, sponsorGift;
        LocalDate potDay, attendanceDay;
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<Item> items = new ArrayList<>();
        final List<JSONObject> ledger = new ArrayList<>();
        final Set<String> newsRewarded = new HashSet<>(), offerwallDone = new HashSet<>();
        final Map<String, Integer> missions = new HashMap<>();
    }

    static final class Item {
        String id, itemID, itemName, pinNumber, certNo, thumbnailImageUrl, createDateTime, expireDateTime;
        int itemType, itemSubType, amount, remainAmount;
        boolean isUsed, pinGiven;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, JSONObject> verifications = new HashMap<>();
    private final Map<String, List<JSONObject>> rankings = new HashMap<>();
    private final Map<String, List<JSONObject>> received = new HashMap<>();
    private int sequence;

    private BackendServer(int port) throws IOException, JSONException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        account();
        accountHolds();
        advertising();
        banking();
        ggulAndZzal();
        inventory();
        mission();
        newsShopSponsor();
        pointHome();
        screensB();
    }

    private volatile int lastVersionCode = 1;
    private volatile String lastVersionName = "1.0.0", updateMessage = "";

    public static BackendServer start(int port) throws IOException, JSONException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend on " + server.url());
    }

    /** The base URL, without a trailing slash, since every Api path starts with one. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Announces a newer release in the version check, which the app offers as an optional update. */
    public void publish(int versionCode, String versionName, String message) {
        lastVersionCode = versionCode;
        lastVersionName = versionName;
        updateMessage = message;
    }

    /** What the app sent to a path, e.g. received("POST /stat/event"), oldest first: the query or body as one object. */
    public synchronized List<JSONObject> received(String methodAndPath) {
        return new ArrayList<>(received.getOrDefault(methodAndPath, new ArrayList<>()));
    }

    // ---- Accounts held at log-in (ZA1004 dormant, ZA1049 phone re-verification) until a phone
    // verification for the account succeeds; a test holds one as the server does after a long absence. ----

    private final Map<String, String> holds = new HashMap<>();

    /** Holds an account at log-in with the code ("ZA1004" dormant, "ZA1049" phone re-verification). */
    public synchronized void hold(String userID, String code) {
        holds.put(userID, code);
    }

    private void accountHolds() {
        Route login = routes.get("POST /account/user/login"), confirm = routes.get("PUT /account/user/phone/verification");
        on("POST /account/user/login", c -> {
            User u = byProvider(claims(c.str("accessToken")).optString("sub"));
            String code = u == null ? null : holds.get(u.userID);
            if (code != null) {
                throw new Fail(400, code, code.equals("ZA1004") ? "휴면 계정입니다. 휴대폰 인증 후 이용해 주세요." : "휴대폰 본인인증을 다시 해주세요.",
                        new JSONObject().put("userID", u.userID).put("originProvider", u.originProvider).put("providerUserID", u.providerUserID));
            }
            return login.handle(c);
        });
        on("PUT /account/user/phone/verification", c -> {
            JSONObject v = verifications.get(c.str("verificationID"));
            Object answer = confirm.handle(c);
            holds.remove(v.getString("userID"));
            return answer;
        });
    }

    // ---- plumbing ----

    final class Call {
        final HttpExchange exchange;
        final JSONObject in;

        Call(HttpExchange exchange, JSONObject in) {
            this.exchange = exchange;
            this.in = in;
        }

        String str(String key) {
            return in.optString(key, "");
        }

        int num(String key, int fallback) {
            return in.optInt(key, fallback);
        }

        /** The account that the bearer token names; 401 without one. */
        User me() throws Exception {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("NewBearer ")) {
                String token = auth.substring("NewBearer ".length()).trim();
                User user = tokens.get(token);
                if (user == null) user = byProvider(claims(token).optString("sub"));
                if (user != null) return user;
            }
            throw new Fail(401, null, null, null);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject in = new JSONObject();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) in.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                JSONObject json = new JSONObject(new String(raw, StandardCharsets.UTF_8));
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    in.put(key, json.get(key));
                }
            }
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            received.computeIfAbsent(exchange.getRequestMethod() + " " + path, k -> new ArrayList<>()).add(in);
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) throw new Fail(404, "ZA0404", "없는 요청입니다.", null);
            body = String.valueOf(route.handle(new Call(exchange, in)));
        } catch (Fail f) {
            status = f.status;
            body = f.body == null ? "" : f.body.toString();
        } catch (Exception e) {
            status = 400;
            body = "{\"code\":\"ZA0001\",\"message\":" + JSONObject.quote("잘못된 요청입니다: " + e.getMessage()) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void on(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private String next(String prefix) {
        return prefix + (++sequence);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    /** The claims of an ID token (an unsigned JWT); a token that is no JWT names its subject itself. */
    static JSONObject claims(String token) throws JSONException {
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            try {
                return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // not a JWT: falls through
            }
        }
        return new JSONObject().put("sub", token);
    }

    private User byProvider(String providerUserID) {
        for (User u : users.values()) if (u.providerUserID.equals(providerUserID)) return u;
        return null;
    }

    private User byNickname(String nickname) {
        for (User u : users.values()) if (nickname.equals(u.nickname)) return u;
        return null;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    private JSONObject session(User u) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return new JSONObject().put("userID", u.userID).put("zzalID", u.zzalID).put("authToken", token);
    }

    /** Moves the user's zzal by delta (negative to spend) and writes it to the ledger. */
    private void zzal(User u, int delta, String subject) throws JSONException, Fail {
        if (delta < 0 && u.zzal + delta < 0) throw new Fail("ZA2001", "ZZAL이 부족합니다.");
        u.zzal += delta;
        u.ledger.add(new JSONObject().put("zzal", Math.abs(delta)).put("balance", u.zzal).put("type", delta >= 0 ? 1 : 2)
                .put("relationType", 0).put("subject", subject).put("description", subject).put("createDateTime", now()));
    }

    /** A landing link as the app reads it (LandingInfo): the screen's landing code and its value. */
    private static String landing(String type, String value) {
        return "zzal://landing?type=" + type + "&value=" + value;
    }

    private Item item(User u, String id) throws JSONException, Fail {
        for (Item i : u.items) if (i.id.equals(id)) return i;
        throw new Fail("ZA3001", "없는 아이템입니다.");
    }

    private Item addItem(User u, String itemID, String name, int type, int amount) {
        Item i = new Item();
        i.id = next("inv-");
        i.itemID = itemID;
        i.itemName = name;
        i.itemType = type;
        i.itemSubType = type == ITEM_GIFTCARD ? GIFT_WITH_PIN : 0;
        i.amount = amount;
        i.remainAmount = amount;
        i.pinNumber = String.format("%012d", Math.abs(i.id.hashCode() * 7919L) % 1_000_000_000_000L);
        i.certNo = "C" + sequence;
        i.thumbnailImageUrl = "";
        i.createDateTime = now();
        i.expireDateTime = Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString();
        u.items.add(i);
        return i;
    }

    private static JSONObject itemJson(Item i) throws JSONException {
        return new JSONObject().put("inventoryItemID", i.id).put("itemID", i.itemID).put("itemName", i.itemName)
                .put("itemType", i.itemType).put("itemSubType", i.itemSubType).put("amount", i.amount)
                .put("remainAmount", i.remainAmount).put("isUsed", i.isUsed).put("pinNumber", i.pinGiven || !pinOnRequest(i) ? i.pinNumber : "")
                .putOpt("couponBasicInfo", i.itemType == ITEM_COUPON ? couponInfo(i) : null)
                .put("certNo", i.certNo).put("thumbnailImageUrl", i.thumbnailImageUrl).put("count", 1).put("bulk", false)
                .put("createDateTime", i.createDateTime).put("expireDateTime", i.expireDateTime);
    }

    private static JSONObject find(JSONArray list, String key, String value) throws JSONException, Fail {
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optString(key).equals(value)) return list.getJSONObject(i);
        throw new Fail("ZA0001", "없는 " + key + "입니다.");
    }

    private static JSONArray filter(JSONArray list, String key, Object value) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) if (String.valueOf(list.getJSONObject(i).opt(key)).equals(String.valueOf(value))) out.put(list.getJSONObject(i));
        return out;
    }

    private static JSONArray page(JSONArray list, int offset, int limit) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = Math.max(offset, 0); i < list.length() && out.length() < limit; i++) out.put(list.get(i));
        return out;
    }

    // ---- the server's own data (catalogues that its answers are computed from) ----

    private final JSONArray terms = new JSONArray()
            .put(new JSONObject().put("termsID", "terms-1").put("type", 1).put("content", "서비스 이용약관").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""))
            .put(new JSONObject().put("termsID", "terms-2").put("type", 2).put("content", "개인정보 처리방침").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""))
            .put(new JSONObject().put("termsID", "terms-3").put("type", 3).put("content", "위치정보 이용약관").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""))
            .put(new JSONObject().put("termsID", "terms-4").put("type", 4).put("content", "마케팅 정보 수신 동의").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""))
            .put(new JSONObject().put("termsID", "terms-5").put("type", 5).put("content", "문의 응대를 위한 개인정보 수집 동의").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""))
            .put(new JSONObject().put("termsID", "terms-6").put("type", 6).put("content", "이벤트 및 혜택 알림 동의").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""))
            .put(new JSONObject().put("termsID", "terms-7").put("type", 7).put("content", "개인정보 처리방침").put("changes", "").put("announceDate", "2024-01-01T00:00:00Z").put("applyDate", "2024-01-08T00:00:00Z").put("expireDate", ""));
    private final JSONArray withdrawReasons = new JSONArray()
            .put(new JSONObject().put("reason", "사용 빈도가 낮아요").put("reasonKey", "LOW_USE"))
            .put(new JSONObject().put("reason", "적립이 어려워요").put("reasonKey", "HARD_TO_EARN"))
            .put(new JSONObject().put("reason", "다른 계정으로 다시 가입할래요").put("reasonKey", "REJOIN"))
            .put(new JSONObject().put("reason", "기타").put("reasonKey", "ETC"));
    /** A banner's picture, handed inline: a small solid image. */
    private static final String BANNER_IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAECAIAAAAI1ii7AAAAEUlEQVR42mMI8nlCEmIYfBoAz2BggVC2ohcAAAAASUVORK5CYII=";
    /** spaceType is the banner type the screens ask for (BannerType: 4 main, 6 roulette, 7 inventory, 8 mission, 9 payback, 10 ggullet, 11 sponsor, 12 game portal). */
    private final JSONArray banners = new JSONArray()
            .put(new JSONObject().put("advertiseID", "banner-1").put("spaceType", 4).put("title", "메인 배너").put("imageUrl", "").put("popupImageUrl", "").put("backgroundColor", "#3F51B5").put("landingUrl", landing("101201", "")))
            .put(new JSONObject().put("advertiseID", "banner-2").put("spaceType", 12).put("title", "게임 배너").put("imageUrl", "").put("popupImageUrl", "").put("backgroundColor", "#009688").put("landingUrl", landing("102800", "")))
            .put(new JSONObject().put("advertiseID", "banner-3").put("spaceType", 6).put("title", "룰렛 배너").put("imageUrl", BANNER_IMAGE).put("popupImageUrl", "").put("backgroundColor", "#E91E63").put("landingUrl", landing("101801", "")))
            .put(new JSONObject().put("advertiseID", "banner-4").put("spaceType", 9).put("title", "짤 사용 배너").put("imageUrl", BANNER_IMAGE).put("popupImageUrl", "").put("backgroundColor", "#524CE4").put("landingUrl", landing("100501", "")))
            .put(new JSONObject().put("advertiseID", "banner-5").put("spaceType", 10).put("title", "꿀렛 배너").put("imageUrl", BANNER_IMAGE).put("popupImageUrl", "").put("backgroundColor", "#FF9800").put("landingUrl", landing("102301", "")))
            .put(new JSONObject().put("advertiseID", "banner-6").put("spaceType", 11).put("title", "후원 배너").put("imageUrl", BANNER_IMAGE).put("popupImageUrl", "").put("backgroundColor", "#4CAF50").put("landingUrl", landing("103300", "")))
            .put(new JSONObject().put("advertiseID", "banner-7").put("spaceType", 7).put("title", "보관함 배너").put("imageUrl", BANNER_IMAGE).put("popupImageUrl", "").put("backgroundColor", "#795548").put("landingUrl", landing("101801", "")))
            .put(new JSONObject().put("advertiseID", "banner-8").put("spaceType", 8).put("title", "미션 배너").put("imageUrl", BANNER_IMAGE).put("popupImageUrl", "").put("backgroundColor", "#607D8B").put("landingUrl", landing("100501", "")));
    private final JSONArray providers = new JSONArray()
            .put(new JSONObject().put("offerwallKey", "tnk").put("name", "TNK").put("version", 1))
            .put(new JSONObject().put("offerwallKey", "nas").put("name", "NAS").put("version", 1))
            // the Gad ("gpa") and AdSync ("adsync") offerwalls
            .put(new JSONObject().put("offerwallKey", "gpa").put("name", "GPA").put("version", 1))
            .put(new JSONObject().put("offerwallKey", "adsync").put("name", "AdSync").put("version", 1))
            // the other walls that the provider list opens (ProductExternalActivity.openProvider)
            .put(new JSONObject().put("offerwallKey", "vellezo").put("name", "Vellezo").put("version", 1))
            .put(new JSONObject().put("offerwallKey", "appall").put("name", "AppAll").put("version", 1))
            .put(new JSONObject().put("offerwallKey", "flex").put("name", "Flex").put("version", 1))
            .put(new JSONObject().put("offerwallKey", "aline").put("name", "ALine").put("version", 1))
            .put(new JSONObject().put("offerwallKey", "iscreen").put("name", "iScreen").put("version", 1));
    private final JSONArray offerwalls = new JSONArray()
            .put(new JSONObject().put("advertiseID", "ad-1").put("offerwallID", "ow-1").put("title", "앱 설치하기").put("thumbnail", "").put("advertiseType", 1).put("actionDescription", "설치 후 실행").put("achievementReward", 50).put("userGuide", "").put("packageName", "com.example.app").put("partnerID", "p-1").put("providerAdvertiseID", "pa-1"))
            .put(new JSONObject().put("advertiseID", "ad-2").put("offerwallID", "ow-2").put("title", "스토어 찜하기").put("thumbnail", "").put("advertiseType", 13).put("actionDescription", "스토어 찜").put("achievementReward", 20).put("userGuide", "").put("packageName", "").put("partnerID", "p-2").put("providerAdvertiseID", "pa-2")
                    .put("additionalContents", new JSONObject().put("version", "1").put("actionType", "store_zzim").put("landingUrl", "https://store.example/1").put("zzimType", 1).put("productCode", "P1").put("storeID", "S1")));
    private final JSONArray banks = new JSONArray()
            .put(new JSONObject().put("bankCode", "004").put("bankName", "국민은행"))
            .put(new JSONObject().put("bankCode", "088").put("bankName", "신한은행"))
            .put(new JSONObject().put("bankCode", "020").put("bankName", "우리은행"));
    /** Games as the game screens read them: gameType 5 (the list the app asks for), status 3 open, landing codes of their screens. */
    private final JSONArray games = new JSONArray()
            .put(new JSONObject().put("gameID", "game-1").put("gameName", "룰렛").put("gameType", 5).put("cost", 600).put("tickets", 1).put("status", 3).put("imageUrl", "").put("landingUrl", landing("102804", "game-1")).put("title", "룰렛").put("subTitle", "돌려서 받기").put("description", "룰렛을 돌려 ZZAL을 받아요").put("photoUrl", ""))
            .put(new JSONObject().put("gameID", "game-2").put("gameName", "찰로또").put("gameType", 5).put("cost", 0).put("status", 3).put("imageUrl", "").put("landingUrl", landing("103001", "game-2")).put("title", "찰로또").put("subTitle", "무료 추첨").put("description", "매일 한 번 무료 추첨").put("photoUrl", ""))
            .put(new JSONObject().put("gameID", "game-3").put("gameName", "노멀 룰렛").put("gameType", 5).put("cost", 4).put("tickets", 3).put("status", 3).put("imageUrl", "").put("landingUrl", landing("103502", "game-3")).put("title", "노멀 룰렛").put("subTitle", "노멀티켓 3장으로 돌리기").put("description", "노멀티켓으로 ZZAL을 받아요").put("photoUrl", ""));
    /** A game's rewards by grade: zzal paid and the text shown. */
    private static final int[] GRADE_ZZAL = {0, 100, 30, 10, 1};
    /** The honey tickets (the normal tickets the GGullet games take) that the honey-ticket roulette pays by grade. */
    private static final int[] GRADE_TICKETS = {0, 10, 5, 2, 1};
    /** The game type of the GGul picks (GGultem): the picks list and its rankings; a pick is paid in honey (GGUL). */
    static final int PICK_TYPE = 7;
    private final JSONArray quests = new JSONArray()
            .put(new JSONObject().put("questID", "quest-1").put("name", "첫 걸음").put("questType", 1).put("guide", "미션을 완료해 보상을 받으세요").put("description", "처음 시작하는 분을 위한 미션").put("rewardDescription", "상자 1개").put("landingUrl", landing("102201", ""))
                    .put("missions", new JSONArray()
                            .put(new JSONObject().put("missionID", "mission-1").put("title", "뉴스 읽기").put("description", "뉴스 1개 읽기").put("rewardDescription", "상자 1개").put("landingUrl", landing("103700", "")).put("itemName", "ZZAL 상자").put("itemCount", 1))
                            .put(new JSONObject().put("missionID", "mission-2").put("title", "게임 참여").put("description", "게임 1회 참여").put("rewardDescription", "상자 1개").put("landingUrl", landing("102800", "")).put("itemName", "ZZAL 상자").put("itemCount", 1))));
    private final JSONArray news = new JSONArray();
    private final JSONArray products = new JSONArray()
            .put(new JSONObject().put("productID", "cl-500").put("title", "컬쳐랜드 500원").put("imageUrl", "").put("price", 500))
            .put(new JSONObject().put("productID", "cl-1000").put("title", "컬쳐랜드 1천원").put("imageUrl", "").put("price", 1000))
            .put(new JSONObject().put("productID", "cl-5000").put("title", "컬쳐랜드 5천원").put("imageUrl", "").put("price", 5000));
    private final JSONArray officials = new JSONArray()
            .put(new JSONObject().put("officialID", "official-1").put("userID", "").put("nickname", "공식 후원처").put("secondNickname", "나눔 재단").put("photo", "").put("contents", "함께 나누는 후원").put("subContents", "매달 함께 나눠요").put("officialType", 1).put("isNew", 0));
    /** The sub menus' rows by menu type; each lands where its landingUrl's type and value say. */
    private final JSONArray menus = new JSONArray()
            .put(menu("ZZAL_USE", "기프티콘", "ZZAL로 기프티콘 사기", "100501"))
            .put(menu("ZZAL_USE", "편의점", "편의점 바코드로 쓰기", "103100"))
            .put(menu("ZZAL_USE", "후원하기", "ZZAL로 후원하기", "103300"))
            .put(menu("ZZAL_ACCUMULATE", "미션", "미션하고 상자 받기", "102201"))
            .put(menu("ZZAL_ACCUMULATE", "뉴스픽", "뉴스 읽고 꿀 받기", "103700"))
            .put(menu("ZZAL_ACCUMULATE", "충전소", "앱 설치하고 적립", "100210"))
            .put(menu("ZZAL_GAME", "찰로또", "무료 추첨", "103000"))
            .put(menu("ZZAL_GAME", "룰렛", "돌려서 받기", "103500"));

    private static JSONObject menu(String menuType, String subject, String description, String landingType) throws JSONException {
        return new JSONObject().put("menuType", menuType).put("subject", subject).put("description", description)
                .put("imageUrl", "").put("landingUrl", "zzal://landing?type=" + landingType + "&value=");
    }

    private final JSONArray notices = new JSONArray()
            .put(new JSONObject().put("noticeID", "notice-1").put("subject", "서비스 오픈").put("body", "ZZAL 서비스가 시작되었습니다.").put("lastUpdateDateTime", "2024-01-01T00:00:00Z"))
            .put(new JSONObject().put("noticeID", "notice-2").put("subject", "점검 안내").put("body", "정기 점검이 있습니다.").put("lastUpdateDateTime", "2024-02-01T00:00:00Z"));

    {
        String[] categories = {"연예", "스포츠", "경제"};
        for (int i = 1; i <= 24; i++) {
            news.put(new JSONObject().put("newsID", "news-" + i).put("title", "뉴스 " + i).put("link", "https://news.example/" + i)
                    .put("description", "뉴스 " + i + " 요약").put("imgUrl", "").put("author", "기자").put("pubDate", "2024-01-01 00:00:00")
                    .put("category", categories[i % categories.length]));
        }
    }

    // ---- AccountApi ----

    private void account() {
        on("GET /account/terms", c -> c.in.has("type") && c.num("type", 0) > 0 ? filter(terms, "type", c.num("type", 0)) : terms);
        on("GET /account/user/profile/nickname", c -> {
            String nick = c.str("nickname").trim();
            boolean free = !nick.isEmpty() && nick.length() <= 10 && byNickname(nick) == null;
            return new JSONObject().put("result", free ? "AVAILABLE" : "UNAVAILABLE");
        });
        on("GET /account/user/recommend/nickname", c -> new JSONObject().put("needReward", c.me().recommender == null));
        on("GET /account/user/resource", c -> {
            User u = c.me();
            JSONArray settings = new JSONArray();
            for (Map.Entry<String, String> e : u.settings.entrySet()) settings.put(new JSONObject().put("settingKey", e.getKey()).put("value", e.getValue()));
            return new JSONObject().put("email", u.email)
                    .put("profile", new JSONObject().put("nickname", u.nickname).put("gender", u.gender).put("isMarried", u.isMarried)
                            .put("birthDate", u.birthDate).put("location", u.location).put("photo", u.photo).put("lastUpdateDateTime", now()))
                    .put("settings", settings)
                    .put("registerHistory", new JSONObject().put("campaignSource", u.campaignSource).put("campaignMedium", u.campaignMedium)
                            .put("campaignContent", u.campaignContent).put("phoneNumber", u.phone).put("deviceIMEI", u.deviceIMEI)
                            .put("deviceGoogleAdid", u.deviceGoogleAdid).put("registrationCount", 1))
                    .put("reward", new JSONObject().put("signup", new JSONObject().put("isRewarded", u.signupRewarded))
                            .put("recommend", new JSONObject().put("isRewarded", u.recommendRewarded)));
        });
        on("GET /account/user/reward", c -> {
            User u = users.containsKey(c.str("userID")) ? users.get(c.str("userID")) : byPhone(c.str("phone"));
            if (u == null) return new JSONObject().put("isRewarded", false);
            boolean rewarded = c.num("rewardType", 1) == 2 ? u.recommendRewarded : u.signupRewarded;
            return new JSONObject().put("isRewarded", rewarded).put("userID", u.userID).put("originProvider", u.originProvider).put("providerUserID", u.providerUserID);
        });
        on("GET /account/user/token", c -> {
            User u = c.me();
            return new JSONObject().put("userID", u.userID).put("zzalID", u.zzalID);
        });
        on("GET /account/user/withdraw/reasonlist", c -> {
            c.me();
            return withdrawReasons;
        });
        on("GET /account/version", c -> new JSONObject().put("minVersionCode", 1).put("minVersionName", "1.0.0").put("lastVersionCode", lastVersionCode)
                .put("lastVersionName", lastVersionName).put("description", "").put("forceUpdateMessage", "").put("optionalUpdateMessage", updateMessage));
        on("POST /account/user", c -> {
            String provider = c.str("providerUserID");
            if (provider.isEmpty()) throw new Fail("ZA0001", "가입 정보가 없습니다.");
            if (byProvider(provider) != null) throw new Fail(409, "ZA1002", "이미 가입된 계정입니다.", null);
            String nick = c.str("nickname").trim();
            if (!nick.isEmpty() && byNickname(nick) != null) throw new Fail("ZA1010", "이미 사용중인 닉네임입니다.");
            User u = new User();
            u.userID = next("user-");
            u.zzalID = next("zzal-");
            u.providerUserID = provider;
            u.originProvider = c.str("originProvider");
            u.email = c.str("email");
            u.emailVerified = c.in.optBoolean("emailVerified");
            u.photo = c.str("photoURL");
            u.phone = c.str("phone");
            u.nickname = nick;
            u.gender = c.num("gender", 0);
            u.birthDate = c.str("birthDate");
            u.isMarried = c.in.optBoolean("isMarried");
            u.location = c.str("location");
            u.deviceGoogleAdid = c.str("deviceGoogleAdid");
            u.campaignSource = c.str("campaignSource");
            u.campaignMedium = c.str("campaignMedium");
            u.campaignContent = c.str("campaignContent");
            u.settings.put("isPromotionAgree", String.valueOf(c.in.optBoolean("isPromotionAgree")));
            // One sign-up reward per phone number.
            boolean phoneRewarded = false;
            for (User other : users.values()) phoneRewarded |= !u.phone.isEmpty() && u.phone.equals(other.phone) && other.signupRewarded;
            users.put(u.userID, u);
            if (!phoneRewarded) {
                zzal(u, JOIN_REWARD, "가입 보상");
                u.signupRewarded = true;
            }
            return session(u);
        });
        on("POST /account/user/login", c -> {
            JSONObject claims = claims(c.str("accessToken"));
            User u = byProvider(claims.optString("sub"));
            if (u == null) {
                throw new Fail(400, "ZA1003", "가입되지 않은 계정입니다.", new JSONObject().put("userID", "")
                        .put("originProvider", c.str("originProvider")).put("providerUserID", claims.optString("sub"))
                        .put("email", claims.optString("email")).put("emailVerified", claims.optBoolean("email_verified"))
                        .put("photo", claims.optString("picture")));
            }
            return session(u);
        });
        on("POST /account/user/phone/verification", c -> {
            String id = next("verify-");
            verifications.put(id, new JSONObject().put("phone", c.str("phone")).put("code", String.format("%06d", (id.hashCode() & 0x7fffffff) % 1_000_000)).put("userID", c.str("userID")));
            return new JSONObject().put("verificationID", id);
        });
        on("PUT /account/user/phone/verification", c -> {
            JSONObject v = verifications.get(c.str("verificationID"));
            if (v == null || !v.getString("phone").equals(c.str("phone")) || !v.getString("code").equals(c.str("code"))) {
                throw new Fail("ZA1050", "인증번호가 맞지 않습니다.");
            }
            verifications.remove(c.str("verificationID"));
            User holder = byPhone(c.str("phone"));
            return new JSONObject().put("isInUsePhone", holder != null && !holder.userID.equals(v.getString("userID")));
        });
        on("POST /account/user/recommend", c -> {
            User u = c.me();
            String who = c.str("recommender");
            User recommender = c.num("recommendType", 1) == 2 ? users.get(who) : byNickname(who);
            if (recommender == null || recommender == u) throw new Fail("ZA1080", "추천인을 찾을 수 없습니다.");
            if (u.recommender != null) throw new Fail("ZA1081", "이미 추천인을 등록했습니다.");
            u.recommender = recommender.userID;
            u.recommendRewarded = true;
            zzal(u, RECOMMEND_REWARD, "추천인 등록 보상");
            zzal(recommender, RECOMMEND_REWARD, "친구 추천 보상");
            return new JSONObject().put("success", true);
        });
        on("POST /account/user/withdraw/member", c -> {
            User u = c.me();
            users.remove(u.userID);
            tokens.values().removeIf(t -> t == u);
            return new JSONObject();
        });
        on("PUT /account/user/device", c -> {
            User u = c.me();
            if (c.in.has("deviceGoogleAdid")) u.deviceGoogleAdid = c.str("deviceGoogleAdid");
            if (c.in.has("deviceIMEI")) u.deviceIMEI = c.str("deviceIMEI");
            return new JSONObject();
        });
        on("PUT /account/user/profile", c -> {
            User u = c.me();
            String field = c.str("field"), value = c.str("value");
            switch (field) {
                case "nickname":
                    User holder = byNickname(value);
                    if (holder != null && holder != u) throw new Fail("ZA1010", "이미 사용중인 닉네임입니다.");
                    u.nickname = value;
                    break;
                case "gender": u.gender = c.num("value", 0); break;
                case "birthDate": u.birthDate = value; break;
                case "isMarried": u.isMarried = c.in.optBoolean("value"); break;
                case "location": u.location = value; break;
                case "photo": u.photo = value; break;
                default: throw new Fail("ZA0001", "바꿀 수 없는 항목입니다: " + field);
            }
            return new JSONObject();
        });
        on("PUT /account/user/setting", c -> {
            c.me().settings.put(c.str("settingKey"), c.str("value"));
            return new JSONObject();
        });
    }

    // ---- AdvertisingApi, ContactRewardApi ----

    private void advertising() {
        on("GET /advertising/banner", c -> {
            c.me();
            JSONArray space = filter(banners, "spaceType", c.num("spaceType", 0));
            if (space.length() == 0) throw new Fail(404, "ZA4040", "배너가 없습니다.", null);
            return space.getJSONObject(0);
        });
        on("GET /advertising/offerwall/external/providers", c -> providers);
        on("GET /advertising/offerwall/external/user/providers", c -> {
            User u = c.me();
            JSONArray out = new JSONArray();
            for (int i = 0; i < providers.length(); i++) {
                String key = providers.getJSONObject(i).getString("offerwallKey");
                if (!"false".equals(u.settings.get("offerwall_" + key))) out.put(providers.get(i));
            }
            return out;
        });
        on("POST /advertising/banner/action", c -> {
            c.me();
            JSONObject banner = find(banners, "advertiseID", c.str("advertiseID"));
            return new JSONObject().put("actionID", next("action-")).put("landingUrl", banner.getString("landingUrl"));
        });
        Route action = c -> {
            User u = c.me();
            JSONObject ad = find(offerwalls, "advertiseID", c.str("advertiseID"));
            String path = c.exchange.getRequestURI().getPath();
            if (path.endsWith("/complete")) {
                if (!u.offerwallDone.add(ad.getString("advertiseID"))) throw new Fail("ZA2101", "이미 참여한 광고입니다.");
                zzal(u, ad.getInt("achievementReward"), ad.getString("title"));
            }
            JSONObject extra = ad.optJSONObject("additionalContents");
            return new JSONObject().put("actionID", next("action-")).put("landingUrl", extra == null ? "" : extra.optString("landingUrl"));
        };
        on("POST /advertising/offerwall/participate", action);
        on("POST /advertising/offerwall/install", action);
        on("POST /advertising/offerwall/complete", action);
        on("POST /advertising/offerwall/view", c -> {
            User u = c.me();
            JSONObject ad = new JSONObject(find(offerwalls, "advertiseID", c.str("advertiseID")).toString());
            boolean done = u.offerwallDone.contains(ad.getString("advertiseID"));
            return ad.put("status", done ? 1 : 0).put("lastAction", done ? 3 : -1);
        });
        on("POST /advertising/offerwall/contact", c -> {
            User u = c.me();
            if (c.str("phone").isEmpty()) throw new Fail("ZA0001", "연락처를 입력해 주세요.");
            find(offerwalls, "advertiseID", c.str("advertiseID"));
            u.settings.put("contact_" + c.str("advertiseID"), c.str("phone"));
            return new JSONObject();
        });
        on("GET /support/notices", c -> page(notices, c.num("offset", 0), c.num("limit", 30)));
        on("GET /support/notice", c -> find(notices, "noticeID", c.str("noticeID")));
        on("GET /support/menus", c -> {
            c.me();
            return filter(menus, "menuType", c.str("menuType"));
        });
    }

    // ---- BankingApi ----

    private void banking() {
        on("GET /banking/banks", c -> banks);
        on("GET /banking/exchangeRate", c -> new JSONObject().put("exchangeRate", 1.0));
        on("GET /banking/account", c -> {
            User u = c.me();
            boolean known = filter(banks, "bankCode", c.str("bankCode")).length() > 0 && c.str("accountNumber").matches("\\d{6,16}");
            return new JSONObject().put("owner", known ? u.nickname : "").put("success", known).put("message", known ? "" : "계좌를 확인할 수 없습니다.");
        });
        on("POST /banking/transfer", c -> {
            User u = c.me();
            if (filter(banks, "bankCode", c.str("bankCode")).length() == 0) throw new Fail("ZA2201", "은행을 확인해 주세요.");
            int amount = c.num("amount", 0), commission = c.num("commission", 0);
            if (amount <= 0) throw new Fail("ZA0001", "금액을 확인해 주세요.");
            zzal(u, -(amount + commission), "계좌 이체");
            return new JSONObject().put("owner", c.str("owner")).put("success", true).put("message", "");
        });
    }

    // ---- GgulApi, QuestApi, HistoryApi ----

    private void ggulAndZzal() {
        on("GET /ggul/balance", c -> {
            User u = c.me();
            if (!today().equals(u.potDay)) u.todayPot = 0;
            return new JSONObject().put("balance", u.ggul).put("todayGGULPot", u.todayPot);
        });
        on("POST /ggul/pot", c -> {
            User u = c.me();
            if (!today().equals(u.potDay)) {
                u.potDay = today();
                u.todayPot = 0;
            }
            u.todayPot++;
            u.ggul++;
            return new JSONObject().put("todayGGULPot", u.todayPot);
        });
        on("POST /quest/attendance/zzal", c -> {
            User u = users.get(c.str("zzalUserID"));
            if (u == null) throw new Fail("ZA0001", "없는 사용자입니다.");
            if (today().equals(u.attendanceDay)) throw new Fail("ZA2301", "오늘은 이미 출석했습니다.");
            u.attendanceDay = today();
            zzal(u, ATTENDANCE_REWARD, "출석 보상");
            return new JSONObject();
        });
        // AnalyticsLogger: the events are kept in what the server received.
        on("POST /stat/event", c -> new JSONObject());
        on("POST /stat/user/event", c -> new JSONObject());
        on("GET /zzal/balance", c -> new JSONObject().put("balance", c.me().zzal));
        on("GET /zzal/transactions", c -> {
            User u = c.me();
            JSONArray all = new JSONArray();
            // Newest first; a date (yyyy-MM-dd, UTC) keeps that day's entries only.
            for (int i = u.ledger.size() - 1; i >= 0; i--) {
                if (u.ledger.get(i).getString("createDateTime").startsWith(c.str("date"))) all.put(u.ledger.get(i));
            }
            int count = c.num("count", 7);
            return new JSONObject().put("totalCount", all.length()).put("zzalTransactions", page(all, (c.num("page", 1) - 1) * count, count));
        });
    }

    // ---- InventoryApi ----

    private void inventory() {
        on("GET /inventory/cvs/items", c -> {
            JSONArray out = new JSONArray();
            for (Item i : c.me().items) if (i.itemType == c.num("itemType", ITEM_GIFTCARD)) out.put(itemJson(i).put("expiresMinutes", 30 * 24 * 60));
            return out;
        });
        on("GET /inventory/item", c -> itemJson(item(c.me(), c.str("inventoryItemID"))));
        on("GET /inventory/item/count", c -> {
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (Item i : c.me().items) if (!i.isUsed && (c.num("itemType", 0) == 0 || i.itemType == c.num("itemType", 0))) counts.merge(i.itemType, 1, Integer::sum);
            JSONArray out = new JSONArray();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) out.put(new JSONObject().put("itemType", e.getKey()).put("itemSubType", 0).put("itemCount", e.getValue()));
            return out;
        });
        on("GET /inventory/item/giftcardBalance", c -> {
            Item i = item(c.me(), c.str("inventoryItemID"));
            if (!i.pinNumber.equals(c.str("pinNumber"))) throw new Fail("ZA3002", "핀번호가 맞지 않습니다.");
            return new JSONObject().put("balance", i.remainAmount);
        });
        on("GET /inventory/item/ticket", c -> {
            if (!TICKET_ID.equals(c.str("ticketID"))) throw new Fail("ZA3003", "없는 티켓입니다.");
            User u = c.me();
            return new JSONObject().put("ticketID", TICKET_ID).put("ticketCount", u.tickets).put("ticketLimitCount", Math.min(TICKET_LIMIT, u.zzal / POINTS_PER_TICKET));
        });
        on("GET /inventory/items", c -> {
            List<Item> mine = c.me().items;
            int start = 0;
            for (int k = 0; k < mine.size(); k++) if (mine.get(k).id.equals(c.str("itemID"))) start = k + 1;
            JSONArray out = new JSONArray();
            for (Item i : mine.subList(start, mine.size())) if (i.itemType == c.num("itemType", i.itemType)) out.put(itemJson(i));
            return page(out, c.num("offset", 0), c.num("limit", 20));
        });
        on("POST /inventory/item/exchange", c -> {
            User u = c.me();
            int quantity = c.num("quantity", 0);
            // A jackpot ticket is paid with POINTS_PER_TICKET normal tickets (the exchange screen's balance).
            if (quantity <= 0 || u.tickets < quantity * POINTS_PER_TICKET) throw new Fail("ZA3004", "교환할 수 없는 수량입니다.");
            u.tickets -= quantity * POINTS_PER_TICKET;
            u.jackpotTickets += quantity;
            return new JSONObject();
        });
        Route give = c -> {
            Item i = item(c.me(), c.str("inventoryItemID"));
            if (i.isUsed) throw new Fail("ZA3005", "이미 사용한 아이템입니다.");
            // Hands the pin out; using the item is a step of its own (PUT /inventory/item/use/complete).
            i.pinGiven = true;
            return itemJson(i);
        };
        on("POST /inventory/item/giveCoupon", give);
        on("POST /inventory/item/giveGiftCard", give);
        on("POST /inventory/item/ticket", c -> {
            if (!TICKET_ID.equals(c.str("ticketID"))) throw new Fail("ZA3003", "없는 티켓입니다.");
            // The ticket screen earns one normal ticket per filled ticket, up to the day's limit.
            User u = c.me();
            if (u.tickets >= Math.min(TICKET_LIMIT, u.zzal / POINTS_PER_TICKET)) throw new Fail("ZA3006", "오늘 받을 수 있는 티켓을 모두 받았어요.");
            u.tickets++;
            return new JSONObject();
        });
        on("POST /inventory/item/use", c -> {
            User u = c.me();
            Item i = item(u, c.str("inventoryItemID"));
            if (i.isUsed) throw new Fail("ZA3005", "이미 사용한 아이템입니다.");
            i.isUsed = true;
            if (i.itemType == ITEM_REWARD_BOX) zzal(u, i.amount, i.itemName);
            return new JSONObject().put("rewardID", i.id).put("rewardText", i.amount + " ZZAL").put("rewardImageUrl", "")
                    .put("rewardGrade", 0).put("isDisplayRanking", 0).put("animationType", 0);
        });
        on("PUT /inventory/item/use/cancelComplete", c -> {
            for (User u : users.values()) for (Item i : u.items) if (i.id.equals(c.str("inventoryItemID"))) i.isUsed = false;
            return new JSONObject();
        });
        on("PUT /inventory/item/use/complete", c -> {
            for (User u : users.values()) for (Item i : u.items) if (i.id.equals(c.str("inventoryItemID"))) i.isUsed = true;
            return new JSONObject();
        });
    }

    // ---- MissionApi ----

    private void mission() {
        on("POST /mission/cvs/giftcard", c -> {
            User u = c.me();
            int won = c.num("won", 0);
            if (won <= 0) throw new Fail("ZA0001", "금액을 확인해 주세요.");
            zzal(u, -won, "편의점 상품권");
            Item i = addItem(u, "cvs", "편의점 상품권 " + won + "원", ITEM_GIFTCARD, won);
            return new JSONObject().put("inventoryItemID", i.id).put("pinNumber", i.pinNumber).put("certNo", i.certNo);
        });
        on("DELETE /mission/cvs/giftcard", c -> {
            User u = c.me();
            Item i = item(u, c.str("inventoryItemID"));
            if (i.isUsed) throw new Fail("ZA3005", "이미 사용한 아이템입니다.");
            u.items.remove(i);
            zzal(u, i.amount, "편의점 상품권 취소");
            return new JSONObject().put("inventoryItemID", i.id).put("pinNumber", i.pinNumber).put("certNo", i.certNo);
        });
        on("GET /mission/game", c -> {
            JSONObject g = find(games, "gameID", c.str("gameID"));
            return new JSONObject().put("gameName", g.getString("gameName")).put("status", g.getInt("status"));
        });
        on("GET /mission/game/pick", c -> pick(c.me(), find(games, "gameID", c.str("gameID"))));
        on("GET /mission/game/picks", c -> {
            User u = c.me();
            JSONArray out = new JSONArray(), picks = filter(games, "gameType", PICK_TYPE);
            for (int i = 0; i < picks.length(); i++) out.put(pick(u, picks.getJSONObject(i)));
            return out;
        });
        on("GET /mission/game/pick/promotion", c -> {
            JSONArray kind = filter(games, "cost", c.num("promotionType", 1) == 1 ? 0 : 10);
            JSONObject g = (kind.length() > 0 ? kind : games).getJSONObject(0);
            return new JSONObject().put("gameID", g.getString("gameID")).put("promotionImageUrl", g.getString("imageUrl"));
        });
        on("GET /mission/game/ranking", c -> page(ranking(c.str("gameID")), c.num("offset", 0), c.num("limit", 20)));
        on("GET /mission/game/ranking/type", c -> {
            JSONArray out = new JSONArray();
            JSONArray typed = filter(games, "gameType", c.num("gameType", 0));
            for (int i = 0; i < typed.length(); i++) {
                JSONArray r = ranking(typed.getJSONObject(i).getString("gameID"));
                for (int k = 0; k < r.length(); k++) out.put(r.get(k));
            }
            return out;
        });
        on("GET /mission/games", c -> {
            c.me();
            return filter(games, "gameType", c.num("gameType", 0));
        });
        on("POST /mission/game/participate", c -> {
            User u = c.me();
            JSONObject g = find(games, "gameID", c.str("gameID"));
            // A game played with normal tickets ("tickets" a play) takes them too.
            if (u.tickets < g.optInt("tickets")) throw new Fail("ZA7146", "노멀티켓이 부족합니다.");
            if (g.getInt("gameType") == PICK_TYPE) {
                if (u.ggul < g.getInt("cost")) throw new Fail("ZA7147", "꿀이 부족합니다.");
                u.ggul -= g.getInt("cost");
            } else zzal(u, -g.getInt("cost"), g.getString("gameName") + " 참여");
            u.tickets -= g.optInt("tickets");
            List<JSONObject> records = rankings.computeIfAbsent(g.getString("gameID"), k -> new ArrayList<>());
            // The grade follows the game's participation count: every 10th play wins grade 1, every 5th grade 2.
            int n = records.size() + 1, grade = n % 10 == 0 ? 1 : n % 5 == 0 ? 2 : n % 2 == 0 ? 3 : 4;
            // A prize game (screensB) hands out its item instead of ZZAL, the honey-ticket roulette tickets; grade 1 of a
            // game with a "topPrize" pays that much ZZAL.
            int won = grade == 1 ? g.optInt("topPrize", GRADE_ZZAL[1]) : GRADE_ZZAL[grade];
            if (g.has("rewardTickets")) u.tickets += GRADE_TICKETS[grade];
            else if (!g.has("prize")) zzal(u, won, g.getString("gameName") + " 보상");
            String text = g.has("prize") ? prize(u, g, grade).itemName : g.has("rewardTickets") ? "꿀 식권 " + GRADE_TICKETS[grade] + "장" : won + " ZZAL";
            records.add(0, new JSONObject().put("nickname", u.nickname).put("rewardGrade", grade).put("rewardText", text)
                    .put("itemName", "ZZAL").put("createDateTime", now()).put("rewardDateTime", now()));
            u.missions.putIfAbsent("mission-2", 0);
            if (u.missions.get("mission-2") == 1) u.missions.put("mission-2", 2);
            return new JSONObject().put("rewardGrade", grade).put("animationType", grade <= 2 ? 1 : 0).put("isDisplayRanking", grade <= 2)
                    .put("rewardText", text).put("rewardImageUrl", "");
        });
        on("POST /mission/game/promotion", c -> {
            User u = c.me();
            User target = byNickname(c.str("nickname"));
            if (target == null) throw new Fail("ZA1080", "닉네임을 찾을 수 없습니다.");
            zzal(target, GRADE_ZZAL[3], "프로모션 보상");
            return new JSONObject().put("rewardGrade", 3).put("isDisplayRanking", false).put("rewardText", GRADE_ZZAL[3] + " ZZAL → " + target.nickname);
        });
        // The mission page asks with its mission's id: that mission's texts under its quest's name and guide.
        on("GET /mission/quest", c -> {
            JSONObject m = mission(c.str("missionID"));
            JSONObject q = quests.getJSONObject(0);
            for (int i = 0; i < quests.length(); i++) if (quests.getJSONObject(i).getJSONArray("missions").toString().contains(c.str("missionID"))) q = quests.getJSONObject(i);
            return new JSONObject().put("questID", q.getString("questID")).put("questName", q.getString("name")).put("title", m.getString("title"))
                    .put("guide", q.getString("guide")).put("description", m.getString("description"))
                    .put("rewardDescription", m.getString("rewardDescription")).put("landingUrl", m.getString("landingUrl"));
        });
        on("GET /mission/quests", c -> {
            User u = c.me();
            JSONArray out = new JSONArray();
            for (int i = 0; i < quests.length(); i++) {
                JSONObject q = quests.getJSONObject(i);
                JSONArray missions = new JSONArray();
                JSONArray ms = q.getJSONArray("missions");
                for (int k = 0; k < ms.length(); k++) {
                    JSONObject m = ms.getJSONObject(k);
                    missions.put(new JSONObject(m.toString()).put("status", APP_MISSION_STATUS + u.missions.getOrDefault(m.getString("missionID"), 0)).put("rewardButtonType", 1)
                            .put("startDateTime", "2024-01-01T00:00:00Z").put("endDateTime", "2099-12-31T00:00:00Z")
                            .put("items", new JSONArray().put(new JSONObject().put("itemName", m.getString("itemName")).put("itemType", ITEM_REWARD_BOX).put("itemCount", m.getInt("itemCount")))));
                }
                out.put(new JSONObject().put("questID", q.getString("questID")).put("name", q.getString("name")).put("status", 3)
                        .put("startDateTime", "2024-01-01T00:00:00Z").put("endDateTime", "2099-12-31T00:00:00Z")
                        .put("questType", q.getInt("questType")).put("isActive", true).put("missions", missions));
            }
            return out;
        });
        on("GET /mission/quests/active", c -> {
            User u = c.me();
            JSONArray out = new JSONArray();
            for (int i = 0; i < quests.length(); i++) {
                JSONArray ms = quests.getJSONObject(i).getJSONArray("missions");
                for (int k = 0; k < ms.length(); k++) {
                    JSONObject m = ms.getJSONObject(k);
                    int status = u.missions.getOrDefault(m.getString("missionID"), 0);
                    if (status == 1 || status == 2) out.put(new JSONObject().put("missionID", m.getString("missionID")).put("questID", quests.getJSONObject(i).getString("questID"))
                            .put("title", m.getString("title")).put("status", APP_MISSION_STATUS + status).put("landingUrl", m.getString("landingUrl")));
                }
            }
            return out;
        });
        // Mission states: 0 open, 1 joined, 2 achieved, 3 rewarded; the app reads them as 4 to 7 (APP_MISSION_STATUS), a quest as open at 3.
        on("POST /mission/quest/participate", c -> {
            User u = c.me();
            mission(c.str("missionID"));
            if (u.missions.getOrDefault(c.str("missionID"), 0) != 0) throw new Fail("ZA2401", "이미 참여한 미션입니다.");
            u.missions.put(c.str("missionID"), 1);
            return new JSONObject();
        });
        on("POST /mission/quest/reward", c -> {
            User u = c.me();
            JSONObject m = mission(c.str("missionID"));
            int status = u.missions.getOrDefault(c.str("missionID"), 0);
            if (status == 3) throw new Fail("ZA2402", "이미 보상을 받았습니다.");
            if (status != 2) throw new Fail("ZA2403", "미션을 아직 달성하지 않았습니다.");
            u.missions.put(c.str("missionID"), 3);
            for (int k = 0; k < m.getInt("itemCount"); k++) addItem(u, m.getString("missionID"), m.getString("itemName"), ITEM_REWARD_BOX, GRADE_ZZAL[3]);
            return new JSONObject().put("landingUrl", landing("102301", "")).put("description", m.getString("rewardDescription")).put("buttonText", "보관함 가기")
                    .put("items", new JSONArray().put(new JSONObject().put("itemName", m.getString("itemName")).put("itemType", ITEM_REWARD_BOX).put("itemCount", m.getInt("itemCount"))));
        });
    }

    private JSONObject mission(String missionID) throws JSONException, Fail {
        for (int i = 0; i < quests.length(); i++) {
            JSONArray ms = quests.getJSONObject(i).getJSONArray("missions");
            for (int k = 0; k < ms.length(); k++) if (ms.getJSONObject(k).getString("missionID").equals(missionID)) return ms.getJSONObject(k);
        }
        throw new Fail("ZA2404", "없는 미션입니다.");
    }

    private JSONArray ranking(String gameID) {
        return new JSONArray(rankings.getOrDefault(gameID, new ArrayList<>()));
    }

    private JSONObject pick(User u, JSONObject g) throws JSONException {
        List<JSONObject> records = rankings.getOrDefault(g.getString("gameID"), new ArrayList<>());
        JSONObject out = new JSONObject(g.toString()).put("totalParticipateCount", records.size()).put("isAvailable", (g.getInt("gameType") == PICK_TYPE ? u.ggul : u.zzal) >= g.getInt("cost"))
                .put("originalGameID", g.getString("gameID")).put("originalCost", g.getInt("cost"));
        for (JSONObject r : records) {
            if (r.getInt("rewardGrade") == 1) {
                out.put("lastRewardNickname", r.getString("nickname")).put("lastRewardDateTime", r.getString("rewardDateTime"));
                break;
            }
        }
        return out;
    }

    // ---- Prize games, coupons and Google gift cards, and the Kakao channel and Naver ads ----

    /** Item type of a coupon, and the gift subtype of a Google Play gift card, as the inventory screens number them. */
    static final int ITEM_COUPON = 8, GIFT_GOOGLE = 2;

    /**
     * Ads for the Kakao channel and Naver screens, and two more games of the GGullet list: GGullet 900 (landing 102803), won as a coupon, and Google gift 100
     * (102811), won as a Google Play gift card; a play's grade sets the prize's worth (GRADE_ZZAL x 100 won).
     */
    private void screensB() throws JSONException {
        // An offerwall ad of type 14: adding the KakaoTalk channel it names.
        offerwalls.put(new JSONObject().put("advertiseID", "ad-3").put("offerwallID", "ow-3").put("title", "카카오 채널 추가").put("thumbnail", "").put("advertiseType", 14).put("actionDescription", "채널 친구 추가")
                .put("achievementReward", 10).put("userGuide", "").put("packageName", "").put("partnerID", "p-3").put("providerAdvertiseID", "pa-3")
                .put("additionalContents", new JSONObject().put("kakaotalkID", "_zzalchannel").put("landingUrl", "")));
        // Naver ads (type 13: saving a place, wishing a product; type 19: a band): their landing links carry the page in "value=".
        offerwalls.put(new JSONObject().put("advertiseID", "ad-4").put("offerwallID", "ow-4").put("title", "플레이스 저장하기").put("thumbnail", "").put("advertiseType", 13).put("actionDescription", "플레이스 저장 후 알림 받기")
                        .put("achievementReward", 15).put("userGuide", "").put("packageName", "").put("partnerID", "p-4").put("providerAdvertiseID", "pa-4")
                        .put("additionalContents", new JSONObject().put("version", "1").put("actionType", "myplace").put("zzimType", 7).put("myPlaceID", "1234567")
                                .put("landingUrl", "https://landing.example/go?value=https://place.example/1234567")))
                .put(new JSONObject().put("advertiseID", "ad-5").put("offerwallID", "ow-5").put("title", "상품 찜하기").put("thumbnail", "").put("advertiseType", 13).put("actionDescription", "상품 찜")
                        .put("achievementReward", 15).put("userGuide", "").put("packageName", "").put("partnerID", "p-5").put("providerAdvertiseID", "pa-5")
                        .put("additionalContents", new JSONObject().put("version", "1").put("actionType", "product_zzim").put("zzimType", 4).put("productCode", "7654321")
                                .put("landingUrl", "https://landing.example/go?value=https://shop.example/products/7654321")))
                // Type 19: joining a band.
                .put(new JSONObject().put("advertiseID", "ad-6").put("offerwallID", "ow-6").put("title", "밴드 가입하기").put("thumbnail", "").put("advertiseType", 19).put("actionDescription", "밴드 가입")
                        .put("achievementReward", 15).put("userGuide", "").put("packageName", "").put("partnerID", "p-6").put("providerAdvertiseID", "pa-6")
                        .put("additionalContents", new JSONObject().put("version", "1").put("bandID", "88001")
                                .put("landingUrl", "https://landing.example/go?value=https://band.example/n/88001")));
        games.put(new JSONObject().put("gameID", "game-4").put("gameName", "꿀렛 900").put("gameType", 5).put("cost", 900).put("tickets", 1).put("status", 3).put("imageUrl", "")
                        .put("landingUrl", landing("102803", "game-4")).put("title", "꿀렛 900").put("subTitle", "쿠폰 받기").put("description", "꿀렛을 돌려 쿠폰을 받아요").put("photoUrl", "")
                        .put("prize", new JSONObject().put("itemType", ITEM_COUPON).put("itemName", "편의점 쿠폰")))
                .put(new JSONObject().put("gameID", "game-5").put("gameName", "구글 기프트 100").put("gameType", 5).put("cost", 900).put("tickets", 1).put("status", 3).put("imageUrl", "")
                        .put("landingUrl", landing("102811", "game-5")).put("title", "구글 기프트 100").put("subTitle", "기프트카드 받기").put("description", "꿀렛을 돌려 구글 기프트카드를 받아요").put("photoUrl", "")
                        .put("prize", new JSONObject().put("itemType", ITEM_GIFTCARD).put("itemSubType", GIFT_GOOGLE).put("itemName", "구글 기프트카드")));
        // ZZallot: jackpot tickets count as inventory items of type 2 (tickets), subtype 2; a ZZallot draw takes its
        // "jackpotTickets" of them (ZZallot 1: one, and 6 ZZAL), and refuses with ZA7145 when they are short.
        games.put(new JSONObject().put("gameID", "game-6").put("gameName", "찰로또 1").put("gameType", 5).put("cost", 6).put("jackpotTickets", 1).put("status", 3).put("imageUrl", "")
                .put("landingUrl", landing("103001", "game-6")).put("title", "찰로또 1").put("subTitle", "잭팟티켓 1장으로 추첨").put("description", "잭팟티켓으로 ZZAL을 받아요").put("photoUrl", ""));
        // The other two normal roulettes, as their screens ask: honey tickets for 3 normal tickets and 4 ZZAL (103501),
        // up to 100,000 ZZAL for one ticket and 1 ZZAL (103503); and a GGul pick paid with 3 honey.
        games.put(new JSONObject().put("gameID", "game-7").put("gameName", "꿀 식권 룰렛").put("gameType", 5).put("cost", 4).put("tickets", 3).put("rewardTickets", true).put("status", 3).put("imageUrl", "")
                        .put("landingUrl", landing("103501", "game-7")).put("title", "꿀 식권 룰렛").put("subTitle", "노멀티켓 3장으로 돌리기").put("description", "노멀티켓으로 꿀 식권을 받아요").put("photoUrl", ""))
                .put(new JSONObject().put("gameID", "game-8").put("gameName", "100000 짤 룰렛").put("gameType", 5).put("cost", 1).put("tickets", 1).put("topPrize", 100000).put("status", 3).put("imageUrl", "")
                        .put("landingUrl", landing("103503", "game-8")).put("title", "100000 짤 룰렛").put("subTitle", "노멀티켓 1장으로 돌리기").put("description", "최대 100,000 ZZAL을 받아요").put("photoUrl", ""))
                .put(new JSONObject().put("gameID", "pick-1").put("gameName", "꿀템 뽑기").put("gameType", PICK_TYPE).put("cost", 3).put("status", 3).put("imageUrl", "")
                        .put("landingUrl", landing("103401", "pick-1")).put("title", "꿀템 뽑기").put("subTitle", "꿀 3개로 뽑기").put("description", "꿀로 ZZAL을 뽑아요").put("photoUrl", ""));
        Route counts = routes.get("GET /inventory/item/count"), play = routes.get("POST /mission/game/participate");
        on("GET /inventory/item/count", c -> {
            JSONArray out = (JSONArray) counts.handle(c);
            int type = c.num("itemType", 0);
            if (c.me().jackpotTickets > 0 && (type == 0 || type == 2))
                out.put(new JSONObject().put("itemType", 2).put("itemSubType", 2).put("itemCount", c.me().jackpotTickets));
            return out;
        });
        on("POST /mission/game/participate", c -> {
            User u = c.me();
            int need = find(games, "gameID", c.str("gameID")).optInt("jackpotTickets");
            if (u.jackpotTickets < need) throw new Fail("ZA7145", "잭팟티켓이 부족합니다.");
            Object answer = play.handle(c);
            u.jackpotTickets -= need;
            return answer;
        });
    }

    private Item prize(User u, JSONObject g, int grade) throws JSONException {
        JSONObject p = g.getJSONObject("prize");
        int won = GRADE_ZZAL[grade] * 100;
        Item i = addItem(u, g.getString("gameID"), p.getString("itemName") + " " + won + "원", p.getInt("itemType"), won);
        i.itemSubType = p.optInt("itemSubType", 0);
        return i;
    }

    /** Coupons and Google gift cards keep their pin until the detail screen asks for it (giveCoupon, giveGiftCard). */
    private static boolean pinOnRequest(Item i) {
        return i.itemType == ITEM_COUPON || (i.itemType == ITEM_GIFTCARD && i.itemSubType == GIFT_GOOGLE);
    }

    /** A coupon's basic info, a JSON string as CouponDetailEntity reads it. */
    private static String couponInfo(Item i) throws JSONException {
        return new JSONObject().put("couponTitle", i.itemName).put("contents", "매장에서 쿠폰 번호를 보여주세요. " + i.amount + "원까지 쓸 수 있어요.")
                .put("image", "").put("helpUrl", "").put("landingUrl", "").put("landingBtnTitle", "").toString();
    }

    // ---- NewsApi, ShopApi, SponsorApi ----

    private void newsShopSponsor() {
        on("GET /news/contents", c -> {
            JSONArray list = c.str("category").isEmpty() ? news : filter(news, "category", c.str("category"));
            int page = Math.max(c.num("page", 1), 1), size = 10;
            return new JSONObject().put("page", page).put("category", c.str("category"))
                    .put("hasMore", page * size < list.length()).put("items", page(list, (page - 1) * size, size));
        });
        on("GET /news/content", c -> {
            JSONObject n = find(news, "newsID", c.str("newsID"));
            return new JSONObject().put("newsID", n.getString("newsID")).put("link", n.getString("link"))
                    .put("isReward", c.me().newsRewarded.contains(n.getString("newsID")));
        });
        on("POST /news/reward", c -> {
            User u = c.me();
            JSONObject n = find(news, "newsID", c.str("newsID"));
            if (!u.newsRewarded.add(n.getString("newsID"))) throw new Fail("ZA2501", "이미 보상을 받은 뉴스입니다.");
            zzal(u, NEWS_REWARD, "뉴스 읽기 보상");
            if (u.missions.getOrDefault("mission-1", 0) == 1) u.missions.put("mission-1", 2);
            return new JSONObject();
        });
        on("GET /shop/cultureLandProduct/list", c -> products);
        on("GET /shop/exchangeRate", c -> new JSONObject().put("exchangeRate", 1.0));
        on("POST /shop/cultureLandProduct", c -> {
            User u = c.me();
            JSONObject p = find(products, "productID", c.str("productID"));
            // ZA3004: the purchase failed for want of ZZAL (the gift screen then offers the earning menu).
            if (u.zzal < p.getInt("price")) throw new Fail("ZA3004", "ZZAL이 부족합니다.");
            zzal(u, -p.getInt("price"), p.getString("title"));
            Item i = addItem(u, p.getString("productID"), p.getString("title"), ITEM_CULTURELAND, p.getInt("price"));
            return new JSONObject().put("inventoryItemID", i.id);
        });
        on("POST /sponsor/register", c -> {
            User u = c.me();
            User target = byNickname(c.str("targetNickname"));
            if (target == null || target == u) throw new Fail("ZA2601", "후원할 사용자를 찾을 수 없습니다.");
            u.sponsoring = target.userID;
            return new JSONObject();
        });
        on("POST /sponsor/gift", c -> {
            User u = c.me();
            User target = u.sponsoring == null ? null : users.get(u.sponsoring);
            if (target == null) throw new Fail("ZA2602", "후원 중인 사용자가 없습니다.");
            int amount = c.num("zzal", 0);
            if (amount <= 0) throw new Fail("ZA0001", "선물할 ZZAL을 확인해 주세요.");
            zzal(u, -amount, target.nickname + "님에게 선물");
            zzal(target, amount, u.nickname + "님의 선물");
            u.sponsorGift += amount;
            return new JSONObject();
        });
        on("GET /sponsor/getCurrentSponsoring", c -> {
            User u = c.me();
            User target = u.sponsoring == null ? null : users.get(u.sponsoring);
            return new JSONObject().put("takeUserID", target == null ? "" : target.userID).put("takeNickname", target == null ? "" : target.nickname)
                    .put("totalGiveSponsorAmount", u.sponsorGiven).put("totalGiveGiftAmount", u.sponsorGift).put("sponsorshipPeriod", 0)
                    .put("takeUserSponsoredPersonCount", target == null ? 0 : sponsors(target).size()).put("changeable", true);
        });
        on("GET /sponsor/getMySponsorList", c -> {
            JSONArray list = new JSONArray();
            for (User s : sponsors(c.me())) list.put(new JSONObject().put("giveNickname", s.nickname).put("sponsorshipZzal", s.sponsorGift).put("sponsorshipPeriod", 0));
            return new JSONObject().put("sponsorInfoList", page(list, c.num("offset", 0), c.num("limit", 20)));
        });
        on("GET /sponsor/getMySponsorshipInfo", c -> {
            int total = 0;
            List<User> sponsors = sponsors(c.me());
            for (User s : sponsors) total += s.sponsorGift;
            return new JSONObject().put("sponsoredZzal", total).put("sponsoredPersonCount", sponsors.size());
        });
        on("GET /sponsor/official", c -> new JSONObject(find(officials, "officialID", c.str("officialID")).toString()).put("sponsoredPersonCount", 0).put("ranking", 1));
        on("GET /sponsor/official/list", c -> page(filter(officials, "officialType", c.num("officialType", 1)), c.num("offset", 0), c.num("limit", 20)));
    }

    private List<User> sponsors(User target) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (target.userID.equals(u.sponsoring)) out.add(u);
        return out;
    }

    // ---- point-home (POINTHOME_URL): the SDK's app settings, sessions and user resources. The app
    // signs its own members in (channeling), so the user key it passes names the point-home user. ----

    static final class PointHomeUser {
        String userID, token;
        JSONObject profile = new JSONObject();
        int cash, gettableCash, tickets, boxes;
    }

    private final Map<String, PointHomeUser> pointHomeUsers = new LinkedHashMap<>();
    private final Map<String, PointHomeUser> pointHomeTokens = new HashMap<>();

    /** The app that the SDK's X-App-ID header names; 401 without one. */
    private static String pointHomeApp(Call c) throws Exception {
        String app = c.exchange.getRequestHeaders().getFirst("X-App-ID");
        if (app == null || app.isEmpty()) throw new Fail(401, "PH401", "appID is missing", null);
        return app;
    }

    /** The point-home user that the "Bearer" session token names; 401 without one. */
    private PointHomeUser pointHomeMe(Call c) throws Exception {
        String auth = c.exchange.getRequestHeaders().getFirst("Authorization");
        PointHomeUser u = auth != null && auth.startsWith("Bearer ") ? pointHomeTokens.get(auth.substring(7).trim()) : null;
        if (u == null) throw new Fail(401, "PH401", "session expired", null);
        return u;
    }

    /**
     * The SDK signs the member in by its user key; the page signs its user in or up with its own content
     * (sign-up wipes the SDK's stored key), which names that user, and whose JSON fields set the user's
     * profile and resources.
     */
    private JSONObject pointHomeSession(Call c, boolean create) throws Exception {
        String content = c.str("content");
        String key = pointHomeApp(c) + (content.isEmpty() ? ":" + c.str("userKey") : "\n" + content);
        if (content.isEmpty() && c.str("userKey").isEmpty()) throw new Fail(400, "PH4100", "userKey is missing", null);
        PointHomeUser u = pointHomeUsers.get(key);
        if (u == null) {
            if (!create) throw new Fail(404, "PH404", "unknown user", null);
            u = new PointHomeUser();
            u.userID = next("ph");
            pointHomeUsers.put(key, u);
        }
        JSONObject sent = content.startsWith("{") ? new JSONObject(content) : new JSONObject();
        JSONArray names = sent.names();
        for (int i = 0; names != null && i < names.length(); i++) u.profile.put(names.getString(i), sent.get(names.getString(i)));
        u.cash = sent.optInt("cash", u.cash);
        u.gettableCash = sent.optInt("gettableCash", u.gettableCash);
        u.tickets = sent.optInt("ticket", u.tickets);
        u.boxes = sent.optInt("box", u.boxes);
        pointHomeTokens.remove(u.token);
        u.token = UUID.randomUUID().toString();
        pointHomeTokens.put(u.token, u);
        return new JSONObject().put("userID", u.userID).put("token", u.token).put("isGuest", false);
    }

    private void pointHome() {
        on("GET /pointhome/app/settings", c -> {
            String app = pointHomeApp(c), web = url() + "/pointhome/web/";
            JSONObject pages = new JSONObject().put("pointhome", web + "main");
            for (String page : new String[]{"support", "offerwall", "notice", "game", "history"}) pages.put(page, web + page);
            return new JSONObject().put("app", new JSONObject().put("name", app).put("vendor", "zalsatix").put("storeUrl", url() + "/store"))
                    .put("isChanneling", true).put("openPage", pages);
        });
        on("POST /pointhome/app/dau", c -> new JSONObject().put("appID", pointHomeApp(c)));
        on("POST /pointhome/session/signin", c -> pointHomeSession(c, true));
        on("POST /pointhome/session/signup", c -> pointHomeSession(c, true));
        on("POST /pointhome/session/register", c -> pointHomeSession(c, true));
        on("POST /pointhome/session/encrypt", c -> pointHomeSession(c, true));
        on("POST /pointhome/session/withdraw", c -> {
            PointHomeUser u = pointHomeMe(c);
            pointHomeUsers.values().remove(u);
            pointHomeTokens.remove(u.token);
            return new JSONObject().put("userID", u.userID);
        });
        on("POST /pointhome/user/profile", c -> {
            PointHomeUser u = pointHomeMe(c);
            JSONObject out = new JSONObject().put("signinResult", new JSONObject().put("userID", u.userID).put("token", u.token).put("isGuest", false));
            JSONArray resources = c.in.optJSONArray("resources");
            for (int i = 0; resources != null && i < resources.length(); i++) {
                switch (resources.getString(i)) {
                    case "profile": out.put("profile", new JSONObject(u.profile.toString()).put("userID", u.userID)); break;
                    case "cash": out.put("cash", new JSONObject().put("balance", u.cash)); break;
                    case "button": out.put("button", new JSONObject().put("gettableCash", u.gettableCash)); break;
                    case "ticket": out.put("ticket", new JSONObject().put("count", u.tickets)); break;
                    case "box": out.put("box", new JSONObject().put("count", u.boxes)); break;
                    default: throw new Fail(400, "PH4100", "unknown resource " + resources.getString(i), null);
                }
            }
            return out;
        });
        Route coin = c -> new JSONObject().put("cash", String.format("%,d", pointHomeMe(c).gettableCash)).put("colorRes", "").put("iconRes", "");
        on("GET /pointhome/button/cash", coin);
        on("GET /pointhome/button/cash/basic", coin);
    }
}
