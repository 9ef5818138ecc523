/*
 * Loads a BuzzAdFeed for one unit from the fixture ad server, then shows it and inspects the
 * intent it starts. The load listener only records outcomes in a list, so the test waits until the
 * list is non-empty and then expects exactly one success. The FeedConfig built here is what the
 * hub receives as an extra.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.core.ad.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuzzAdFeedTest {
    /** As the main screen does it: the feed loads its unit's ads, tells the points they give, and opens the benefit hub on its unit. */
    @Test
    public void loadedFeedTellsItsRewardsAndOpensTheBenefitHub() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        // MISSION_PACK is set as the first page so the handed-on config can be checked for it.
        FeedConfig feedConfig = new FeedConfig.Builder("unit-feed").initialNavigationPage(FeedInitialNavigationPage.MISSION_PACK).build();
        BuzzAdFeed buzzAdFeed = new BuzzAdFeed.Builder().feedConfig(feedConfig).build();
        List<String> results = new ArrayList<>();

        buzzAdFeed.load(new BuzzAdFeed.FeedLoadListener() {
            @Override public void onSuccess() { results.add("success"); }
            @Override public void onError(AdError adError) { results.add("error " + adError); }
        });
        BenefitSdkFixture.await(() -> !results.isEmpty());

        assertEquals(List.of("success"), results);
        assertTrue(buzzAdFeed.isAdAvailable());
        // The stand-in gives the i-th ad of a page 10 * i points: 10 + 20 + ... + 200.
        assertEquals(2100, buzzAdFeed.getAvailableRewards());
        // A prefix match on the unit and a page size of 20, the same 20 ads summed above, whatever
        // query parameters follow.
        assertTrue(adServer.requests().stream().anyMatch(r -> r.startsWith("ads?unit_id=unit-feed&count=20")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Showing the feed starts an activity instead of putting a view on the screen.
        buzzAdFeed.show(activity);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity", opened.getComponent().getClassName());
        // The config rides in the intent under EXTRA_FEED_CONFIG as a Serializable.
        FeedConfig handedOn = (FeedConfig) opened.getSerializableExtra(BuzzAdFeed.EXTRA_FEED_CONFIG);
        assertEquals("unit-feed", handedOn.getUnitId());
        assertEquals(FeedInitialNavigationPage.MISSION_PACK, handedOn.getInitialNavigationPage());
    }
}
