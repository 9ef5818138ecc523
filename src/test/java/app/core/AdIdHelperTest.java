/*
 * Opens the offerwall product screen as a signed-in user, with the advertising id set through
 * AdvertisingIdClient.testInfo, and drives the consent dialog the screen shows. Screens.waitFor
 * polls for each step. The BackendServer records the requests the screen sends, so the test can
 * check the device update and count the ad's view reports.
 */
package app.core;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.offerwall.ProductDetailActivity;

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

/** An offerwall ad asks for consent to use the advertising id first; agreeing keeps the id, sends it to the server and shows the ad, once. */
@RunWith(RobolectricTestRunner.class)
public class AdIdHelperTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // Signs a user up on the server and stores them in AppPreferences as logged in, before any
        // screen opens.
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-adid", "광고동의"));
    }

    @After
    public void stop() {
        // testInfo is static, so it is cleared to keep this id from reaching later tests.
        AdvertisingIdClient.testInfo = null;
        server.stop();
    }

    @Test
    public void agreeingKeepsAndSendsTheAdIdThenTheAdShows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_NUMBERS);
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("adid-consent", false);
        // The extras give the screen its ad, ad-1, and its offerwall, ow-1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("intent.param", "ad-1").putExtra("intent:extra:offerwall:id", "ow-1");
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.alertPositiveButton).performClick();

        // This button text appearing shows that the ad is on screen after consent.
        waitFor(() -> ScreenTexts.shows(screen, "앱 설치하기"));
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isGoogleAdIdAgreed());
        assertEquals("adid-consent", prefs.getGoogleAdId());
        // The first device update carries the agreed id as deviceGoogleAdid.
        assertEquals("adid-consent", server.received("PUT /account/user/device").get(0).optString("deviceGoogleAdid"));
        // After the screen settles, exactly one view report has gone out, so agreeing does not
        // report the ad's view a second time.
        Screens.settle();
        assertEquals(1, server.received("POST /advertising/offerwall/view").size());
    }
}
