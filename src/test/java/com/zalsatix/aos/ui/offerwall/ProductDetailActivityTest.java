/*
 * A Robolectric test of the offerwall ad detail screen. Opened with an ad id and an offerwall id,
 * with the permissions granted, a test advertising id and the user's agreement to use it, the
 * screen posts the view to the server and shows the ad's title and action text from the server's
 * answer.
 */
package com.zalsatix.aos.ui.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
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

/** An offerwall ad's detail: the screen records the view on the server and shows the ad it answers with. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-ow", "광고보는이"));
    }

    @After
    public void stop() {
        // The test advertising id is static, so it is cleared so that it does not reach other
        // tests.
        AdvertisingIdClient.testInfo = null;
        server.stop();
    }

    @Test
    public void showsTheAdTheServerDescribes() throws Exception {
        // The user has allowed what the screen asks for, on a device with an advertising id whose use they agreed to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_NUMBERS);
        // The id and the agreement are both set before the screen is built, since the screen reads
        // them as it starts.
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("adid-ow", false);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setGoogleAdIdAgreed(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("intent.param", "ad-1").putExtra("intent:extra:offerwall:id", "ow-1");
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        // The title comes from the server's answer, so the test waits for it before reading the
        // recorded view request.
        Screens.waitFor(() -> ScreenTexts.shows(screen, "앱 설치하기"));
        assertEquals("ad-1", server.received("POST /advertising/offerwall/view").get(0).optString("advertiseID"));
        // "설치 후 실행" is the action text the server gives for this ad, shown next to its title.
        assertTrue(ScreenTexts.shows(screen, "설치 후 실행"));
    }
}
