/*
 * Drives the sponsor registration screen against a local backend whose received requests the test
 * reads back. Setup signs up and logs in the fan, and the single test signs up a second user to
 * act as the target. The test types a nickname that is too short, then a valid one. It confirms
 * through the dialog and checks both the POST the server received and the completion dialog the
 * screen shows afterwards.
 */
package com.zalsatix.aos.ui.sponsorship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Becoming a fan: a 2 to 12 letter nickname, confirmed, is sent as the one to sponsor. */
@RunWith(RobolectricTestRunner.class)
public class SponsorRegistrationActivityTest {
    /**
     * Started per test and stopped in the teardown so each test sees only its own requests.
     */
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-fan", "팬하는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aConfirmedNicknameIsRegisteredAsTheSponsored() throws Exception {
        // The target must exist on the server before their nickname is registered.
        Screens.signUp(server, "kakao-star", "스타");
        SponsorRegistrationActivity screen = Robolectric.buildActivity(SponsorRegistrationActivity.class).setup().get();
        EditText nickname = screen.findViewById(R.id.et_nickname);

        // One letter is under the two-letter minimum, so the button stays disabled; two letters
        // enable it.
        nickname.setText("스");
        assertFalse(screen.findViewById(R.id.bt_sponsor_registration).isEnabled());
        nickname.setText("스타");
        screen.findViewById(R.id.bt_sponsor_registration).performClick();
        // The confirmation dialog names the nickname about to be registered.
        assertTrue(ScreenTexts.dialog().contains("스타"));
        // Pressing the dialog's button with the negative-button ID is what sends the registration
        // here.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick();

        // Both the POST and the completion dialog arrive asynchronously, so the wait covers both.
        Screens.waitFor(() -> !server.received("POST /sponsor/register").isEmpty() && !ScreenTexts.dialog().isEmpty());
        assertEquals("스타", server.received("POST /sponsor/register").get(0).optString("targetNickname"));
        // The completion message is sponsor_registration_complete_message with the nickname filled
        // in.
        assertTrue(ScreenTexts.dialog().contains(String.format(screen.getString(R.string.sponsor_registration_complete_message), "스타")));
    }
}
