/*
 * Places a DoYouAd AdView in a bare activity with a fixed advertising ID. The test checks that the
 * HTML frame loaded into its WebView requests the zone's ad with that ID at the set size. It then
 * checks that a no-ad call on the frame's bridge hides the ad container and reports FAIL with the
 * message to the host's listener.
 */
package com.lanvatec.doyouad.view;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lanvatec.doyouad.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The DoYouAd web banner as a host app places it: the zone's ad frame, and an empty zone reported back. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    @After
    public void forgetTheAdId() {
        // testInfo is static, so it is reset after each test to keep this advertising ID out of
        // other tests.
        AdvertisingIdClient.testInfo = null;
    }

    @Test
    public void theBannerLoadsItsZonesFrameAndAnEmptyZoneHidesItAndTellsTheHost() throws Exception {
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("ad-id-1", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        AdView banner = new AdView(host);
        banner.setSize("300x250");
        banner.setZoneId("zone-7");
        // Each result is recorded as "code:message", so the expected list below holds exactly one
        // entry.
        banner.setActivityAndListener(host, (code, message) -> results.add(code + ":" + message));
        // setupView runs after size, zone and listener are set, and only then is the banner
        // attached to the activity.
        banner.setupView();
        host.setContentView(banner);

        WebView web = banner.findViewById(R.id.web_view);
        // waitFor polls until a frame has gone through loadDataWithBaseURL. The "300x250" size
        // must appear as separate width and height attributes.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String frame = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(frame, frame.contains("ad?zoneId=zone-7&") && frame.contains("&adId=ad-id-1\""));
        assertTrue(frame.contains("width=\"300\" height=\"250\""));

        // The frame tells the bridge that the zone has no ad.
        ((AdBridge) shadowOf(web).getJavascriptInterface("AdBridge")).noAd("no ad in zone");
        // The bridge's effect is idled through the main looper before the container and listener
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.findViewById(R.id.ad_container).getVisibility());
        assertEquals(List.of("FAIL:no ad in zone"), results);
    }
}
