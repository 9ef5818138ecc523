/*
 * Tests the AdSync offerwall list as reached from the app's main screen. Each test signs a user up
 * and in on a Backend server, registers the image loader's provider, and points HttpManager at a
 * fresh AdSyncServer. open() follows the "adsync" landing from MainNewActivity through
 * ProductExternalActivity and builds AdListActivity from the intent that screen starts. The tests
 * add ads to the server and check the list: titles, the "최대 …P" total of listed points, the
 * completed section, tab filtering, the new mark a tap clears, and the list request carrying the
 * user's ID.
 */
package com.brabelor.lib;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brabelor.R;
import com.brabelor.http.HttpManager;
import com.brabelor.server.AdSyncServer;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.aos.ui.offerwall.ProductExternalActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The AdSync offerwall, opened from the app's offerwall screen: the user's ads from the ad server. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the SDK keeps its session and HTTP client for the process.
@Config(instrumentedPackages = "com.brabelor")
public class AdListActivityTest {
    /**
     * Started for each test in signIn and stopped after adsync in stop.
     */
    private BackendServer backend;
    private AdSyncServer adsync;
    /**
     * The signed-up user's JSON; its "userID" is matched against requests the ad server receives
     * and used to record completed ads.
     */
    private JSONObject session;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        BenefitSdkFixture.adServer();
        // Declaring the advertising-ID service action unbindable makes Robolectric refuse any bind
        // to it.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        session = Screens.signUp(backend, "kakao-adsync", "싱크사람");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), session);
        // As Android does when the app starts: the image loader's provider (declared in the manifest) keeps the context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalsatix.aos.com.squareup.picasso");
        adsync = new AdSyncServer();
        // HttpManager is a process-wide singleton, so it is pointed at each test's new server
        // after that server starts.
        HttpManager.getInstance().setServerUrl(adsync.url());
    }

    @After
    public void stop() {
        adsync.stop();
        backend.stop();
    }

    /** The "adsync" landing opens the list of the user's ads; a tapped ad opens its page and is no longer new. */
    @Test
    public void theAppOpensTheListAndAnAdsPage() throws Exception {
        // Two ads of 300 and 1200 points; the total checked below is 300 + 1200 = 1,500, shown
        // with a thousands separator.
        adsync.addAd(11, "CPA", "회원가입하기", 300, "");
        adsync.addAd(12, "CPI", "앱 설치하기", 1200, "");
        AdListActivity list = open();

        waitFor(() -> ScreenTexts.shows(list, "회원가입하기"));
        assertTrue(ScreenTexts.shows(list, "앱 설치하기"));
        assertTrue(ScreenTexts.shows(list, "최대 1,500P"));
        String uid = session.getString("userID");
        // A recorded request must start with the list GET for this user's id and end with the same
        // id in brackets.
        assertTrue(adsync.received().stream().anyMatch(r -> r.startsWith("GET /ad/list?user_id=" + uid) && r.endsWith("[" + uid + "]")));

        View row = ScreenTexts.clickable(list, "회원가입하기");
        // Before the tap, the row's new mark is visible. The tap starts a view of the ad's detail
        // URL, and after settling and a new layout the re-found row's mark is gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ic_new).getVisibility());
        row.performClick();
        assertEquals("https://adsync.example/detail/11", shadowOf(list).getNextStartedActivity().getDataString());
        Screens.settle();
        Screens.layout(list.getWindow().getDecorView());
        assertEquals(View.GONE, ScreenTexts.clickable(list, "회원가입하기").findViewById(R.id.ic_new).getVisibility());
    }

    /** A kind's tab lists that kind's ads and their points; completed ads stay listed under their title. */
    @Test
    public void aKindsTabFiltersTheAds() throws Exception {
        adsync.addAd(11, "CPA", "회원가입하기", 300, "");
        adsync.addAd(12, "CPI", "앱 설치하기", 1200, "");
        // A completed 50-point ad for this user; it stays listed under the completed heading in
        // each tab checked here.
        adsync.complete(session.getString("userID"), 9, "지난 설문", 50);
        AdListActivity list = open();
        waitFor(() -> ScreenTexts.shows(list, "회원가입하기"));
        Screens.layout(list.getWindow().getDecorView());
        assertTrue(ScreenTexts.shows(list, "참여 완료한 광고"));
        assertTrue(ScreenTexts.shows(list, "지난 설문"));

        TabLayout filter = list.findViewById(R.id.filter);
        // Tab index 2 keeps only the CPI ad, so the total drops to 1,200 while the completed ad
        // remains; tab 0 brings back both ads and the 1,500 total.
        filter.getTabAt(2).select();
        // Posted work is settled and the window laid out again after each tab change, before texts
        // are looked up.
        Screens.settle();
        Screens.layout(list.getWindow().getDecorView());
        assertTrue(ScreenTexts.shows(list, "앱 설치하기"));
        assertFalse(ScreenTexts.shows(list, "회원가입하기"));
        assertTrue(ScreenTexts.shows(list, "최대 1,200P"));
        assertTrue(ScreenTexts.shows(list, "지난 설문"));

        filter.getTabAt(0).select();
        Screens.settle();
        Screens.layout(list.getWindow().getDecorView());
        assertTrue(ScreenTexts.shows(list, "회원가입하기"));
        assertTrue(ScreenTexts.shows(list, "최대 1,500P"));
    }

    /** An ad that comes without a colour is listed too. */
    @Test
    public void anAdWithoutAColourIsListed() throws Exception {
        // addAd returns the ad's JSON object, and removing "color" from it makes the listed ad
        // arrive without that field; its 300 points must still total "최대 300P".
        adsync.addAd(11, "CPA", "회원가입하기", 300, "").remove("color");
        AdListActivity list = open();
        waitFor(() -> ScreenTexts.shows(list, "회원가입하기"));
        assertTrue(ScreenTexts.shows(list, "최대 300P"));
    }

    /** Beside a banner, a kind's tab without ads of that kind lists none. */
    @Test
    public void aKindWithoutAdsListsNoneBesideABanner() throws Exception {
        adsync.addAd(11, "CPA", "회원가입하기", 300, "");
        adsync.addAd(12, "CPI", "앱 설치하기", 1200, "");
        // A banner with an event link is added beside the two ads.
        adsync.addBanner(2, "https://adsync.example/event");
        AdListActivity list = open();
        waitFor(() -> ScreenTexts.shows(list, "회원가입하기"));

        TabLayout filter = list.findViewById(R.id.filter);
        // Tab index 3 matches neither ad, so both titles are gone and the total is 0P even with
        // the banner present.
        filter.getTabAt(3).select();
        Screens.settle();
        Screens.layout(list.getWindow().getDecorView());
        assertFalse(ScreenTexts.shows(list, "회원가입하기"));
        assertFalse(ScreenTexts.shows(list, "앱 설치하기"));
        assertTrue(ScreenTexts.shows(list, "최대 0P"));
    }

    private AdListActivity open() throws Exception {
        // Cleared first so the wait below sees the value the main screen loads, not one left from
        // an earlier test.
        AppConfig.offerwallExternalPlaystoreProviders = null;
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> AppConfig.offerwallExternalPlaystoreProviders != null);
        // Activities the main screen started during setup are dropped, so the next started
        // activity is the one the landing starts.
        shadowOf(main).clearNextStartedActivities();

        // The "adsync" landing makes the main screen start ProductExternalActivity, which starts
        // the offerwall intent checked below.
        LandingUtil.requestLanding(main, "100210", "adsync");
        ProductExternalActivity screen = Robolectric.buildActivity(ProductExternalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent offerwall = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrabelorSession.ACTION_AD_LIST, offerwall.getAction());
        assertEquals("애드싱크", offerwall.getStringExtra("title"));
        // The class name is set on the intent so Robolectric can build AdListActivity from it.
        offerwall.setClassName(screen, AdListActivity.class.getName());
        AdListActivity list = Robolectric.buildActivity(AdListActivity.class, offerwall).setup().get();
        // One layout pass so the list's rows exist before callers search them for texts.
        Screens.layout(list.getWindow().getDecorView());
        return list;
    }
}
