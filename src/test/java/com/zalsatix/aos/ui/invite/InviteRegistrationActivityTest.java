/*
 * Checks the invite-code entry against a fresh backend: a friend's nickname typed into the field
 * is sent as the recommender, and an empty field shows the empty-code alert without any request.
 */
package com.zalsatix.aos.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalsatix.aos.R;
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

/**
 * Each test signs up the invited user before the screen opens; the screen is built from a plain
 * intent with no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteRegistrationActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-60523", "초대받은이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private InviteRegistrationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteRegistrationActivity.class);
        return Robolectric.buildActivity(InviteRegistrationActivity.class, intent).setup().get();
    }

    @Test
    public void theFriendsNicknameIsSentAsTheRecommender() throws Exception {
        // Signs up the friend whose nickname is typed below, so the server knows that nickname.
        Screens.signUp(server, "kakao-friend", "초대한친구");
        InviteRegistrationActivity screen = open();

        ((EditText) screen.findViewById(R.id.et_invite_registration_nickname)).setText("초대한친구");
        screen.findViewById(R.id.bt_invite_registration).performClick();

        // The request is sent in the background, so the test waits until the server has logged it.
        Screens.waitFor(() -> !server.received("POST /account/user/recommend").isEmpty());
        assertEquals("초대한친구", server.received("POST /account/user/recommend").get(0).optString("recommender"));
    }

    @Test
    public void anEmptyCodeAsksForOneAndSendsNothing() throws Exception {
        InviteRegistrationActivity screen = open();

        screen.findViewById(R.id.bt_invite_registration).performClick();
        // Waits for the alert; by then the screen has handled the click.
        Screens.waitFor(() -> !ScreenTexts.dialog().isEmpty());

        assertTrue(ScreenTexts.dialog().contains(screen.getString(R.string.invite_registration_alert_null)));
        // The empty input is caught on the screen, so the recommend endpoint receives nothing.
        assertTrue(server.received("POST /account/user/recommend").isEmpty());
    }
}
