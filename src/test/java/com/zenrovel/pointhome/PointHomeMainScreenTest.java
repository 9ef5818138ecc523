/*
 * Runs the point-home web page inside the real main screen and lock screen, against a local
 * backend and the benefit SDK's ad-server fixture. A signed-up user is logged in and permissions
 * are granted first. The page is found by walking the view tree for a WebView that exposes the
 * PointHome JavaScript bridge. The tests talk to the app by posting bridge messages the way the
 * page's script would, then poll with waitFor for the effect: a started activity, a toast, a
 * loaded URL or a stored preference.
 */
package com.zenrovel.pointhome;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.game.gameportal.ZZalGamePortalActivity;
import com.zalsatix.aos.ui.lockscreen.buzz.BuzzNewLockScreenActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zenrovel.pointhome.view.PointHomeActivityPresenter;
import com.zenrovel.pointhome.webview.js.JsBridgeInterface;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Point-home as the running app uses it: set up by AppApplication through PointHomeUtil, shown by the main screen and the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class PointHomeMainScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        BenefitSdkFixture.adServer();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-home", "홈사람"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissionsApi33);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search. The view itself is returned when it is a WebView whose PointHome
     * interface is a JsBridgeInterface; otherwise children are searched in order and the first
     * match wins. Null means no such page is in the tree yet.
     */
    public static WebView pageOf(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("PointHome") instanceof JsBridgeInterface) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = pageOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The parameter is nested as a JSON string, not an object, and the whole message is passed to
     * postMessage as a string. For example, subject "widget" becomes
     * {"type":"event","subject":"widget","parameter":"{...}"}.
     */
    private static void send(WebView page, String subject, JSONObject parameter) throws Exception {
        ((JsBridgeInterface) shadowOf(page).getJavascriptInterface("PointHome"))
                .postMessage(new JSONObject().put("type", "event").put("subject", subject).put("parameter", parameter.toString()).toString());
    }

    /** The main screen's content is the point-home page; its game button opens the game portal and its widget's toast is shown. */
    @Test
    public void mainScreenShowsThePointHomePageWhoseButtonsAndDialogsReachTheScreen() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        View content = main.findViewById(R.id.lyPointHomeFullScreen);
        // Both must hold, because the WebView can be in the tree before it has loaded a URL.
        waitFor(() -> pageOf(content) != null && shadowOf(pageOf(content)).getLastLoadedUrl() != null);
        WebView page = pageOf(content);
        assertEquals(server.url() + "/pointhome/web/main", shadowOf(page).getLastLoadedUrl());
        // No bridge message is sent until the main screen has registered its receiver for the
        // hamburger-click action.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction("zzal.action.pointhome.main.click.hamburger")));

        // The click value is itself a JSON string, so its payload is stringified twice: once
        // inside value and again inside parameter.
        send(page, "system", new JSONObject().put("id", "main").put("key", "click").put("value", new JSONObject().put("name", "game").toString()));
        // getNextStartedActivity removes the intent it returns. The last class name seen is
        // therefore kept here across polls while other started activities are drained.
        String[] opened = {""};
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) opened[0] = next.getComponent().getClassName();
            return opened[0].equals(ZZalGamePortalActivity.class.getName());
        });

        send(page, "widget", new JSONObject().put("id", "buzzAD:click-carousel:small").put("key", "dialog")
                .put("value", new JSONObject().put("type", "toast").put("message", "적립 완료").toString()));
        // The widget's dialog request of type toast ends as an Android toast showing its message.
        waitFor(() -> "적립 완료".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opened from a notification for the offerwall (landing 100201): once point-home is open on the main screen, its offerwall page opens. */
    @Test
    public void notificationLandingOpensTheOfferwallPageOncePointHomeIsOpen() throws Exception {
        // The landing code arrives as the deep-link extra, as a notification would set it.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class).putExtra("zzal.deep.link.type", "100201")).setup().get();
        Intent[] opened = {null};
        waitFor(() -> {
            // The presenter is started through the application, so the application's queue is
            // polled and intents for other activities are skipped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(PointHomeActivityPresenter.class.getName())) opened[0] = next;
            return opened[0] != null;
        });
        assertEquals(server.url() + "/pointhome/web/offerwall", opened[0].getStringExtra("serviceKey"));
        // The main screen's own page stays on main, while the offerwall URL goes to the separately
        // started activity.
        assertEquals(server.url() + "/pointhome/web/main", shadowOf(pageOf(main.findViewById(R.id.lyPointHomeFullScreen))).getLastLoadedUrl());
    }

    /** The lock screen asks point-home for the user's golden keys and cash (PointHomeUtil.fetchUserProfile) and keeps them. */
    @Test
    public void lockScreenKeepsTheGoldenKeysFromPointHome() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A fetched count can't be -1, so seeing 0 later shows the fetch result was written.
        prefs.setGoldenTicketCount(-1);
        BuzzScreen.getInstance().activate();
        // The finally block deactivates the lock screen even when an assert fails, so later tests
        // don't inherit it.
        try {
            BuzzScreen.getInstance().showLockScreen();
            Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The lock screen is built from the intent BuzzScreen started.
            Robolectric.buildActivity(BuzzNewLockScreenActivity.class, shown).setup();
            waitFor(() -> prefs.getGoldenTicketCount() == 0);
            // The point-home sign-in uses the app's user ID as its user key.
            assertEquals(prefs.getUserId(), server.received("POST /pointhome/session/signin").get(0).getString("userKey"));
        } finally {
            BuzzScreen.getInstance().deactivate();
        }
    }
}
