/*
 * Drives the point-home screen end to end under Robolectric. A host activity starts it through
 * PointHomeActivityBuilder, and the recorded intent is built into a real
 * PointHomeActivityPresenter. The test then plays the web page: it posts JSON messages (type,
 * subject, subType, parameter, callback) into the page's PointHome js bridge and reads the answer
 * from the last javascript the screen evaluated, window.<callback>('...'). A local backend is
 * started and the SDK initialized before each test, and the server is stopped after; the listener
 * events recorded in state are shared between open and the tests that check the close.
 */
package com.zenrovel.pointhome.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.Backend;
import backend.BackendServer;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zenrovel.adcash.ADCashSDK;
import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zenrovel.pointhome.repository.PrefRepository;
import com.zenrovel.pointhome.view.PointHomeActivityPresenter;
import com.zenrovel.pointhome.webview.js.JsBridgeInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointHomeActivityBuilderTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        PointHomeSDK.initializer(RuntimeEnvironment.getApplication(), "app-key", "app-secret", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition for up to 15 seconds, sleeping 10 ms and then draining the main looper
     * on each pass, since work posted to the main thread only runs when Robolectric idles it. The
     * final assertTrue fails the test on timeout instead of returning quietly.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The web view of the page: the last one whose "PointHome" interface is the js bridge (a link opened inside adds one). */
    private static WebView findWebView(View view) {
        WebView found = null;
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("PointHome") instanceof JsBridgeInterface) found = (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView child = findWebView(((ViewGroup) view).getChildAt(i));
                // The walk goes on after a match, so a later bridge web view in child order
                // replaces an earlier one; once an internal link has been opened, its new view is
                // returned instead of the first page's.
                if (child != null) found = child;
            }
        }
        return found;
    }

    /**
     * Holds the last dashboard listener event as text: empty until the first event, then "open",
     * "close <caller>" or "fail <message>". It is a field so that a test can check the close event
     * after open has returned.
     */
    private final String[] state = {""};

    /** Opens the point-home screen as PointHomeUtil.startDashboard does, and waits for it to report itself open. */
    private PointHomeActivityPresenter open(String serviceKey) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PointHomeActivityBuilder.with(host).userKey("member-7").serviceKey(serviceKey).listener(new DashboardStateListener() {
            @Override
            public void dashboardOpen(PointHomeSDK.CallResource caller) {
                state[0] = "open";
            }

            @Override
            public void dashboardClose(PointHomeSDK.CallResource caller) {
                state[0] = "close " + caller;
            }

            @Override
            public void openFail(PointHomeError reason) {
                state[0] = "fail " + reason.getErrorMessage();
            }
        }).start();

        // Waits until either an activity start is recorded or the listener has reported something,
        // so a failed open ends the wait early and its message shows in the next assertion.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || !state[0].isEmpty());
        // getNextStartedActivity consumes the recorded start, unlike the peek above, so later
        // reads in the same test see only newer starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(state[0], intent);
        assertEquals(PointHomeActivityPresenter.class.getName(), intent.getComponent().getClassName());
        // The serviceKey extra holds the full page URL, not the bare key: "history" gives server
        // url + "/pointhome/web/history".
        assertEquals(server.url() + "/pointhome/web/" + serviceKey, intent.getStringExtra("serviceKey"));

        // Robolectric only records the started intent and does not run it, so the screen is built
        // from the intent by hand; "open" is reported only after this setup.
        PointHomeActivityPresenter screen = Robolectric.buildActivity(PointHomeActivityPresenter.class, intent).setup().get();
        await(() -> state[0].equals("open"));
        return screen;
    }

    /** The page's message through its js bridge. */
    private static void send(WebView page, String type, String subject, String subType, Object parameter, String callback) throws Exception {
        // A null parameter becomes an empty string and any other object is sent as its toString(),
        // so a JSONObject goes over as JSON text inside a string field.
        JSONObject message = new JSONObject().put("type", type).put("subject", subject).put("subType", subType)
                .put("parameter", parameter == null ? "" : parameter.toString()).put("callback", callback);
        ((JsBridgeInterface) shadowOf(page).getJavascriptInterface("PointHome")).postMessage(message.toString());
    }

    /** Sends the page's message and returns the answer to its callback, once it comes (none is awaited without a callback). */
    private static String post(WebView page, String type, String subject, String subType, Object parameter, String callback) throws Exception {
        send(page, type, subject, subType, parameter, callback);
        // An empty callback makes the message fire-and-forget: null is returned without waiting
        // for an answer.
        return callback.isEmpty() ? null : answer(page, callback);
    }

    private static String answer(WebView page, String callback) throws Exception {
        String prefix = "javascript:window." + callback + "(";
        // String.valueOf turns a null (nothing evaluated yet) into "null" so startsWith cannot
        // throw. Waiting on this callback's prefix ties the answer to this message rather than an
        // earlier one.
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith(prefix));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Cutting the prefix and the closing parenthesis leaves the quoted argument;
        // "javascript:window.onAdid('{...}')" yields "'{...}'".
        return script.substring(prefix.length(), script.length() - 1);
    }

    /** As PointHomeUtil.startDashboard opens the history page: the screen loads it, and the page's js bridge messages are answered. */
    @Test
    public void startOpensThePointHomeScreenWhoseBridgeAnswersThePage() throws Exception {
        PointHomeActivityPresenter screen = open("history");
        WebView webView = findWebView(screen.getWindow().getDecorView());
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals(server.url() + "/pointhome/web/history", shadowWebView.getLastLoadedUrl());

        // The storage set answers success and, as the next line checks, writes the value through
        // to PrefRepository's web storage under its key.
        assertEquals("'{\"success\": true}'", post(webView, "request", "storage", "set",
                new JSONObject().put("key", "visited").put("value", "history"), "onStored"));
        assertEquals("history", PrefRepository.Web.INSTANCE.loadWebStorage("visited"));
    }

    /** The page stores a text and a JSON value, each with an apostrophe, and reads them back as stored; a key never stored reads as no value. */
    @Test
    public void storedValuesAreReadBackAsThePageStoredThem() throws Exception {
        PointHomeActivityPresenter screen = open("history");
        WebView page = findWebView(screen.getWindow().getDecorView());

        post(page, "request", "storage", "set", new JSONObject().put("key", "note").put("value", "Tom's list"), "onNoteStored");
        // The apostrophe comes back escaped as \' so it cannot end the single-quoted argument of
        // the callback script.
        assertEquals("'{\"value\":\"Tom\\'s list\"}'", post(page, "request", "storage", "getString", "note", "onNote"));
        post(page, "request", "storage", "set", new JSONObject().put("key", "last").put("value", "{\"title\":\"Tom's list\"}"), "onLastStored");
        // get returns the stored JSON text as a JSON value, not as a quoted string as getString
        // does.
        assertEquals("'{\"value\": {\"title\":\"Tom\\'s list\"}}'", post(page, "request", "storage", "get", "last", "onLast"));
        // A key never stored answers value null, not an empty string or an error.
        assertEquals("'{\"value\":null}'", post(page, "request", "storage", "getString", "never-stored", "onNever"));
    }

    /** The page's requests: the advertising id, the app's cash exchange and its answer whether the user may use the service. */
    @Test
    public void requestsAreAnsweredWithTheAdvertisingIdAndTheAppsAnswers() throws Exception {
        // The advertising id client is given fixed info so that the adid answer is known; the
        // finally block sets it back to null.
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("ad-id-7", false);
        try {
            PointHomeActivityPresenter screen = open("history");
            WebView page = findWebView(screen.getWindow().getDecorView());

            assertEquals("'{\"adid\": \"ad-id-7\"}'", post(page, "request", "adid", "", null, "onAdid"));

            // The listener gets the transaction id and a finalize function. The code passed to
            // finalize goes back in the answer, so "tx-1" is answered with "done-tx-1".
            PointHomeSDK.setCashExchangeListener((transactionID, finalize) -> finalize.invoke("done-" + transactionID));
            assertEquals("'{\"success\":true, \"code\":\"done-tx-1\"}'", post(page, "request", "exchange", "cash", "tx-1", "onExchange"));

            // With no service-able listener set, the user is reported usable with the message
            // no_callback.
            assertEquals("'{\"usable\":true, \"message\":\"no_callback\"}'", post(page, "request", "acceptUser", "", null, "onAccept"));
            // The listener gets the user key the screen was opened with, member-7, and its false
            // and message are passed to the page as they are.
            PointHomeSDK.setServiceAbleListener((userKey, result) -> result.invoke(false, "blocked " + userKey));
            assertEquals("'{\"usable\":false, \"message\":\"blocked member-7\"}'", post(page, "request", "acceptUser", "", null, "onAcceptAgain"));
        } finally {
            AdvertisingIdClient.testInfo = null;
            PointHomeSDK.setServiceAbleListener(null);
        }
    }

    /**
     * The page's ads, served through adcash: its banner is loaded, laid over the page where it says, moved, hidden and
     * closed; its interstitial is shown, and a rewarded one closed before its end is no success; its native ad is
     * laid out with the page's close button and backdrop.
     */
    @Test
    public void adsThePageAsksForAreLaidOverItAndShown() throws Exception {
        // The ad SDK is built before the screen opens, so it is set up when the page's ad requests
        // come in.
        new ADCashSDK.Builder(RuntimeEnvironment.getApplication(), "adcash-app", "adcash-secret").build();
        PointHomeActivityPresenter screen = open("history");
        WebView page = findWebView(screen.getWindow().getDecorView());

        assertEquals("'{\"success\":true}'", post(page, "request", "advertise", "banner",
                new JSONObject().put("placementID", "pointhome_banner").put("size", "50"), "onBannerLoaded"));
        // The loaded banner is found by its text, and its holder is two parents up. Loading alone
        // leaves the holder gone.
        View holder = (View) findText(screen.getWindow().getDecorView(), "AD 320x50").getParent().getParent();
        assertEquals(View.GONE, holder.getVisibility());

        // open places the holder with xPosition and yPosition as left and top margins, takes width
        // as given, and makes it visible.
        assertEquals("'{\"success\":true}'", post(page, "open", "advertise", "banner",
                new JSONObject().put("xPosition", 10).put("yPosition", 20).put("width", 320).put("height", 50), "onBannerShown"));
        FrameLayout.LayoutParams placed = (FrameLayout.LayoutParams) holder.getLayoutParams();
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertEquals(10, placed.leftMargin);
        assertEquals(20, placed.topMargin);
        assertEquals(320, placed.width);

        // move changes only the position; yPosition 300 becomes topMargin 300.
        post(page, "move", "advertise", "banner", new JSONObject().put("xPosition", 0).put("yPosition", 300), "onBannerMoved");
        assertEquals(300, ((FrameLayout.LayoutParams) holder.getLayoutParams()).topMargin);

        post(page, "hide", "advertise", "banner", null, "onBannerHidden");
        assertEquals(View.GONE, holder.getVisibility());

        // Where hide only set the holder gone, close removes the banner view from the screen
        // entirely.
        post(page, "close", "advertise", "banner", null, "onBannerClosed");
        assertNull(findText(screen.getWindow().getDecorView(), "AD 320x50"));

        // send, not post: the answer only comes after the dialog is dismissed, so it is read
        // afterwards with answer.
        send(page, "open", "advertise", "interstitial", new JSONObject().put("placementID", "pointhome_interstitial"), "onInterstitialClosed");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("'{\"success\":true}'", answer(page, "onInterstitialClosed"));

        send(page, "open", "advertise", "interstitialReward", new JSONObject().put("placementID", "pointhome_reward"), "onRewardClosed");
        // A rewarded ad dismissed at once has not run to its end, so its answer is success false.
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("'{\"success\":false}'", answer(page, "onRewardClosed"));

        assertEquals("'{\"success\":true}'", post(page, "request", "advertise", "native", "pointhome_native", "onNativeLoaded"));
        View ad = findView(screen.getWindow().getDecorView(), AdPopcornSSPNativeAd.class);
        assertEquals("AD", ((TextView) ad.findViewById(R.id.ph_native_title)).getText().toString());
        // The native ad sits two parents inside the frame whose margins and close button the open
        // message sets; the frame's parent is the backdrop.
        View frame = (View) ad.getParent().getParent();
        assertEquals("'{\"success\":true}'", post(page, "open", "advertise", "native", new JSONObject().put("xPosition", 10).put("yPosition", 40)
                .put("closeDelay", 1000).put("closeButtonSize", 20).put("closeMargin", 4).put("backdrop", true), "onNativeShown"));
        View backdrop = (View) frame.getParent();
        TextView close = findText(frame, "X");
        // With backdrop true the backdrop is visible and clickable, the frame gets topMargin 40,
        // and the close button stays gone until closeDelay has passed.
        assertEquals(View.VISIBLE, backdrop.getVisibility());
        assertTrue(backdrop.isClickable());
        assertEquals(40, ((FrameLayout.LayoutParams) frame.getLayoutParams()).topMargin);
        assertEquals(View.GONE, close.getVisibility());
        // Advancing the main looper clock by the 1000 ms closeDelay shows the close button, which
        // is sized by closeButtonSize 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(20, close.getLayoutParams().width);
        // Clicking close hides the backdrop and removes the native ad view, which findView then no
        // longer finds.
        close.performClick();
        assertEquals(View.GONE, backdrop.getVisibility());
        assertNull(findView(screen.getWindow().getDecorView(), AdPopcornSSPNativeAd.class));
    }

    /**
     * The page's session: it reads the SDK's token, has an expired one renewed, signs in with its own content, signs
     * another user in whose content sets the resources the app then reads, and withdraws the user.
     */
    @Test
    public void authMessagesAnswerTheTokenAndSignInAndWithdrawOnTheServer() throws Exception {
        PointHomeActivityPresenter screen = open("history");
        WebView page = findWebView(screen.getWindow().getDecorView());
        // This is the access token stored for the app key once the screen is open; the token get
        // answer must carry it unchanged.
        String token = new PrefRepository.Account("app-key").getAccessToken();
        assertFalse(token.isEmpty());

        assertEquals("'{\"token\":\"" + token + "\"}'", post(page, "auth", "token", "get", null, "onToken"));
        // The sign-ins counted so far let the test check that expire causes exactly one more.
        int signIns = server.received("POST /pointhome/session/signin").size();
        // expire has no callback, so its effect is seen only as a new sign-in request and then a
        // changed stored token.
        send(page, "auth", "token", "expire", null, "");
        await(() -> server.received("POST /pointhome/session/signin").size() == signIns + 1);
        await(() -> !token.equals(new PrefRepository.Account("app-key").getAccessToken()));

        String signIn = post(page, "auth", "signin", "", "{\"agree\":true}", "onSignIn");
        assertTrue(signIn, signIn.startsWith("'{\"success\": true"));
        // The sign-in message's parameter reaches the server as the content field of the last
        // sign-in request.
        assertEquals("{\"agree\":true}", last(server.received("POST /pointhome/session/signin")).getString("content"));
        assertNotEquals(token, new PrefRepository.Account("app-key").getAccessToken());

        String kim = "{\"nickname\":\"kim\",\"cash\":1200,\"gettableCash\":5}";
        // Signing in with other content gives another userID in the answer.
        assertNotEquals(userID(signIn), userID(post(page, "auth", "signin", "", kim, "onSignInKim")));
        JSONObject[] profile = {null};
        // Reads profile, cash and button resources for member-7. Their values come from the last
        // sign-in's content: cash 1200 is read back as balance and gettableCash 5 as the button's
        // gettableCash.
        PointHomeService.getUserProfile("member-7", new PointHomeService.Resource[]{PointHomeService.Resource.PROFILE,
                PointHomeService.Resource.CASH, PointHomeService.Resource.BUTTON}, new UserProfileCallback() {
            @Override
            public void success(JSONObject result) {
                profile[0] = result;
            }

            @Override
            public void fail(PointHomeError reason) {
            }
        });
        await(() -> profile[0] != null);
        assertEquals("kim", profile[0].getJSONObject("profile").getString("nickname"));
        assertEquals(1200, profile[0].getJSONObject("cash").getInt("balance"));
        assertEquals(5, profile[0].getJSONObject("button").getInt("gettableCash"));

        String withdraw = post(page, "auth", "withdraw", "", "{\"reason\":\"moved\"}", "onWithdraw");
        assertTrue(withdraw, withdraw.startsWith("'{\"success\": true"));
        assertEquals("{\"reason\":\"moved\"}", server.received("POST /pointhome/session/withdraw").get(0).getString("content"));
        // Withdrawal leaves the stored access token as an empty string.
        assertEquals("", new PrefRepository.Account("app-key").getAccessToken());
    }

    /**
     * The page opens a link outside and one inside, a system settings screen, passes its events on to
     * the app, and closes the screen after its message.
     */
    @Test
    public void pageOpensLinksAndSettingsPassesEventsAndClosesTheScreen() throws Exception {
        PointHomeActivityPresenter screen = open("history");
        WebView page = findWebView(screen.getWindow().getDecorView());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // An external link is opened as an ACTION_VIEW intent with the URL as its data.
        assertEquals("'{\"success\": true}'", post(page, "open", "browser", "external", "https://www.zenrovel.com/event", "onExternal"));
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.zenrovel.com/event", browser.getDataString());

        assertEquals("'{\"success\": true}'", post(page, "open", "browser", "internal",
                new JSONObject().put("url", server.url() + "/pointhome/web/notice"), "onInternal"));
        // The internal link adds a second bridge web view, which findWebView returns because it
        // comes later in child order.
        WebView inside = findWebView(screen.getWindow().getDecorView());
        assertEquals(server.url() + "/pointhome/web/notice", shadowOf(inside).getLastLoadedUrl());

        Intent wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Registers an activity for the wifi settings intent so that it resolves; the page names
        // the setting by its Settings constant name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(wifi, new ResolveInfo() {{
            activityInfo = new ActivityInfo();
            activityInfo.packageName = "com.android.settings";
            activityInfo.name = "WifiSettings";
        }});
        assertEquals("'{\"success\": true}'", post(inside, "open", "setting", "", "Settings.ACTION_WIFI_SETTINGS", "onSetting"));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, app.getNextStartedActivity().getAction());

        List<String> events = new CopyOnWriteArrayList<>();
        PointHomeSDK.setSystemEventListener(events::add);
        PointHomeSDK.setIFrameEventListener(event -> events.add("iframe " + event));
        // System events reach the system listener as the raw parameter text, while custom events
        // reach the iframe listener, marked here with "iframe " so the two can be told apart.
        post(inside, "event", "system", "", "{\"key\":\"click\",\"id\":\"feed\"}", "");
        await(() -> events.size() == 1);
        // Each event is awaited before the next is sent, so the list's order is system, then
        // custom.
        post(inside, "event", "custom", "", "{\"id\":\"quiz\"}", "");
        await(() -> events.size() == 2);
        assertEquals("[{\"key\":\"click\",\"id\":\"feed\"}, iframe {\"id\":\"quiz\"}]", events.toString());

        // A close with a message first shows it in a dialog; only the positive button then
        // finishes the screen and reports close with caller WEB.
        post(inside, "close", "main", "", new JSONObject().put("message", "See you"), "");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("See you", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> state[0].startsWith("close"));
        assertEquals("close WEB", state[0]);
        assertTrue(screen.isFinishing());
    }

    /** An intent link on the page opens the app it names as a browser may, not the component it names. */
    @Test
    public void anIntentLinkOnThePageOpensOnlyWhatABrowserMayOpen() throws Exception {
        WebView page = findWebView(open("history").getWindow().getDecorView());
        Uri link = Uri.parse("intent://event/7#Intent;scheme=shop;package=com.example.shop;component=com.example.shop/.EventActivity;end");
        // shouldOverrideUrlLoading returns true, so the web view does not try to load the intent
        // link itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.tapOn(link)));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("shop://event/7", opened.getDataString());
        assertNull(opened.getComponent());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** A page whose certificate fails is not loaded, even when the user taps 계속하기. */
    @Test
    public void aPageWhoseCertificateFailsIsStoppedEvenWhenTheUserGoesOn() throws Exception {
        WebView page = findWebView(open("history").getWindow().getDecorView());
        List<String> answers = new ArrayList<>();
        // Calls the client's SSL error callback directly with a handler that records which method
        // is called; the error argument is passed as null.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, new SslErrorHandler() {
            @Override public void proceed() { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        }, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button is pressed and the looper drained, the handler has
        // been told only to cancel.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", answers.toString());
    }

    /** A Unity call whose height or button position is no number is told it failed, with INVALID_PARAM. */
    @Test
    public void aUnityCallWithAHeightOrPositionThatIsNoNumberFailsWithInvalidParam() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        IBuilderCallback callback = new IBuilderCallback() {
            @Override public void onBuildCompleted(PointHomeSlider builder) { failures.add("built"); }
            @Override public void onBuildFailed(PointHomeError reason) { failures.add(reason.getErrorType()); }
        };
        // A float call with an empty buttonPositionX and a bottom call with an empty sliderHeight
        // must each fail; "built" must never be added.
        PointHomeService.pointHomeUnity(activity, "{\"openType\":\"float\",\"sliderHeight\":\"0\",\"buttonPositionX\":\"\",\"buttonPositionY\":\"40\"}", callback);
        PointHomeService.pointHomeUnity(activity, "{\"openType\":\"bottom\",\"sliderHeight\":\"\"}", callback);
        assertEquals("[INVALID_PARAM, INVALID_PARAM]", failures.toString());
    }

    private static String userID(String answer) throws Exception {
        // Strips the single quotes around the callback argument, then reads result.userID.
        return new JSONObject(answer.substring(1, answer.length() - 1)).getJSONObject("result").getString("userID");
    }

    private static JSONObject last(List<JSONObject> received) {
        return received.get(received.size() - 1);
    }

    /**
     * Depth-first search that returns the first view of the type, or null when none is found.
     */
    private static View findView(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string. Its null result lets
     * tests assert that a view was removed.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
