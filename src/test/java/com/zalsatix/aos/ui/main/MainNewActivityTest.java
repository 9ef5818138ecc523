/*
 * Exercises the main screen of a signed-in user in four scenarios. The first loads the account and
 * opens app info from the menu. The second has the limit-ad-tracking alert lead to the ads privacy
 * settings. The third has the overlay permission guide turn the lock screen on once the permission
 * is granted, and the fourth has a game landing code, sent back to the main screen, open the game
 * portal. setUp starts a backend server, prepares the benefit SDK fixture and signs a user up and
 * in, and tearDown stops the server; tests read started activities from the shadow's queue and
 * skip intents they don't care about.
 */
package com.zalsatix.aos.ui.main;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.aos.ui.game.gameportal.ZZalGamePortalActivity;
import com.zenrovel.pointhome.PointHomeMainScreenTest;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.OverlayPermissionGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The main screen of a signed-in user loads the account from the server; its menu opens the app information. */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The main screen signs the user in to the benefit SDK, against its stand-in ad server.
        BenefitSdkFixture.adServer();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-main", "메인사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheAccountAndOpensAppInfoFromTheMenu() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        // The account request runs asynchronously after setup, so the test waits until the server
        // has logged GET /account/user/resource before using the menu.
        waitFor(() -> !server.received("GET /account/user/resource").isEmpty());

        main.findViewById(R.id.bmt_bugger_menu_app_info).performClick();
        // Only the component of the next started intent is checked, so ConfigAppInfoActivity
        // itself is never launched here.
        assertEquals(ConfigAppInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLimitAdTrackingAlertsTurnOffButtonOpensTheAdsPrivacySettings() throws Exception {
        // The main screen starts up once its permissions are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissionsApi33);
        // testInfo is a static hook on AdvertisingIdClient, and the true flag marks this id as
        // limited for ad tracking, the case that raises the turn-off alert. It is reset in the
        // finally block below.
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("adid-limited", true);
        try {
            MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
            // The alert is matched by its string resource text anywhere in the dialog, not by a
            // view id.
            waitFor(() -> ScreenTexts.dialog().contains(main.getString(R.string.turn_off_personal_optimization_selection_for_ads)));
            // The button is found by its visible label inside that dialog.
            ScreenTexts.clickableInDialog("끄러 가기").performClick();
            Intent opened;
            // Other activities may be started before the settings one, so intents are drained
            // until one with the ADS_PRIVACY action appears. If none does, getNextStartedActivity
            // returns null and the getAction call throws, failing the test.
            do {
                opened = shadowOf(main).getNextStartedActivity();
            } while (!"com.google.android.gms.settings.ADS_PRIVACY".equals(opened.getAction()));
            // The point home page has loaded too, so its SDK's opening is over before the next test.
            waitFor(() -> PointHomeMainScreenTest.pageOf(main.findViewById(R.id.lyPointHomeFullScreen)) != null
                    && shadowOf(PointHomeMainScreenTest.pageOf(main.findViewById(R.id.lyPointHomeFullScreen))).getLastLoadedUrl() != null);
        } finally {
            // Cleared even when the test fails, so the static limited id does not carry over into
            // the other tests of this class.
            AdvertisingIdClient.testInfo = null;
        }
    }

    @Test
    public void withoutTheOverlayPermissionTheGuideOpensItsSettingAndTheGrantThereTurnsTheLockScreenOn() throws Exception {
        // The listener turns the lock screen on for a lock-screen user only.
        BuzzScreen.getInstance().getUserProfile().setUserId("user-main");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        // The account's load turns the lock screen on; it is turned off again so that the grant's effect shows.
        waitFor(() -> BuzzScreen.getInstance().isActivated());
        BuzzScreen.getInstance().deactivate();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Started intents are skipped until the one for OverlayPermissionGuideActivity. Implicit
        // intents have no component, and the null check skips them before getClassName is called.
        while (opened.getComponent() == null || !opened.getComponent().getClassName().equals(OverlayPermissionGuideActivity.class.getName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        // The guide is built from the very intent the main screen started, so it receives whatever
        // extras the main screen put on it.
        OverlayPermissionGuideActivity guide = Robolectric.buildActivity(OverlayPermissionGuideActivity.class, opened).setup().get();
        assertEquals(guide.getString(R.string.bs_overlay_guide_text), ((TextView) guide.findViewById(R.id.guideText)).getText().toString());

        guide.findViewById(R.id.btnSettings).performClick();
        // The guide starts the overlay setting for a result. The recorded request is read back so
        // that its intent can be answered below.
        Intent settings = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The permission is turned on in the shadow settings before the result is delivered. The
        // guide then finds overlays allowed even though the result code is RESULT_CANCELED, so the
        // grant is read from the setting and not from the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(guide).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(BuzzScreen.getInstance().isActivated());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void gameLandingOpensTheGamePortalOncePointHomeOpens() throws Exception {
        // The controller is kept because the later landing intent must reach this same instance
        // through newIntent.
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup();
        MainNewActivity main = controller.get();
        // The landing is requested only once pointHomeWidget has been set, matching the test's
        // condition that point home has opened.
        waitFor(() -> main.pointHomeWidget != null);

        // Requesting landing code 103600 from the main screen starts an intent back to
        // MainNewActivity that carries the code under intent.notibar.landing.
        LandingUtil.requestLanding(main, "103600", "");
        Intent back = null;
        // Drains every queued intent and keeps the last one that carries 103600, ignoring other
        // started activities. If none carries it, back stays null and the next line throws.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if ("103600".equals(i.getStringExtra("intent.notibar.landing"))) back = i;
        }
        assertEquals(MainNewActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the intent to the running main screen, as a new intent to an existing activity,
        // instead of building a second MainNewActivity.
        controller.newIntent(back);
        // The portal starts asynchronously. Each check consumes one queued intent, and the wait
        // ends once an intent for ZZalGamePortalActivity comes up.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(ZZalGamePortalActivity.class.getName());
        });
    }
}
