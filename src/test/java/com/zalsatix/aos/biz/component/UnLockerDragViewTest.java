/*
 * Shows the SDK's lock screen for a signed-in account and drags its unlocker onto the landing
 * zone. It checks that the campaign's landing points are shown beforehand, and that the drop
 * finishes the lock screen and opens the campaign's landing URL with ACTION_VIEW. setUp starts the
 * app backend and a content server and points BuzzScreenNetwork at the content server before
 * signing in. tearDown deactivates the SDK and then stops both servers.
 */
package com.zalsatix.aos.biz.component;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.lockscreen.buzz.BuzzNewLockScreenActivity;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.Campaign;
import com.zenvitec.buzzscreen.sdk.di.BuzzScreenNetwork;
import com.zenvitec.buzzscreen.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The lock screen's unlocker dropped on the landing zone opens the campaign's page, whose points the zone shows. */
@RunWith(RobolectricTestRunner.class)
public class UnLockerDragViewTest {
    private BackendServer server;
    /**
     * Serves the lock screen's campaigns; its url replaces the SDK's server URL in setUp.
     */
    private ContentServer content;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        content = ContentServer.start(0);
        // Set before the test activates the SDK, so the campaigns are loaded from the content
        // server.
        BuzzScreenNetwork.serverUrl = content.url();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-landing", "넘겨보기"));
    }

    @After
    public void tearDown() {
        // Undoes the test's activate before the servers go away, so the SDK does not stay active
        // into the next test.
        BuzzScreen.getInstance().deactivate();
        content.stop();
        server.stop();
    }

    @Test
    public void droppedOnTheLandingZoneOpensTheCampaign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuzzScreen.getInstance().activate();
        BuzzScreen.getInstance().showLockScreen();
        // showLockScreen only starts an Intent on the application; the lock activity is built from
        // it on the next line.
        Intent shown = shadowOf(app).getNextStartedActivity();
        BuzzNewLockScreenActivity lock = Robolectric.buildActivity(BuzzNewLockScreenActivity.class, shown).setup().get();
        // The campaign arrives asynchronously from the content server, so the looper runs until
        // the lock screen holds one.
        waitFor(() -> lock.getCurrentCampaign() != null);
        Campaign campaign = lock.getCurrentCampaign();
        // Lays the decor view out at 1080 by 1920, so the views have sizes and positions for the
        // text check and for drag, which computes its touch points from them.
        layout(lock.getWindow().getDecorView());
        assertTrue(ScreenTexts.shows(lock, "+ " + campaign.getLandingPoints()));

        // drag moves the unlocker onto the middle of the landing zone, pausing with settle between
        // moves; the lock screen finishing marks the drop as handled.
        Screens.drag(lock.findViewById(R.id.unlockerDragView), lock.findViewById(R.id.drop_landing_zone_view));
        waitFor(lock::isFinishing);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(campaign.getLandingUrl(), opened.getDataString());
    }
}
