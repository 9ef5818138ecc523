/*
 * Runs the lock screen's campaign flow against a local content server. It covers allocation, the
 * impression reward, landing and the conversion check, all measured by the forms and balances the
 * server records. Setup initializes the SDK, then points its network at the server and sets the
 * user id. Each test then launches the lock activity and waits on its shown campaign before
 * reading server state.
 */
package com.zenvitec.buzzscreen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zenvitec.buzzscreen.sdk.data.model.Event;
import com.zenvitec.buzzscreen.sdk.di.BuzzScreenNetwork;
import com.zenvitec.buzzscreen.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LockScreenCampaignTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        BuzzScreen.init("app-key", RuntimeEnvironment.getApplication(), BuzzScreenTest.LockScreen.class, 0);
        // Set after init, so every request made by the lock activity goes to the local server.
        BuzzScreenNetwork.serverUrl = server.url();
        // The user id is expected back as user_id in the reward form and as the key for server
        // balances.
        BuzzScreen.getInstance().getUserProfile().setUserId("user-1");
    }

    @After
    public void stopServer() {
        // Clears the injected advertising id so it does not carry over into later tests.
        AdvertisingIdClient.testInfo = null;
        server.stop();
    }

    /**
     * Polls for at most 250 rounds of running the main looper then sleeping 20 ms, about 5
     * seconds. The final assert turns a timeout into a test failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void lockScreenShowsAnAllocatedCampaignAndPostsItsImpressionReward() throws Exception {
        // Injects ad id "ad-id-3" with limit-ad-tracking true, which both the reward and
        // allocation forms must echo.
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("ad-id-3", true);
        BuzzScreenTest.LockScreen screen = Robolectric.buildActivity(BuzzScreenTest.LockScreen.class).setup().get();
        await(() -> screen.shown != null);
        assertEquals(1001L, screen.shown.getId());
        assertEquals(5, screen.shown.getLandingPoints());

        // The impression reward is posted without being awaited by the activity, so the test waits
        // until the server has the form.
        await(() -> server.lastForm("/reward") != null);
        Map<String, String> reward = server.lastForm("/reward");
        assertEquals("1001", reward.get("campaign_id"));
        assertEquals("imp", reward.get("type"));
        assertEquals("user-1", reward.get("user_id"));
        assertEquals("ad-id-3", reward.get("ifa"));
        // After the impression reward alone, the balance must equal the campaign's unlock points.
        await(() -> server.balance("user-1") == screen.shown.getUnlockPoints());
        // The allocation form sends the app key given to init as client_id.
        Map<String, String> allocation = server.lastForm("/allocation");
        assertEquals("app-key", allocation.get("client_id"));
        assertEquals("5001", allocation.get("device_id"));
        assertEquals("ad-id-3", allocation.get("ifa"));
        assertEquals("true", allocation.get("is_ifa_limit_ad_tracking_enabled"));
    }

    @Test
    public void landingOpensTheCampaignAndChecksItsConversion() throws Exception {
        BuzzScreenTest.LockScreen screen = Robolectric.buildActivity(BuzzScreenTest.LockScreen.class).setup().get();
        await(() -> screen.shown != null);
        Campaign campaign = screen.shown;
        // The campaign's page reports the landing as a browser opens it; no browser runs here, so the test opens it first.
        new URL(campaign.getLandingUrl()).openStream().close();

        // Landing opens the campaign's landing URL in a VIEW intent and finishes the lock
        // activity.
        screen.landing();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(campaign.getLandingUrl(), opened.getDataString());
        assertTrue(screen.isFinishing());

        // The participated reward's receivable amount drops to 0 once the conversion check has
        // run, and the server must have seen the conversion path for this campaign.
        await(() -> campaign.getEvent(Event.Type.PARTICIPATED).getReward().getReceivableAmount() == 0);
        assertTrue(server.paths.contains("/conversion/" + campaign.getId()));
        // After landing, the balance is the unlock points plus the landing points, 5 for this
        // campaign.
        await(() -> server.balance("user-1") == campaign.getUnlockPoints() + campaign.getLandingPoints());
    }
}
