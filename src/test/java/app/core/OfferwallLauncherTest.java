package app.core;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tnkfactory.ad.TnkOfferwall;
import com.zalsatix.aos.biz.base.AppConfig;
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

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The main screen keeps the user's offerwall providers; a charge landing naming one opens that offerwall for the user. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the offerwall screen sets the offerwall SDKs up, and they
// keep the context of their first set-up for the process.
@Config(instrumentedPackages = "com.tnkfactory.ad")
public class OfferwallLauncherTest {
    private BackendServer server;
    private JSONObject session;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        BenefitSdkFixture.adServer();
        // No Play services here: the NAS offerwall's ad id service can't be bound.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        session = Screens.signUp(server, "kakao-offerwall", "충전사람");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), session);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aChargeLandingOpensTheOfferwallItNames() throws Exception {
        AppConfig.offerwallExternalPlaystoreProviders = null;
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> AppConfig.offerwallExternalPlaystoreProviders != null);
        shadowOf(main).clearNextStartedActivities();

        LandingUtil.requestLanding(main, "100210", "tnk");
        Intent external = shadowOf(main).getNextStartedActivity();
        ProductExternalActivity screen = Robolectric.buildActivity(ProductExternalActivity.class, external).setup().get();

        Intent offerwall = shadowOf(screen).getNextStartedActivity();
        assertEquals(TnkOfferwall.ACTION_OFFERWALL, offerwall.getAction());
        assertEquals(session.getString("userID"), offerwall.getStringExtra("userName"));
        Screens.settle();
    }
}
