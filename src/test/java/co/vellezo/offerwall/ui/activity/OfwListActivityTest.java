/*
 * Tests OfwListActivity against a fresh OfferwallServer in each test, with the SDK set up with a
 * publisher key and a user. The first test waits for the tab bar and checks the first tab's title.
 * It also checks that an ads request was made and that the ad shows its name and its reward
 * formatted as "1,200P". The second test recreates the activity and expects exactly one fragment
 * in contentFrame. Two tests cover intent links. One checks the browsable intent built from a
 * well-formed link. The other checks that a malformed link makes startIntent return false. The
 * last test restores the screen from saved state and counts how many times the publisher's module
 * is created.
 */
package co.vellezo.offerwall.ui.activity;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.module.PubAppModule;
import co.vellezo.offerwall.server.OfferwallServer;
import com.nbt.oss.barista.tabs.ANTabBar;
import com.zalsatix.aos.ui.ScreenTexts;
import vellezo.offerwall.DeepLinkRouter;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.SdkTestSupport;
import vellezo.offerwall.VellezoSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the offerwall SDK keeps the context of its first set-up
// for the process, and other tests set it up first with their own application.
@Config(application = Application.class, instrumentedPackages = "co.vellezo.offerwall.ui.activity")
public class OfwListActivityTest {
    private OfferwallServer server;

    @Before
    public void pointTheSdkAtTheStandIn() throws Exception {
        server = new OfferwallServer();
        SdkTestSupport.useStandIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thePagerShowsTheServersTabsAndAdsWithTheirRewards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.addAd(5, "퀴즈 풀기", 1200);
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-7");

        OfwListActivity activity = Robolectric
                .buildActivity(OfwListActivity.class, new Intent(app, OfwListActivity.class))
                .setup().get();
        ANTabBar tabBar = activity.findViewById(R.id.tabBar);
        assertNotNull(tabBar);
        // Polls up to 150 times with 100 ms sleeps, about 15 seconds, idling the main looper on
        // each pass so work posted there runs. It stops as soon as the first tab exists.
        for (int i = 0; i < 150 && tabBar.getTabAt(0) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("전체", tabBar.getTabAt(0).getTitle());
        boolean askedForAds = false;
        // Scans the request log for any entry starting with "GET /ads". The full log becomes the
        // failure message, so a failure shows what was actually requested.
        for (String request : server.requests()) {
            if (request.startsWith("GET /ads")) askedForAds = true;
        }
        assertTrue(server.requests().toString(), askedForAds);
        // The ad's row shows its reward as its call to action.
        waitFor(() -> ScreenTexts.shows(activity, "1,200P"));
        // The ad's name must be on screen as well, alongside its reward.
        assertTrue(ScreenTexts.shows(activity, "퀴즈 풀기"));
    }

    @Test
    public void turningTheScreenKeepsOneListThatStillShowsTheAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.addAd(5, "퀴즈 풀기", 1200);
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-7");
        ActivityController<OfwListActivity> controller = Robolectric
                .buildActivity(OfwListActivity.class, new Intent(app, OfwListActivity.class))
                .setup();
        // The first instance must show the ad before it is recreated, so the second wait tests the
        // recreated screen.
        waitFor(() -> ScreenTexts.shows(controller.get(), "1,200P"));

        controller.recreate();
        OfwListActivity activity = controller.get();
        waitFor(() -> ScreenTexts.shows(activity, "1,200P"));
        int lists = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counts only fragments placed in contentFrame, so fragments elsewhere do not change
            // the count.
            if (fragment.getId() == R.id.contentFrame) lists++;
        }
        assertEquals(1, lists);
    }

    @Test
    public void anIntentLinkOpensOnlyWhatABrowserMayOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-7");
        // The link names the scheme shop, a package and an explicit component.
        Uri link = Uri.parse("intent://event/7#Intent;scheme=shop;package=com.example.shop;component=com.example.shop/.EventActivity;end");
        OfwListActivity activity = Robolectric
                .buildActivity(OfwListActivity.class, new Intent(Intent.ACTION_VIEW, link))
                .setup().get();
        // The activity is opened with this link as its ACTION_VIEW data, so the intent it starts
        // comes from the link.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("shop://event/7", opened.getDataString());
        // The link's component is not set on the started intent, and it carries the BROWSABLE
        // category checked next.
        assertNull(opened.getComponent());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** A malformed intent link, landed on as the detail screen does, starts nothing instead of throwing. */
    @Test
    public void aMalformedIntentLinkStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = DeepLinkRouter.createIntent(app, Uri.parse("intent:#Intent;foo=bar;end"));
        // The trailing true selects the detail screen's way of landing, which the method's doc
        // above names. A false result means nothing was started.
        assertFalse(DeepLinkRouter.Companion.startIntent(app, intent, true));
    }

    @Test
    public void aListScreenRestoredInANewProcessSetsThePublishersModuleUpAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-7");
        // The module is given only by its class name. CountingModule is public and static with a
        // public no-argument constructor so it can be made from that name.
        VellezoSdk.INSTANCE.setPubAppModule(CountingModule.class.getName());
        Intent intent = new Intent(app, OfwListActivity.class);
        Bundle state = new Bundle();
        // The first screen's state is saved into the bundle that the second build below restores
        // from.
        Robolectric.buildActivity(OfwListActivity.class, intent).setup().saveInstanceState(state);

        // A new process has set up no module.
        CountingModule.made = 0;
        // setup(state) passes the bundle to onCreate as saved state. A count of exactly 1 means
        // restoring created the module once.
        Robolectric.buildActivity(OfwListActivity.class, intent).setup(state);
        assertEquals(1, CountingModule.made);
    }

    /** A publisher's module, counting its set-ups. */
    public static class CountingModule extends PubAppModule {
        /**
         * The counter is static so it counts across all instances. It is reset before the restore
         * because building the first screen may already have created modules.
         */
        static int made;

        public CountingModule() {
            made++;
        }
    }
}
