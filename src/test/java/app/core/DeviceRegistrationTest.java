/*
 * Signs a user in on a BackendServer, opens the main screen and watches the device updates it
 * sends. The token comes from the FirebaseMessaging instance. The test waits until AppPreferences
 * holds that token, then checks the recorded request. Finally it opens the screen again to confirm
 * that nothing more is sent.
 */
package app.core;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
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

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The main screen registers the device's push token with the server, once for each new token. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // Also sets up the benefit SDK's ad server fixture for the main screen.
        BenefitSdkFixture.adServer();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-device", "기기주인"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theMainScreenSendsANewPushTokenOnce() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class);
        Robolectric.buildActivity(MainNewActivity.class, main).setup();
        String token = FirebaseMessaging.getInstance().token;
        // The token landing in AppPreferences marks the registration as done.
        waitFor(() -> token.equals(prefs.getFcmToken()));
        assertEquals(token, server.received("PUT /account/user/device").get(0).optString("deviceGoogleIid"));
        assertEquals(prefs.getUserId(), server.received("PUT /account/user/device").get(0).optString("userID"));

        // A second main screen with the same token must send no new device update, so the count
        // stays at one.
        Robolectric.buildActivity(MainNewActivity.class, main).setup();
        Screens.settle();
        assertEquals(1, server.received("PUT /account/user/device").size());
    }
}
