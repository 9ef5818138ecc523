/*
 * Drives the sponsorship main screen under Robolectric against a local backend that records each
 * request it receives. The setup signs a user up, stores them as logged in in the app preferences,
 * and the teardown stops the server. Each test has a plain host activity call
 * SponsorMainActivity.start and builds the screen from the intent the host recorded. The tests
 * then check the server's record of requests or the screens the clicks lead to: loading whom the
 * user sponsors, a refused present, a sent present and an official sponsorship page.
 */
package com.zalsatix.aos.ui.sponsorship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import org.json.JSONObject;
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

/** Sponsorship: opened on the sponsoring tab, the screen asks the server whom the user sponsors. */
@RunWith(RobolectricTestRunner.class)
public class SponsorMainActivityTest {
    /**
     * Started fresh for each test and stopped after it, so request records never carry over
     * between tests.
     */
    private BackendServer server;
    /**
     * The signed-up user's JSON, kept so later requests can be made on their behalf through
     * Screens.post.
     */
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        // The server must know the user before the app is told it is logged in on the next line.
        me = Screens.signUp(server, "kakao-sponsor", "후원하는이");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadsTheUsersSponsoring() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric only records the intent start() fires, so the host's next started intent is
        // read back and the real screen is built from it.
        SponsorMainActivity.start(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(SponsorMainActivity.class, intent).setup();

        // The request goes out asynchronously, so the test waits on the server's record instead of
        // asserting right after setup.
        Screens.waitFor(() -> !server.received("GET /sponsor/getCurrentSponsoring").isEmpty());
        String userId = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        // The userID sent must be the one the login step stored in the preferences.
        assertEquals(userId, server.received("GET /sponsor/getCurrentSponsoring").get(0).optString("userID"));
    }

    @Test
    public void withoutASponsoredOneThePresentIsRefusedAndGivingOpensRegistration() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SponsorMainActivity.start(host, 1);
        SponsorMainActivity screen = Robolectric.buildActivity(SponsorMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> !server.received("GET /sponsor/getCurrentSponsoring").isEmpty());
        // Settling after the reply means the clicks below meet the screen as it stands once the
        // empty answer has been handled.
        Screens.settle();

        // With nobody sponsored, the present button shows a dialog carrying
        // sponsor_present_check_sponsor instead of opening the present screen.
        screen.findViewById(R.id.ib_sponsor_send_present).performClick();
        assertTrue(ScreenTexts.dialog().contains(screen.getString(R.string.sponsor_present_check_sponsor)));
        screen.findViewById(R.id.bt_sponsor_give).performClick();
        assertEquals(SponsorRegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPresentToTheSponsoredOneIsSent() throws Exception {
        // A second user is signed up and registered by `me` as the sponsored one, and the local
        // balance is set to 500, so the present screen opens showing 500.
        Screens.signUp(server, "kakao-sponsored", "후원받는이");
        Screens.post(server, me, "/sponsor/register", new JSONObject().put("targetNickname", "후원받는이"));
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setBalance(500);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SponsorMainActivity.start(host, 1);
        SponsorMainActivity screen = Robolectric.buildActivity(SponsorMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for the sponsored nickname means the server's answer has reached the screen
        // before the present button is pressed.
        Screens.waitFor(() -> ScreenTexts.shows(screen, "후원받는이"));

        screen.findViewById(R.id.ib_sponsor_send_present).performClick();
        SponsorPresentActivity present = Screens.next(screen);
        assertEquals("500", ((TextView) present.findViewById(R.id.tv_zzal_balance)).getText().toString());
        ((EditText) present.findViewById(R.id.et_input_value)).setText("100");
        present.findViewById(R.id.bt_sponsor_present).performClick();

        // The present screen finishes once the gift is sent; the posted zzal is the 100 typed in,
        // not the 500 balance.
        Screens.waitFor(present::isFinishing);
        assertEquals(100, server.received("POST /sponsor/gift").get(0).optInt("zzal"));
    }

    @Test
    public void anOfficialSponsorshipOpensItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab 2 instead of 1 opens the screen on the official sponsorships.
        SponsorMainActivity.start(host, 2);
        SponsorMainActivity screen = Robolectric.buildActivity(SponsorMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> {
            // The decor view is laid out on each poll so the list rows exist before their texts
            // are searched.
            Screens.layout(screen.getWindow().getDecorView());
            return ScreenTexts.shows(screen, "나눔 재단");
        });

        ScreenTexts.clickable(screen, "나눔 재단").performClick();
        SponsorOfficialDetailActivity official = Screens.next(screen);
        Screens.waitFor(() -> ScreenTexts.shows(official, "공식 후원처") && ScreenTexts.shows(official, "함께 나누는 후원"));
        // The detail screen asks for the official whose ID came with the listed item.
        assertEquals("official-1", server.received("GET /sponsor/official").get(0).optString("officialID"));
    }
}
