/*
 * Robolectric tests of the Kakao channel screen reached by joining a channel ad from its detail
 * screen. channelIntent grants the permissions, sets a test advertising id and the user's
 * agreement to it, opens the detail screen, taps join and returns the intent that the join starts,
 * after checking that the join was posted. One test opens that same intent three times to check
 * the add-friend alert against the stored preference. The other checks the channel page that is
 * loaded and that asking to count the ad before adding the friend gives a warning and no
 * completion.
 */
package com.zalsatix.aos.ui.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.offerwall.kakao.KaKaoPlusV2Activity;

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

/** Joining a Kakao channel ad from its detail opens the channel screen on its channel's page, which asks for the friend to be added first. */
@RunWith(RobolectricTestRunner.class)
public class KaKaoPlusV2ActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-kkpf", "채널친구"));
    }

    @After
    public void stop() {
        // testInfo is static, so it is cleared here to keep the id set by one test from reaching
        // the next.
        AdvertisingIdClient.testInfo = null;
        server.stop();
    }

    /** The channel screen, opened from the channel ad's detail as the app opens it. */
    private Intent channelIntent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_NUMBERS);
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("adid-kk", false);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setGoogleAdIdAgreed(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("intent.param", "ad-3").putExtra("intent:extra:offerwall:id", "ow-3");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The title comes from the server's answer, so the test waits for it before tapping join.
        Screens.waitFor(() -> ScreenTexts.shows(detail, "카카오 채널 추가"));

        detail.findViewById(R.id.tv_offerwall_confirm).performClick();
        // peek leaves the started intent in place; getNextStartedActivity below takes it.
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The participate request has gone out by the time the join starts the channel screen.
        assertEquals("ad-3", server.received("POST /advertising/offerwall/participate").get(0).optString("advertiseID"));
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void theFriendAlertComesBackAfterConfirmAndStaysOffAfterNeverShow() throws Exception {
        Intent open = channelIntent();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Each pass opens a new screen from the same intent: "확인" leaves the alert enabled (true),
        // and "다시 보지 않기" turns it off (false) for the next opening.
        for (String choice : new String[] {"확인", "다시 보지 않기"}) {
            Robolectric.buildActivity(KaKaoPlusV2Activity.class, open).setup();
            Screens.waitFor(() -> ScreenTexts.dialog().contains("카카오톡 채널을 추가한 뒤"));
            ScreenTexts.clickableInDialog(choice).performClick();
            assertEquals(choice.equals("확인"), prefs.isKakaoFriendAlertEnabled());
        }
        Robolectric.buildActivity(KaKaoPlusV2Activity.class, open).setup();
        // Pending work is run first, so an alert that came late would show before the check that
        // no dialog is up.
        Screens.settle();
        assertEquals("", ScreenTexts.dialog());
    }

    @Test
    public void theJoinedChannelAdAsksForTheFriendBeforeItCounts() throws Exception {
        KaKaoPlusV2Activity channel = Robolectric.buildActivity(KaKaoPlusV2Activity.class, channelIntent()).setup().get();
        assertEquals("카카오 채널 추가", ((TextView) channel.findViewById(R.id.tv_title)).getText().toString());
        // The channel page opens at the ad's channel id.
        Screens.waitFor(() -> "https://pf.kakao.com/_zzalchannel".equals(shadowOf((WebView) channel.findViewById(R.id.webview)).getLastLoadedUrl()));

        // Tapping the check before the friend is added gives the add-friend warning instead of a
        // completion.
        channel.findViewById(R.id.bt_check_is_friend).performClick();
        assertTrue(ScreenTexts.dialog().contains(channel.getString(R.string.kakao_friend_add_alert)));
        assertTrue(server.received("POST /advertising/offerwall/complete").isEmpty());
    }
}
