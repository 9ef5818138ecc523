/*
 * Publishes a newer release on the test server and checks how the screens react to it. setUp opens
 * one screen and waits until AppConfig.sharedConfig holds version code 2. tearDown clears that
 * static config and stops the server. The first test opens settings and expects the update pop-up
 * as the next screen. Once the pop-up is put off, a later screen must start nothing. The second
 * test opens an unknown landing code and follows its link to a market: store intent.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.aos.ui.config.ConfigMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.BackendServer;

/**
 * A newer release on the server: the next screen offers the update, once put off it is not offered again; a landing
 * code this version doesn't know sends the user to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupUpdateActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Version code 2 is what setUp then waits for, and the message is the text the pop-up must
        // show.
        server.publish(2, "1.1.0", "새 버전이 나왔습니다.");
        // Any screen asks the server for the latest version as it opens.
        Screens.landing("102501", "");
        waitFor(() -> AppConfig.sharedConfig != null && AppConfig.sharedConfig.getLastVersionCode() == 2);
    }

    @After
    public void tearDown() {
        // sharedConfig is static and outlives each test, so it is reset here before the server
        // stops.
        AppConfig.sharedConfig = null;
        server.stop();
    }

    @Test
    public void updateOfferedOncePutOffIsNotOfferedAgain() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        PopupUpdateActivity popup = Screens.next(settings);
        assertTrue(ScreenTexts.shows(popup, "새 버전이 나왔습니다."));
        assertTrue(ScreenTexts.shows(popup, "업데이트"));
        ScreenTexts.clickable(popup, "다음에").performClick();
        assertTrue(popup.isFinishing());

        ConfigAppInfoActivity next = Screens.landing("102501", "");
        // No started activity on the later screen means the update was not offered again after
        // being put off.
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void unknownLandingSendsToTheStore() throws Exception {
        PopupLandingNullActivity popup = Screens.landing("999999", "");
        popup.findViewById(R.id.tv_landing_null_link).performClick();
        Intent store = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the market details prefix is checked, not the package id that follows it.
        assertTrue(store.getData().toString().startsWith("market://details?id="));
    }
}
