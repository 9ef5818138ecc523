/*
 * Runs the offerwall activity under Robolectric against a local TnkServer. Each test fills the
 * server with placements and ads, opens the screen through the app's provider launcher, and checks
 * the rows shown, the click and join, or the failure toast. startServer points the SDK core at a
 * new server and stores the user id before each test, and stop shuts that server afterwards, so no
 * test sees another's ads. open resolves the provider's intent through the package manager before
 * it builds the activity, which also checks the manifest mapping.
 */
package com.tnkfactory.ad;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tnkfactory.ad.basic.TnkEmbedAdListFeedDialog;
import com.tnkfactory.ad.rwd.TnkCore;
import com.tnkfactory.ad.server.TnkServer;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.OfferwallLauncher;
import prefs.AppPreferences;

/** The TNK offerwall that the app's TNK provider opens: the placement's ads from the TNK server. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the TNK SDK keeps its server and user for the process.
@Config(instrumentedPackages = "com.tnkfactory.ad.rwd")
public class TnkOfferwallActivityTest {
    /**
     * A new server for each test: startServer creates it and stop ends it.
     */
    private TnkServer server;

    @Before
    public void startServer() throws Exception {
        server = new TnkServer();
        // Sets the SDK core to this server's URL before any screen in the test is built.
        TnkCore.INSTANCE.setServerUrl(server.url());
        // This is the same id that the join assertion checks with server.joined("tnk-user-1",
        // 101).
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId("tnk-user-1");
    }

    @After
    public void stop() {
        // Runs after every test, including one that failed, so the server's port is released.
        server.stop();
    }

    /** The TNK provider starts the offerwall for the signed-in user, the way the external offerwall list does. */
    private TnkOfferwallActivity open() {
        // A bare activity is the host. Its shadow records the intent the provider starts instead
        // of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OfferwallLauncher.OfferwallProviders.TnkProvider.openOfferwall(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Resolving the intent through the package manager proves that the manifest maps it to the
        // offerwall activity, not only that some class name is set.
        assertEquals(TnkOfferwallActivity.class.getName(),
                host.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Builds the offerwall from that same intent, so whatever the provider put on it reaches
        // the screen.
        return Robolectric.buildActivity(TnkOfferwallActivity.class, intent).setup().get();
    }

    @Test
    public void theOfferwallListsThePlacementsAdsAndATapJoinsTheAd() throws Exception {
        // The placement must be "test": aPlacementTheServerDoesNotKnowShowsTheLoadFailure adds
        // none and gets the load failure.
        server.addPlacement("test", "추천 광고", "더보기", 1, 3);
        server.addAd("test", 101, "퀴즈 풀기", 30, 2, "");
        // The package named here is not installed in this test, so this ad stays in the list;
        // compare installAdsOfInstalledAppsAreLeftOutAndTheRestGoByPoints.
        server.addAd("test", 102, "게임 설치", 500, 1, "com.example.game");

        TnkOfferwallActivity screen = open();
        // The ads arrive asynchronously, so the test polls until one title shows before it checks
        // the others.
        waitFor(() -> ScreenTexts.shows(screen, "게임 설치"));
        // "+500P" is the 500 passed for ad 102, shown with a plus sign and a P.
        assertTrue(ScreenTexts.shows(screen, "추천 광고") && ScreenTexts.shows(screen, "퀴즈 풀기")
                && ScreenTexts.shows(screen, "+500P"));

        ScreenTexts.clickable(screen, "퀴즈 풀기").performClick();
        // The tap first joins the ad on the server and then opens the landing page, so the test
        // waits for the started activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(server.joined("tnk-user-1", 101));
        // The landing URL ends in the ad id, 101, which links the page to the ad that was tapped.
        assertEquals("https://tnk.example/landing/101", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void installAdsOfInstalledAppsAreLeftOutAndTheRestGoByPoints() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Registers the package in the shadow package manager, so the list sees it as installed
        // and drops ad 201.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        server.addPlacement("test", "추천 광고", "더보기", 1, 5);
        // Ad 201 offers the most points (900) but is still left out, so the filter comes before
        // the ordering.
        server.addAd("test", 201, "설치된 앱", 900, 1, "com.example.installed");
        server.addAd("test", 202, "적은 적립", 10, 2, "");
        server.addAd("test", 203, "많은 적립", 300, 2, "");

        TnkOfferwallActivity screen = open();
        waitFor(() -> ScreenTexts.shows(screen, "많은 적립"));
        assertFalse(ScreenTexts.shows(screen, "설치된 앱"));
        // The placement page's list. Of the three ads on the server, two should reach it.
        RecyclerView page = screen.findViewById(R.id.com_tnk_ad_placement_view_page_item_list);
        // getChildCount counts only the rows laid out. With the placement's 5 as the limit, all
        // remaining rows fit, so 2 means ad 201 was dropped, not scrolled away.
        assertEquals(2, page.getChildCount());
        TextView first = page.getChildAt(0).findViewById(R.id.com_tnk_off_ad_title);
        // Ads 202 and 203 share the same fifth argument (2). The 300-point ad comes before the
        // 10-point one, so the order is by points, highest first.
        assertEquals("많은 적립", first.getText().toString());
    }

    @Test
    public void aPlacementTheServerDoesNotKnowShowsTheLoadFailure() throws Exception {
        // No placement is added, so the server does not know "test" and the load fails.
        TnkOfferwallActivity screen = open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.com_tnk_off_load_failed), ShadowToast.getTextOfLatestToast());
        // The more-link text belongs to the placement header, which must not render on failure.
        assertFalse(ScreenTexts.shows(screen, "더보기"));
    }

    /** A feed dialog shown over the offerwall is made again when the screen is recreated. */
    @Test
    public void theFeedDialogComesBackWhenTheScreenIsRecreated() {
        // Built with no intent, because only the fragment manager matters here.
        ActivityController<TnkOfferwallActivity> screen = Robolectric.buildActivity(TnkOfferwallActivity.class).setup();
        new TnkEmbedAdListFeedDialog(new TnkOfferwall(screen.get())).show(screen.get().getSupportFragmentManager(), "feed");
        // show() only queues the transaction. Running it now puts the dialog into the saved state
        // before the recreate.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // Saves the state, destroys the activity and builds a new one, so screen.get() returns the
        // new instance afterwards.
        screen.recreate();
        // The restored fragment manager re-creates the dialog under the "feed" tag, which needs
        // the dialog class to be re-creatable from saved state.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("feed") instanceof TnkEmbedAdListFeedDialog);
    }
}
