/*
 * Prepares the ad-server fixture, then calls the feed screen's start method from a plain host
 * activity. The feed screen is built from the Intent that call started. The test checks which
 * activity the feed starts next. It then takes the feed through pause, stop and destroy and reads
 * the day stored in the app's shared preferences.
 */
package com.zalsatix.aos.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalsatix.library.support.util.DatetimeUtils;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The feed screen hands the benefit hub its page and, once closed, keeps the day the feed was seen. */
@RunWith(RobolectricTestRunner.class)
public class BuzzFeedActivityTest {

    @Test
    public void theFeedOpensTheBenefitHubAndKeepsTheDayItWasSeen() throws Exception {
        BenefitSdkFixture.adServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BuzzFeedActivity.start(host, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<BuzzFeedActivity> feed = Robolectric.buildActivity(BuzzFeedActivity.class, intent).setup();
        assertEquals("com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity",
                shadowOf(feed.get()).getNextStartedActivity().getComponent().getClassName());

        feed.pause().stop().destroy();
        // -1 is the default returned when the key is absent, so the check fails if the feed saved
        // nothing.
        assertEquals(DatetimeUtils.getCurrentDayOfYear(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("zzal_app_preferences", Context.MODE_PRIVATE).getInt("lastFeedDayOfYear", -1));
    }
}
