/*
 * Gives a fresh account one reward box on a local test server, then checks that opening the box in
 * the pop-up spends it and shows its reward. setUp starts the server, signs up, stores the login
 * and keeps the token. It then finishes a mission through raw HTTP calls in this order: join the
 * mission, claim the news reward, claim the mission reward. The test reads the box's inventory id
 * from the server, opens the pop-up with it, taps the box and waits for the reward text before
 * checking which item the server was asked to use. tearDown stops the server so each test gets its
 * own.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The reward box of the inventory: tapped, it is used on the server and shows what it held. */
@RunWith(RobolectricTestRunner.class)
public class PopupItemBoxOpenActivityTest {
    private BackendServer server;
    /**
     * Auth token of the signed-up account; call sends it on every request, so it must be set
     * before the first call.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        JSONObject session = Screens.signUp(server, "kakao-box", "상자사람");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), session);
        token = session.getString("authToken");
        // The news mission, done the way another device would: it rewards one box.
        call("POST", "/mission/quest/participate", new JSONObject().put("missionID", "mission-1"));
        call("POST", "/news/reward", new JSONObject().put("newsID", "news-1"));
        call("POST", "/mission/quest/reward", new JSONObject().put("missionID", "mission-1"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openingTheBoxShowsItsReward() throws Exception {
        // The inventory query with itemType=3 must return at least one item, or getJSONObject(0)
        // throws.
        String box = new JSONArray(call("GET", "/inventory/items?itemType=3", null)).getJSONObject(0).getString("inventoryItemID");
        // As the inventory list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupItemBoxOpenActivity.class)
                .putExtra("intent.param", box).putExtra("intent_type_param", 1);
        PopupItemBoxOpenActivity popup = Robolectric.buildActivity(PopupItemBoxOpenActivity.class, intent).setup().get();
        popup.findViewById(R.id.iv_random_box).performClick();

        TextView reward = popup.findViewById(R.id.tv_reward);
        // The reward appears only after a server round trip, so the text is polled until it ends
        // with ZZAL instead of being read at once.
        waitFor(() -> reward.getText().toString().endsWith("ZZAL"));
        assertEquals(box, server.received("POST /inventory/item/use").get(0).getString("inventoryItemID"));
    }

    /**
     * Sends one request to the test server as the logged-in account and returns the whole response
     * body as text. A non-null body is written as UTF-8 JSON after setDoOutput(true), so the
     * connection can carry it; a null body sends nothing, as for GET. The \A delimiter makes the
     * single next() return everything; an empty body makes next() throw NoSuchElementException,
     * and an error status makes getInputStream throw.
     */
    private String call(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "NewBearer " + token);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
