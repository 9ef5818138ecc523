package com.zenvitec.booster.internal.feature.page.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.server.BoosterServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.zenvitec.booster")
public class PageNavigatorTest {
    private BoosterServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent waitForStart(FragmentActivity activity, BoosterServer server, int requests) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (server.received.size() < requests && System.currentTimeMillis() < end) Thread.sleep(20);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A page of the app's config opens its campaign; a page the config lacks opens nothing. */
    @Test
    public void showPageOpensTheConfiguredCampaign() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", false, 0);
        server.addPage("app-key", "attendance", "campaign", "c-9");
        BuzzBooster.setServerUrl(server.url());
        BuzzBooster.init(RuntimeEnvironment.getApplication(), new BuzzBoosterConfig("app-key", null));
        BuzzBooster.getInstance().setUserId("user-1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        BuzzBooster.getInstance().showPage(activity, "attendance");
        Intent started = waitForStart(activity, server, 1);
        assertEquals(CampaignActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-9", started.getStringExtra("campaignId"));

        BuzzBooster.getInstance().showPage(activity, "missing");
        assertNull(waitForStart(activity, server, 2));
        assertTrue(server.received.stream().allMatch(r -> r.equals("GET /apps/app-key/config")));
    }
}
