/*
 * Exercises the IVE offerwall's public entry points against a local IveServer. Before each test,
 * the server's URL is written into ApiClient's static serverUrl, and the server is stopped after
 * the test. Opening the offerwall yields an Intent for the ad list screen, which shows the
 * server's ads for the given user; tapping a row joins that ad and stores it. The point calls
 * answer later through callbacks, so each test waits for the callback to fill an AtomicReference
 * before asserting. It then checks the returned key and validator with isValidTransaction.
 */
package kr.mibemex.offerwall_sdk;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import java.util.concurrent.atomic.AtomicReference;

import kr.mibemex.offerwall_sdk.b.AdItem;
import kr.mibemex.offerwall_sdk.b.AdRepository;
import kr.mibemex.offerwall_sdk.screens.ads.AdActivity;
import kr.mibemex.offerwall_sdk.server.IveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The IVE offerwall as a host app uses it, through IveOfferwall: its ad list screen and the user's points. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the SDK keeps its device info for the process.
@Config(instrumentedPackages = "kr.mibemex.offerwall_sdk.core")
public class IveOfferwallTest {
    private IveServer server;

    @Before
    public void startServer() throws Exception {
        server = new IveServer();
        // Each test gets a fresh server on its own URL, so the static URL is replaced before any
        // SDK call reaches the network.
        kr.mibemex.offerwall_sdk.e.ApiClient.serverUrl = server.url();
    }

    @After
    public void stop() {
        // Stopped after every test, so no later test sees this server's ads, points or received
        // requests.
        server.stop();
    }

    @Test
    public void theOfferwallShowsTheServersAdsForTheUserAndATappedOneIsJoined() throws Exception {
        // Each ad is given an index, title, reward, package and type. The list shows a row as the
        // title, two spaces and +reward.
        server.addAd("11", "퀴즈 풀기", 30, "com.example.quiz", 2);
        server.addAd("12", "게임 설치", 500, "com.example.game", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // openActivity only starts an Intent from the host. The test builds AdActivity from that
        // Intent so that its lifecycle runs under Robolectric.
        IveOfferwall.openActivity(host, new IveOfferwall.UserData("ive-user-1"));

        Intent intent = shadowOf(host).getNextStartedActivity();
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        // The rows appear only after the server answers, so the test waits for one row and then
        // checks the other directly.
        waitFor(() -> ScreenTexts.shows(screen, "게임 설치  +500"));
        assertTrue(ScreenTexts.shows(screen, "퀴즈 풀기  +30"));
        // The first request the server received carries the user id given in UserData.
        assertTrue(server.received().get(0).contains("uid=ive-user-1"));

        // A tapped row joins its ad, opens its landing page and keeps the joined ad as the join service reads it.
        ListView list = Screens.layout(screen.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list));
        // Screens.layout gives the list its child views, and position 1 is the game ad, as the
        // landing URL asserted below shows.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The landing page starts only after the join, so the test waits until an activity start
        // is queued.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.example.game", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(server.joined("ive-user-1", "12"));
        // A fresh AdRepository, initialised with the screen, finds the joined ad by package name,
        // so the join was stored where another instance can read it.
        AdRepository joined = new AdRepository();
        joined.init(screen);
        AdItem ad = joined.findByPackageName("com.example.game");
        assertEquals("12", ad.getAdIndex());
        assertEquals(1, ad.getType());
        // The ad was joined but not yet completed, so its status is NONE.
        assertEquals(AdItem.AdCompleteStatus.NONE, ad.getStatus());
    }

    @Test
    public void pointsSpentComeOffTheBalanceAndEachAnswerCarriesItsValidator() throws Exception {
        // The balance starts at 500. getPoint returns a key at once and answers later through the
        // callback.
        server.setPoint("ive-user-2", 500);
        AtomicReference<Object[]> answer = new AtomicReference<>();

        String key = IveOfferwall.getPoint(RuntimeEnvironment.getApplication(), "ive-user-2",
                (success, point, msg, validator) -> answer.set(new Object[]{success, point, validator}));
        waitFor(() -> answer.get() != null);
        assertEquals(true, answer.get()[0]);
        assertEquals(500L, answer.get()[1]);
        assertTrue(IveOfferwall.isValidTransaction("ive-user-2", 500, key, (String) answer.get()[2]));
        // The validator is tied to user, amount and key, so the same key and validator with 5000
        // instead of 500 fail.
        assertFalse(IveOfferwall.isValidTransaction("ive-user-2", 5000, key, (String) answer.get()[2]));

        // Cleared so that the next wait ends on the new answer and not the previous one.
        answer.set(null);
        key = IveOfferwall.usePoint(RuntimeEnvironment.getApplication(), "ive-user-2", 200,
                (success, point, msg, validator) -> answer.set(new Object[]{success, point, validator}));
        waitFor(() -> answer.get() != null);
        assertEquals(true, answer.get()[0]);
        // 500 minus 200 leaves 300, both in the answer and on the server.
        assertEquals(300L, answer.get()[1]);
        assertTrue(IveOfferwall.isValidTransaction("ive-user-2", 300, key, (String) answer.get()[2]));
        assertEquals(300L, server.point("ive-user-2"));

        // More than the balance: refused, and the answer reports the balance last known.
        answer.set(null);
        // 1000 is more than the 300 left, so the spend is refused. Only this callback also records
        // the message, as a fourth element.
        key = IveOfferwall.usePoint(RuntimeEnvironment.getApplication(), "ive-user-2", 1000,
                (success, point, msg, validator) -> answer.set(new Object[]{success, point, validator, msg}));
        waitFor(() -> answer.get() != null);
        assertEquals(false, answer.get()[0]);
        assertEquals(300L, answer.get()[1]);
        assertEquals("포인트가 부족합니다.", answer.get()[3]);
        // Even a refused answer carries a validator, and it checks out against the balance the
        // answer reports.
        assertTrue(IveOfferwall.isValidTransaction("ive-user-2", 300, key, (String) answer.get()[2]));
        assertEquals(300L, server.point("ive-user-2"));
    }

    @Test
    public void theEarnablePointsAreTheListedAdsRewards() throws Exception {
        // The rewards of 120 and 80 add up to the 200 asserted below.
        server.addAd("21", "앱 설치", 120, "com.example.app", 1);
        server.addAd("22", "회원 가입", 80, "com.example.shop", 2);
        AtomicReference<Object[]> answer = new AtomicReference<>();

        IveOfferwall.getEarnAdPoints(RuntimeEnvironment.getApplication(), new IveOfferwall.UserData("ive-user-3"),
                (success, point, msg) -> answer.set(new Object[]{success, point}));
        waitFor(() -> answer.get() != null);
        assertEquals(true, answer.get()[0]);
        assertEquals(200L, answer.get()[1]);
        // The earnable points are fetched for the given user, as the first received request shows.
        assertTrue(server.received().get(0).contains("uid=ive-user-3"));
    }
}
