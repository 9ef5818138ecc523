/*
 * Checks that opening the log-out screen for a signed-in user clears the stored auth token and
 * starts the log-in screen. Each test gets a fresh backend server in setUp, which tearDown stops.
 * Signing up against that server supplies the session that log-out must drop.
 */
package com.zalsatix.aos.ui.login;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** Log-out: the session on the device is dropped and the log-in opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedInUserIsLoggedOutToTheLogIn() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Signs up on the running server and stores the result as the logged-in session, so the
        // token is non-empty before log-out and the empty-token assertion below shows that it was
        // dropped.
        Screens.loggedIn(prefs, Screens.signUp(server, "kakao-out", "나갈사람"));
        // What ErrorHelper opens when the server ends the session.
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class)).setup().get();

        // The start of the log-in may come after setup returns. peekNextStartedActivity is used in
        // the wait because, unlike getNextStartedActivity, it leaves the intent queued for the
        // assertion on the next line.
        waitFor(() -> shadowOf(logout).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs.getAuthToken());
    }
}
