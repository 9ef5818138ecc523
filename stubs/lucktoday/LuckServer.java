// Stand-in for the daily fortune web service that LuckRequest posts to (LuckRequest.serverUrl), which can't be had:
// on 127.0.0.1, it reads the form (EUC-KR: me__name, byear, bmonth, bday, bhour, bminute, blunsol) and answers a page
// whose daysol field holds the day's fortune, made from the birth date, the hour and today's date.
package lucktoday;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LuckServer {
    private static final Charset EUC_KR = Charset.forName("EUC-KR");
    private static final String[] LUCK = {"작은 일에서 기쁨을 찾게 됩니다.", "뜻밖의 도움을 받게 됩니다.", "서두르지 않으면 일이 풀립니다.",
            "오래 기다린 소식이 옵니다.", "가까운 사람과 웃을 일이 생깁니다.", "새로 시작하기 좋은 날입니다."};
    private static final String[] ADVICE = {"오전에는 계획을 세우세요.", "오후에는 가벼운 산책이 좋습니다.", "저녁에는 일찍 쉬세요.",
            "지출은 줄이는 것이 좋습니다."};

    private final HttpServer http;
    private final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    private LuckServer(HttpServer http) {
        this.http = http;
    }

    public static LuckServer start() throws IOException {
        LuckServer server = new LuckServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        server.http.createContext("/dayluck/dayluck.asp", server::handle);
        server.http.start();
        return server;
    }

    /** The address LuckRequest.serverUrl is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/dayluck/dayluck.asp";
    }

    /** The forms posted, in order. */
    public List<Map<String, String>> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The fortune of a birth date and hour on a day. */
    public static String fortune(Map<String, String> form, LocalDate day) {
        int seed = Math.abs((form.get("byear") + form.get("bmonth") + form.get("bday") + form.get("blunsol") + day).hashCode());
        int hour = Integer.parseInt(form.get("bhour"));
        return form.get("me__name") + "님, " + LUCK[seed % LUCK.length] + " " + ADVICE[hour * ADVICE.length / 24];
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), EUC_KR);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), EUC_KR));
        }
        received.add(form);
        byte[] page;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod()) || !form.containsKey("me__name") || !form.containsKey("bhour")) {
            status = 400;
            page = "<html><body>잘못된 요청입니다.</body></html>".getBytes(EUC_KR);
        } else {
            page = ("<html><body><form><input type=\"hidden\" name=\"daysol\" value=\""
                    + fortune(form, LocalDate.now()).replace("\"", "&quot;") + "\"></form></body></html>").getBytes(EUC_KR);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=euc-kr");
        exchange.sendResponseHeaders(status, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}
