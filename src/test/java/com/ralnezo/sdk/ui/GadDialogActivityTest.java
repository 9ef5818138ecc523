package com.ralnezo.sdk.ui;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.module.NetworkModule;
import com.ralnezo.sdk.server.GadServer;
import com.ralnezo.sdk.ui.fragment.AdDetailFragment;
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

/** The Gad offerwall, opened from the app's offerwall screen: its list of the ad server's ads, and an ad's detail. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the SDK keeps one repository, set up once, for the process.
@Config(instrumentedPackages = "com.ralnezo.sdk")
public class GadDialogActivityTest {
    private BackendServer backend;
    private GadServer gad;
    private JSONObject session;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        BenefitSdkFixture.adServer();
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        session = Screens.signUp(backend, "kakao-gad", "광고사람");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), session);
        gad = new GadServer("P");
        NetworkModule.serverUrl = gad.url();
    }

    @After
    public void stop() {
        NetworkModule.serverUrl = null;
        gad.stop();
        backend.stop();
    }

    /** The offerwall screen's "gpa" landing opens Gad's list; a tapped ad opens its detail. */
    @Test
    public void theAppOpensTheListAndAnAdsDetail() throws Exception {
        gad.addAd("ad-1", 1, "게임 설치하기", 300, "https://store.example/game", "GAD");
        gad.addAd("ad-2", 4, "설문 참여하기", 50, "https://survey.example/1", "GAD");
        GadDialogActivity list = open();

        waitFor(() -> ScreenTexts.shows(list, "게임 설치하기"));
        assertTrue(ScreenTexts.shows(list, "300 P"));
        assertTrue(ScreenTexts.shows(list, "설문 참여하기"));
        assertTrue(gad.received().stream().anyMatch(r -> r.startsWith("GET /media/")
                && r.contains("/advertisements")));

        ScreenTexts.clickable(list, "설문 참여하기").performClick();
        waitFor(() -> list.getSupportFragmentManager().findFragmentById(R.id.fragment_full) instanceof AdDetailFragment);
        Screens.layout(list.getWindow().getDecorView());
        waitFor(() -> ScreenTexts.shows(list, "참여하기") && ScreenTexts.shows(list, "50 P"));
    }

    private GadDialogActivity open() throws Exception {
        AppConfig.offerwallExternalPlaystoreProviders = null;
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> AppConfig.offerwallExternalPlaystoreProviders != null);
        shadowOf(main).clearNextStartedActivities();

        LandingUtil.requestLanding(main, "100210", "gpa");
        ProductExternalActivity screen = Robolectric.buildActivity(ProductExternalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent offerwall = shadowOf(screen).getNextStartedActivity();
        assertEquals(Gad.ACTION_AD_LIST, offerwall.getAction());
        offerwall.setClassName(screen, GadDialogActivity.class.getName());
        GadDialogActivity list = Robolectric.buildActivity(GadDialogActivity.class, offerwall).setup().get();
        Screens.layout(list.getWindow().getDecorView());
        return list;
    }
}
