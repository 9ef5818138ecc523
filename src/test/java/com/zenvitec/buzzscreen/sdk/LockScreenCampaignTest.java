package com.zenvitec.buzzscreen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
        BuzzScreenNetwork.serverUrl = server.url();
        BuzzScreen.getInstance().getUserProfile().setUserId("user-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void lockScreenShowsAnAllocatedCampaignAndPostsItsImpressionReward() throws Exception {
        BuzzScreenTest.LockScreen screen = Robolectric.buildActivity(BuzzScreenTest.LockScreen.class).setup().get();
        await(() -> screen.shown != null);
        assertEquals(1001L, screen.shown.getId());
        assertEquals(5, screen.shown.getLandingPoints());

        await(() -> server.lastForm("/reward") != null);
        Map<String, String> reward = server.lastForm("/reward");
        assertEquals("1001", reward.get("campaign_id"));
        assertEquals("imp", reward.get("type"));
        assertEquals("user-1", reward.get("user_id"));
        assertEquals("app-key", server.lastForm("/allocation").get("client_id"));
        assertEquals("5001", server.lastForm("/allocation").get("device_id"));
    }

    @Test
    public void landingOpensTheCampaignAndChecksItsConversion() throws Exception {
        BuzzScreenTest.LockScreen screen = Robolectric.buildActivity(BuzzScreenTest.LockScreen.class).setup().get();
        await(() -> screen.shown != null);
        Campaign campaign = screen.shown;

        screen.landing();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(campaign.getLandingUrl(), opened.getDataString());
        assertTrue(screen.isFinishing());

        await(() -> campaign.getEvent(Event.Type.PARTICIPATED).getReward().getReceivableAmount() == 0);
        assertTrue(server.paths.contains("/conversion/" + campaign.getId()));
    }
}
