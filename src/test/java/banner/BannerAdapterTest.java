/*
 * Checks that a banner in the offerwall list opens the ad it links to. A fresh OfferwallServer is
 * set up before each test and stopped after it. The test adds ad 6 and a banner whose link names
 * ad 6. It then sets up the SDK with a publisher key and a user and opens OfwListActivity. It
 * waits until the banner pager is visible and holds at least one item and a child view. The test
 * taps that view, runs the main looper and checks the activity that was started. It must be
 * OfwDetailActivity with AD_ID 6.
 */
package banner;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.server.OfferwallServer;
import co.vellezo.offerwall.ui.activity.OfwDetailActivity;
import co.vellezo.offerwall.ui.activity.OfwListActivity;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The banners atop the offerwall list's "all" tab, which the server hands out with the list. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the offerwall SDK keeps the context of its first set-up.
@Config(application = Application.class, instrumentedPackages = "banner")
public class BannerAdapterTest {
    private OfferwallServer server;

    @Before
    public void pointTheSdkAtTheStandIn() throws Exception {
        server = new OfferwallServer();
        // The SDK is pointed at this server before any screen is built, so the list's requests
        // reach it.
        SdkTestSupport.useStandIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theListShowsTheBannerWhoseTapOpensTheAdItLinks() throws Exception {
        server.addAd(6, "회원 가입", 700);
        server.addBanner(1, "https://img.example/banner.png", "vellezo://offerwall/ads/6");
        Application app = RuntimeEnvironment.getApplication();
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-6");
        OfwListActivity list = Robolectric.buildActivity(OfwListActivity.class, new Intent(app, OfwListActivity.class))
                .setup().get();

        // ViewPager2 holds its pages in a RecyclerView at child 0. Waiting until that RecyclerView
        // has a child means there is a view to click.
        waitFor(() -> {
            ViewPager2 banner = list.findViewById(R.id.banner);
            return banner != null && banner.getVisibility() == View.VISIBLE && banner.getAdapter().getItemCount() > 0
                    && ((RecyclerView) banner.getChildAt(0)).getChildCount() > 0;
        });
        ViewPager2 banner = list.findViewById(R.id.banner);
        ((RecyclerView) banner.getChildAt(0)).getChildAt(0).performClick();
        // Runs the work the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfwDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 means a missing extra fails the check rather than matching.
        assertEquals(6, opened.getIntExtra("AD_ID", 0));
    }
}
