package com.zalsatix.aos.ui.offerwall;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.rewardrop.offerwall.Rewardrop;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.IntentBroadcaster;
import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The list of the user's offerwall providers, opened from the point home's external button on the main screen or from the charge list; its rows open their walls. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the screen sets the offerwall SDKs up, and they keep the
// context of their first set-up for the process.
@Config(instrumentedPackages = "kr.veltefen.naswallkit")
public class ProductExternalActivityTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        BenefitSdkFixture.adServer();
        // The user has allowed what the main screen asks for, so it goes on to listen to the point home's buttons.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissionsApi33);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-external", "외부오퍼월"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theExternalButtonListsTheProviders() throws Exception {
        AppConfig.offerwallExternalPlaystoreProviders = null;
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> AppConfig.offerwallExternalPlaystoreProviders != null);
        shadowOf(main).clearNextStartedActivities();

        IntentBroadcaster.INSTANCE.sendBroadcastAction(main, "zzal.action.pointhome.main.click.external.offerwall");
        Screens.settle();
        ProductExternalActivity list = Screens.next(main);
        assertEquals("EXTERNAL", list.getIntent().getStringExtra("intent.param"));

        // Every provider the server named for the user has its row.
        RecyclerView rows = Screens.layout(list.findViewById(R.id.rcv_ext_provider_list));
        assertEquals(AppConfig.offerwallExternalPlaystoreProviders.size(), rows.getChildCount());
        assertTrue(ScreenTexts.shows(list, "TNK") && ScreenTexts.shows(list, "NAS"));
        Screens.settle();

        // The other walls' rows open their offerwalls (Vellezo with the user's birth year, ALine once its permissions are granted).
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setBirthDate("19900101");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ProductExternalActivity.REQUIRED_PERMISSIONS);
        String[][] walls = {{"Vellezo", "co.vellezo.offerwall.ui.activity.OfwListActivity"}, {"AppAll", ac.b_2.ACTION_OPEN},
                {"Flex", "net.flexplatform.sdk.FlexOfferwall"}, {"ALine", "kr.evvaria.offerwall.ALineOfferWallActivity"}, {"iScreen", Rewardrop.ACTION_OPEN}};
        for (String[] wall : walls) {
            ScreenTexts.clickable(list, wall[0]).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(wall[1], opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getAction());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list takes a tap 500 ms after the last
        }
    }

    @Test
    public void theChargeListsOtherOfferwallsButtonOpensTheProviderList() throws Exception {
        AppConfig.offerwallExternalPlaystoreProviders = null;
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> AppConfig.offerwallExternalPlaystoreProviders != null);
        shadowOf(main).clearNextStartedActivities();

        LandingUtil.requestLanding(main, "100220", null);
        ProductListActivity charge = Screens.next(main);
        assertEquals(android.view.View.VISIBLE, charge.findViewById(R.id.ly_bottom_is_allow).getVisibility());
        charge.findViewById(R.id.tv_offerwall_outter_items).performClick();

        Intent external = shadowOf(charge).getNextStartedActivity();
        assertEquals(ProductExternalActivity.class.getName(), external.getComponent().getClassName());
        assertEquals(0, external.getIntExtra("PARAM_PAGE_STALE", -1));
        Screens.settle();
    }
}
