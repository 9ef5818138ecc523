/*
 * Tests the game portal with a per-test backend server, the ad-server fixture, granted permissions
 * and a logged-in user. One test builds the main screen and waits for its resource request. It
 * then sends the game-button broadcast and checks that the portal opens with the game title and
 * that its back button finishes it. The other builds the offerwall page directly and passes its
 * web view client a browserOpen link whose target no app handles.
 */
package com.zalsatix.aos.ui.game.gameportal;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.core.IntentBroadcaster;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The point home's game button, on the main screen, opens the game portal; its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ZZalGamePortalActivityTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        BenefitSdkFixture.adServer();
        // The user has allowed what the main screen asks for, so it goes on to listen to the point home's buttons.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissionsApi33);
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-portal", "게임하는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theGameButtonOpensThePortal() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        // Waiting for the resource request lets the main screen finish starting. Activities it
        // started in the meantime are then cleared, so the next started activity is the one opened
        // by the broadcast.
        waitFor(() -> !server.received("GET /account/user/resource").isEmpty());
        shadowOf(main).clearNextStartedActivities();

        IntentBroadcaster.INSTANCE.sendBroadcastAction(main, "zzal.action.pointhome.main.click.game");
        Screens.settle();
        ZZalGamePortalActivity portal = Screens.next(main);
        assertTrue(ScreenTexts.shows(portal, portal.getString(R.string.zzal_game_title)));

        portal.findViewById(R.id.iv_header_back).performClick();
        assertTrue(portal.isFinishing());
    }

    /** A portal page asks to open a link in another app that no app opens: nothing opens, and the portal stays. */
    @Test
    public void aBrowserLinkThatNoAppOpensLeavesThePortalOpen() {
        Application app = RuntimeEnvironment.getApplication();
        ZZalGamePortalOfferwallActivity portal = Robolectric.buildActivity(ZZalGamePortalOfferwallActivity.class,
                new Intent(app, ZZalGamePortalOfferwallActivity.class).putExtra("intent.param", "https://portal.example/")).setup().get();
        // checkActivities(true) makes starting an Intent that no activity resolves throw
        // ActivityNotFoundException, instead of only recording the Intent.
        shadowOf(app).checkActivities(true);
        WebView page = portal.findViewById(R.id.webview);
        // The target is URL-encoded into the url parameter, so its own :// and slashes do not
        // break the outer link.
        Uri link = Uri.parse("geniefun://browserOpen?url=" + Uri.encode("nowhere://game/1"));
        // true means the web view client handled the link itself, so the web view does not load
        // it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.tapOn(link)));
        assertFalse(portal.isFinishing());
    }
}
