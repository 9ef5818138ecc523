/*
 * A Robolectric test of the bank list. A plain host activity starts it through startForResult, and
 * the test builds the screen from the intent the host started. The screen lists the banks the
 * server sends. Tapping one finishes the screen with RESULT_OK and that bank's code in the result
 * intent.
 */
package com.zalsatix.aos.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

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

@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-14977", "이체하는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theServersBanksAreListedAndTheOneTappedIsHandedBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BankListActivity.startForResult(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BankListActivity screen = Robolectric.buildActivity(BankListActivity.class, intent).setup().get();

        // The list is loaded from the server, so the test waits for the first bank to show.
        Screens.waitFor(() -> ScreenTexts.shows(screen, "신한은행"));
        assertTrue(ScreenTexts.shows(screen, "국민은행"));

        ScreenTexts.clickable(screen, "신한은행").performClick();
        // The tap alone finishes the screen; no confirm step follows it.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // "088" is the code the server lists for 신한은행, handed back under the
        // "BankListActivity:bankCode" key.
        assertEquals("088", shadowOf(screen).getResultIntent().getStringExtra("BankListActivity:bankCode"));
    }
}
