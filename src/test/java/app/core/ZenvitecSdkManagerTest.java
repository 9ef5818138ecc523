/*
 * Runs the app as it starts, with both a test backend and an ad server. The test first waits for
 * the remote-config request that the application sends while setting up the benefit SDK. It
 * records how many such requests have come in so far. It then signs a user up, stores the session,
 * grants the API 33 permissions and opens the main screen. It waits until the ad server has a
 * session for that user and a further remote-config request has arrived. Finally it checks the
 * SDK's app id, its user id and its session key against those values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/**
 * The extra instrumented package gives this test class its own sandbox, apart from other tests
 * that set up the benefit SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.core.ZenvitecSdkManager")
public class ZenvitecSdkManagerTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * As the app runs: AppApplication sets the benefit SDK up with the app's service id, and the main screen signs
     * the app's user in to it; the ad server grants that user the SDK's session, and the app's remote configs are
     * fetched once it is ready.
     */
    @Test
    public void mainScreenSignsTheAppsUserInToTheSdkTheApplicationSetUp() throws Exception {
        server = Backend.start();
        AdServer adServer = BenefitSdkFixture.adServer();
        // The exact request string the ad server logs when configs are fetched for the fixed
        // service id.
        String remoteConfigs = "remote_configs?app_id=" + AppConfig.ServiceIds.fixedId;
        // The count is taken only after the application's own fetch has arrived. That way the
        // later check needs a fetch that happened after sign-in.
        BenefitSdkFixture.await(() -> adServer.requests().contains(remoteConfigs));
        long fetchedBefore = adServer.requests().stream().filter(remoteConfigs::equals).count();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        Screens.loggedIn(prefs, Screens.signUp(server, "kakao-sdk", "혜택회원"));
        // The permission set is granted before the main screen is built, since the screen is
        // created right after this line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissionsApi33);

        Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup();
        // Read after loggedIn has stored the signed-up user, so this is the id the main screen
        // signs in with.
        String userId = prefs.getUserId();
        // Both conditions must hold together: the session is granted to this user and a config
        // fetch came after the baseline.
        BenefitSdkFixture.await(() -> adServer.sessionOf(userId) != null
                && adServer.requests().stream().filter(remoteConfigs::equals).count() > fetchedBefore);

        assertEquals(AppConfig.ServiceIds.fixedId, BuzzBenefitInternal.getInstance().getConfig().getAppId());
        assertEquals(userId, BuzzBenefitInternal.getUserProfile().getUserId());
        // The SDK must hold the very key the ad server issued to this user, not merely some key.
        assertEquals(adServer.sessionOf(userId), BuzzBenefitInternal.getUserProfile().getSessionKey());
        assertTrue(adServer.requests().stream().filter(remoteConfigs::equals).count() > fetchedBefore);
    }
}
