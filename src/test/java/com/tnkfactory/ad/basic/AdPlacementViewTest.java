/*
 * Embeds the placement view in a bare FragmentActivity against a local TnkServer. It records, in
 * order, every callback the host's listener gets while the placement loads, its more link is
 * tapped and an ad is tapped. The listener calls showAdList itself when the data loads, so rows
 * appear only after didAdDataLoaded. The final equality fixes both which callbacks happen and
 * their order.
 */
package com.tnkfactory.ad.basic;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.tnkfactory.ad.PlacementEventListener;
import com.tnkfactory.ad.rwd.TnkCore;
import com.tnkfactory.ad.server.TnkServer;
import com.zalsatix.aos.ui.ScreenTexts;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A TNK placement as a host app embeds it: what it tells the host's listener, its "more" link included. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the TNK SDK keeps its server and user for the process.
@Config(instrumentedPackages = "com.tnkfactory.ad.basic")
public class AdPlacementViewTest {
    /**
     * A new server for each test, stopped in stop.
     */
    private TnkServer server;

    @Before
    public void startServer() throws Exception {
        server = new TnkServer();
        // Points the SDK core at this server before the view loads anything.
        TnkCore.INSTANCE.setServerUrl(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theHostHearsTheLoadTheMoreLinkAndTheTappedAd() throws Exception {
        server.addPlacement("test", "추천 광고", "더보기", 1, 3);
        server.addAd("test", 101, "퀴즈 풀기", 30, 2, "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdPlacementView placement = new AdPlacementView(host);
        // Callbacks are appended in the order they arrive, so the final assertion also checks the
        // order.
        List<String> heard = new ArrayList<>();
        placement.setPlacementEventListener(new PlacementEventListener() {
            @Override
            public void didAdDataLoaded(String placementId, String custData) {
                // The expected entry is "loaded test test", so custData arrives equal to the
                // placement id.
                heard.add("loaded " + placementId + " " + custData);
                // Rows are shown only when the host calls showAdList here. Without this call, the
                // waitFor below would never see the ad title.
                placement.showAdList(placementId);
            }

            @Override
            public void didFailedToLoad(String placementId) {
                // Not expected in this test. A failure would add an entry and break the final
                // equality.
                heard.add("failed " + placementId);
            }

            @Override
            public void didAdItemClicked(String placementId, String itemId) {
                heard.add("clicked " + placementId + " " + itemId);
            }

            @Override
            public void didMoreLinkClicked() {
                heard.add("more");
            }
        });
        // Attaching the view to the window lets it lay out, which is needed for the rows to show
        // and take clicks.
        host.setContentView(placement);

        // Starts the load. Its result comes back only through the listener above.
        placement.loadAdList("test");
        waitFor(() -> ScreenTexts.shows(host, "퀴즈 풀기"));
        // The more link is tapped before the ad, which matches the order "more", then "clicked
        // test 101".
        ScreenTexts.clickable(host, "더보기").performClick();
        ScreenTexts.clickable(host, "퀴즈 풀기").performClick();

        // Exactly three entries. A repeated or missing callback fails the test.
        assertEquals(List.of("loaded test test", "more", "clicked test 101"), heard);
    }
}
