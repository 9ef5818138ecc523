package com.zalsatix.aos.ui.offerwall;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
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
import org.robolectric.annotation.Config;

import app.core.IntentBroadcaster;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The point home's external offerwall button, on the main screen, opens the list of the user's offerwall providers. */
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

        RecyclerView rows = Screens.layout(list.findViewById(R.id.rcv_ext_provider_list));
        assertEquals(2, rows.getChildCount());
        assertTrue(ScreenTexts.shows(list, "TNK") && ScreenTexts.shows(list, "NAS"));
        Screens.settle();
    }
}
