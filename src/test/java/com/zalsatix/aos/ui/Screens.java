package com.zalsatix.aos.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.core.GoogleSignInHelper;
import app.core.LandingUtil;
import backend.BackendServer;
import prefs.AppPreferences;

/** What the screen tests share: waiting on the main looper, and an account made on the stand-in backend. */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper, where Convey posts its answers, until the condition holds (30 s at most). The looper's
     * clock moves on meanwhile, so that steps the screen delays (a load started 500 ms after a tab shows) run too.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper for a moment, so that an answer already on its way is handled. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Drops the view-model factory that AndroidX keeps for the whole process: it holds the application of the
     * first test that used it, so a later test's AndroidViewModel would store into that application's settings.
     */
    public static void freshViewModelFactory() throws ReflectiveOperationException {
        java.lang.reflect.Field f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist to be tapped. */
    public static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** A field that the screen keeps to itself, such as the id of a pending verification. */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The code that the stand-in backend sends for a phone verification id. */
    public static String codeFor(String verificationID) {
        return String.format("%06d", (verificationID.hashCode() & 0x7fffffff) % 1_000_000);
    }

    /** Signs an account up on the backend, the way another device would, and returns its session. */
    public static JSONObject signUp(BackendServer server, String providerUserID, String nickname) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/account/user").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new JSONObject().put("providerUserID", providerUserID).put("originProvider", "kakao")
                    .put("nickname", nickname).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** A call to the backend as a signed-in account (a session of signUp) makes it, outside the screens under test; its answer. */
    public static JSONObject post(BackendServer server, JSONObject session, String path, JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "NewBearer " + session.getString("authToken"));
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 200) throw new AssertionError(path + " answered " + http.getResponseCode());
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** Two friends name the account as their recommender, which brings its ZZAL from 500 to 1,100. */
    public static void recommended(BackendServer server, String nickname) throws Exception {
        for (int k = 0; k < 2; k++) {
            post(server, signUp(server, "kakao-" + nickname + k, nickname + "친구" + k), "/account/user/recommend",
                    new JSONObject().put("recommender", nickname).put("recommendType", 1));
        }
    }

    /** Keeps a session on the device as a log-in does (signUp's kakao account), so the app's calls carry its token. */
    public static void loggedIn(AppPreferences prefs, JSONObject session) throws Exception {
        prefs.setUserId(session.getString("userID"));
        prefs.setZzalId(session.getString("zzalID"));
        prefs.setAuthToken(session.getString("authToken"));
        prefs.setAccessToken(session.getString("authToken"));
        prefs.setLoginProvider(String.valueOf(GoogleSignInHelper.getProviderCode("kakao")));
    }

    /** The screen that the given one started last, started with the Intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that a landing code (of a push message, a banner or a deep link) opens. */
    public static <T extends Activity> T landing(String type, String value) throws ClassNotFoundException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, type, value);
        return next(host);
    }

    /** Drags a view by touch, from where it is, onto the middle of a target beside it (as the lock screens' unlockers are). */
    public static void drag(View handle, View target) throws InterruptedException {
        Rect to = new Rect();
        target.getHitRect(to);
        touch(handle, MotionEvent.ACTION_DOWN, handle.getX() + handle.getWidth() / 2f, handle.getY() + handle.getHeight() / 2f);
        touch(handle, MotionEvent.ACTION_MOVE, to.centerX(), to.centerY());
        settle();
        touch(handle, MotionEvent.ACTION_MOVE, to.centerX() + 1, to.centerY());
        settle();
        touch(handle, MotionEvent.ACTION_UP, to.centerX() + 1, to.centerY());
    }

    /** Taps a view by touch, down and up on its middle (as the lock screens' unlockers are tapped). */
    public static void tap(View handle) throws InterruptedException {
        float x = handle.getX() + handle.getWidth() / 2f, y = handle.getY() + handle.getHeight() / 2f;
        touch(handle, MotionEvent.ACTION_DOWN, x, y);
        touch(handle, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A page's tap on a link to url, as the WebView hands it to its client. */
    public static WebResourceRequest tapOn(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
