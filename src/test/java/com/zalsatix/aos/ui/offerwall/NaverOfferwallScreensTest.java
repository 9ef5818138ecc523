/*
 * Robolectric tests of the Naver offerwall screens for saving a place, wishing a product or a
 * store, and joining a band, each reached by joining its ad from the detail screen. join opens the
 * detail with the ad and offerwall ids, waits for the ad's title, taps join and returns the
 * started screen once its title matches. The tests then act as the Naver page by calling the
 * JavaScript interface objects registered on the screens' WebViews through reflection. bridge
 * calls from its own thread, as the WebView does. storePage calls on the test thread, into the
 * WebView of whichever fragment the store screen shows. In the place, product and store tests, an
 * incomplete answer gives a warning or no completion, and a complete one posts the completion with
 * the ad id.
 */
package com.zalsatix.aos.ui.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.offerwall.naver.band.BandLoginCheckActivity;
import com.zalsatix.aos.ui.offerwall.naver.band.NaverBandWebActivity;
import com.zalsatix.aos.ui.offerwall.naver.place.NaverPlaceActivity;
import com.zalsatix.aos.ui.offerwall.naver.productzzim.NaverProductZzimActivity;
import com.zalsatix.aos.ui.offerwall.naver.zzim.NVStoreMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/**
 * Naver ads joined from their detail open their screens; the Naver page answers the screen's checks through its
 * JavaScript bridge (called here as the page would), and a done task is reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NaverOfferwallScreensTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-naver", "네이버광고"));
        // Set for every test because each one joins through the detail screen, which is given
        // these permissions and the agreed advertising id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_NUMBERS);
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("adid-naver", false);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setGoogleAdIdAgreed(true);
    }

    @After
    public void stop() {
        AdvertisingIdClient.testInfo = null;
        server.stop();
    }

    /** Joins the ad from its detail screen and returns the screen the join opens. */
    private <T extends Activity> T join(String advertiseID, String offerwallID, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("intent.param", advertiseID).putExtra("intent:extra:offerwall:id", offerwallID);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Screens.waitFor(() -> ScreenTexts.shows(detail, title));
        detail.findViewById(R.id.tv_offerwall_confirm).performClick();
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // T is taken from the caller's variable, so a screen of another class fails with a
        // ClassCastException at the call site.
        T screen = Screens.next(detail);
        assertEquals(title, ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        return screen;
    }

    /** The Naver page calls the screen's bridge. */
    private static void page(Activity screen, String method, String answer) throws Exception {
        // "naver_store" is the interface name looked up on the webview_main view of the place and
        // product screens.
        bridge(shadowOf((WebView) screen.findViewById(R.id.webview_main)).getJavascriptInterface("naver_store"), method, answer);
    }

    /** Calls the bridge on a thread of its own, as the WebView does, then runs the screen's main looper. */
    private static void bridge(Object bridge, String method, Object answer) throws Exception {
        // The parameter type follows the answer: a Boolean looks up a boolean parameter, and
        // anything else a String, so inviteConfirmCallback(false) resolves to the boolean version.
        Method call = bridge.getClass().getMethod(method, answer instanceof Boolean ? boolean.class : String.class);
        call.setAccessible(true);
        // A one-slot array, because the lambda can capture only effectively final locals; it
        // carries the failure back to the test thread.
        Throwable[] crash = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.invoke(bridge, answer);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by the bridge method in an
                // InvocationTargetException, which is kept as the cause below.
                crash[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        // join waits for the call to end, so crash[0] is read only after the thread has written
        // it.
        thread.join();
        if (crash[0] != null) throw new AssertionError("the bridge call crashed", crash[0]);
        // Work that the bridge posted to the main looper runs here, before the test checks dialogs
        // or requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlaceCountsOnceItIsSavedWithAlarms() throws Exception {
        NaverPlaceActivity place = join("ad-4", "ow-4", "플레이스 저장하기");

        place.findViewById(R.id.bt_check).performClick();
        // An empty bookmark list means the place is not saved: a retry warning shows and no
        // completion is posted.
        page(place, "nativeResponseSave", "[{\"data\":{\"savedPlaceBookmarks\":{\"bookmarkList\":[]}}}]");
        assertTrue(ScreenTexts.dialog().contains(place.getString(R.string.warning_alert_need_save_like_alarm_config_retry)));
        assertTrue(server.received("POST /advertising/offerwall/complete").isEmpty());

        // The place has to be saved and its alarm answer has to have friendYn and validation true
        // before the completion is posted.
        page(place, "nativeResponseSave", "[{\"data\":{\"savedPlaceBookmarks\":{\"bookmarkList\":[{\"place\":{\"id\":\"1234567\"}}]}}}]");
        page(place, "nativeAlarmResponse", "[{\"data\":{\"naverTalk\":{\"alarm\":{\"friendYn\":true,\"validation\":true}}}}]");
        Screens.waitFor(() -> !server.received("POST /advertising/offerwall/complete").isEmpty());
        assertEquals("ad-4", server.received("POST /advertising/offerwall/complete").get(0).optString("advertiseID"));
    }

    @Test
    public void aProductCountsOnceItIsWished() throws Exception {
        NaverProductZzimActivity product = join("ad-5", "ow-5", "상품 찜하기");

        product.findViewById(R.id.bt_check).performClick();
        // With zzim false for the product (count 3) the screen warns; the same product answered
        // with zzim true (count 4) completes it.
        page(product, "nativeResponseZZim", "{\"7654321\":{\"zzim\":false,\"count\":3}}");
        assertTrue(ScreenTexts.dialog().contains(product.getString(R.string.warning_alert_need_zzim_product)));

        page(product, "nativeResponseZZim", "{\"7654321\":{\"zzim\":true,\"count\":4}}");
        Screens.waitFor(() -> !server.received("POST /advertising/offerwall/complete").isEmpty());
        assertEquals("ad-5", server.received("POST /advertising/offerwall/complete").get(0).optString("advertiseID"));
    }

    /** The store page shown in the store ad's current step calls its bridge. */
    private static void storePage(NVStoreMainActivity store, String method, Object answer) throws Exception {
        // Settling first lets the fragment for the current step attach, since the WebView is
        // looked up inside it on every call.
        Screens.settle();
        WebView web = store.getSupportFragmentManager().findFragmentById(R.id.ly_fragment).requireView()
                .findViewById(R.id.webview_naver_store);
        Object bridge = shadowOf(web).getJavascriptInterface("naver_store");
        // An Integer answer looks up an int parameter and anything else a String, which is why
        // realNameCheckInterface is given 0.
        Method call = bridge.getClass().getMethod(method, answer instanceof Integer ? int.class : String.class);
        call.setAccessible(true);
        // Unlike bridge, this calls on the test thread; the settle that follows runs whatever the
        // call posted.
        call.invoke(bridge, answer);
        Screens.settle();
    }

    @Test
    public void aStoreAdCountsOnceTheStoreIsWishedAfterTheLogInAndNameChecks() throws Exception {
        NVStoreMainActivity store = join("ad-2", "ow-2", "스토어 찜하기");
        Screens.settle();
        assertEquals("로그인 중입니다.", ((TextView) store.findViewById(R.id.text_ad_ticket_tips)).getText().toString());

        // A SUCCESS login answer moves the tip from logging in to the real-name check.
        storePage(store, "checkLoginInterface", "{\"result\":\"SUCCESS\"}");
        assertEquals("실명인증 확인 중입니다.", ((TextView) store.findViewById(R.id.text_ad_ticket_tips)).getText().toString());
        storePage(store, "realNameCheckInterface", 0);
        // The store is not wished yet: the ad's landing page shows, with the button to check again.
        storePage(store, "getStoreZZimListInterface", "{\"stores\":[]}");
        // The landing page's button is tapped to check again; with the store still not wished,
        // nothing is posted.
        store.getSupportFragmentManager().findFragmentById(R.id.ly_fragment).requireView()
                .findViewById(R.id.btn_action).performClick();
        Screens.settle();
        assertTrue(server.received("POST /advertising/offerwall/complete").isEmpty());

        // Once the list holds a store, the completion is posted and the screen finishes.
        storePage(store, "getStoreZZimListInterface", "{\"stores\":[\"S1\"]}");
        Screens.waitFor(() -> !server.received("POST /advertising/offerwall/complete").isEmpty());
        assertEquals("ad-2", server.received("POST /advertising/offerwall/complete").get(0).optString("advertiseID"));
        Screens.waitFor(store::isFinishing);
    }

    @Test
    public void aBandAdAsksForTheBandLogInFirst() throws Exception {
        NaverBandWebActivity band = join("ad-6", "ow-6", "밴드 가입하기");
        // The band screen starts the band log-in check on its own, with no tap in between.
        Screens.waitFor(() -> shadowOf(band).peekNextStartedActivity() != null);
        BandLoginCheckActivity login = Screens.next(band);
        assertTrue(ScreenTexts.shows(login, "밴드 가입하기"));
    }

    @Test
    public void aBandWhoseInviteCannotBeAcceptedSaysSo() throws Exception {
        NaverBandWebActivity band = join("ad-6", "ow-6", "밴드 가입하기");
        band.findViewById(R.id.btn_add_band).performClick();
        // A false invite answer shows the warning for an advertisement that can no longer be
        // joined.
        bridge(shadowOf((WebView) band.findViewById(R.id.webview)).getJavascriptInterface("naverBand"), "inviteConfirmCallback", false);
        assertTrue(ScreenTexts.dialog().contains(band.getString(R.string.del_warning_alert_advertise)));
    }
}
