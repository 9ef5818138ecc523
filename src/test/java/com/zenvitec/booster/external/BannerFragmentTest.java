/*
 * Tests the host-facing banner fragment under Robolectric against a local booster server that each
 * test seeds with banners. Before each test, setUp registers the app, points the BOOSTER_API
 * domain at the server and initialises the booster. Tests then choose a user (or none), add the
 * fragment through showBanner, and check three things: the listener's recorded calls, the
 * fragment's views, and the request lines the server received.
 */
package com.zenvitec.booster.external;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.server.BoosterServer;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.zenvitec.booster")
public class BannerFragmentTest {
    private BoosterServer server;
    /**
     * The listener adds one string per callback in call order; one test compares the whole list,
     * so an extra callback would fail it.
     */
    private final List<String> calls = new ArrayList<>();
    private final BannerFragmentListener listener = new BannerFragmentListener() {
        @Override public void onError() { calls.add("error"); }
        @Override public void onLoading() { calls.add("loading"); }
        @Override public void onSuccess() { calls.add("success"); }
    };

    @Before
    public void setUp() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", true, 60000);
        // The server's address is read from url() each time, so the domain is pointed at it again
        // for every test.
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, new ServerUrl(server.url()));
        BuzzBooster.init(RuntimeEnvironment.getApplication(), new BuzzBoosterConfig("app-key", null));
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /**
     * Builds a fresh host with a container given a generated id and adds the banner fragment under
     * the tag "banner", which the tests use to find it again.
     */
    private FragmentActivity showBanner() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), BuzzBooster.getBannerFragment(listener), "banner").commitNow();
        return activity;
    }

    /** The host's banner shows the user's banners; a tap tells the host's listener and opens the campaign. */
    @Test
    public void showsTheUsersBannersAndOpensTheTappedCampaign() throws Exception {
        // user-1 gets two banners, the first targeting campaign c-7. The index text therefore
        // reads "1/2" and tapping the first child opens c-7.
        server.addBanner("app-key", "user-1", "c-7", null, null, "");
        server.addBanner("app-key", "user-1", null, null, "home", "");
        List<UserEvent> events = new ArrayList<>();
        // The user-event listener is registered before the user is set, so the click event is
        // caught in the list.
        BuzzBooster.getInstance().addUserEventListener(events::add);
        BuzzBooster.getInstance().setUserId("user-1");

        FragmentActivity activity = showBanner();
        waitFor(() -> calls.contains("success"));
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.bannerIndexTextView)).getText().toString());
        assertTrue(server.received.contains("GET /apps/app-key/users/user-1/banners"));

        RecyclerView banners = activity.findViewById(R.id.bannerRecyclerView);
        // The RecyclerView is measured and laid out at an exact 1000×300 so that it creates its
        // item views and getChildAt(0) has a view to click.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1000, 300);
        banners.getChildAt(0).performClick();

        assertEquals("bb_benefit_banner_item_click", events.get(0).getName());
        assertEquals("c-7", events.get(0).getValues().get("target"));
        // The tap starts the campaign screen from the host activity, and Robolectric records the
        // intent instead of launching it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-7", started.getStringExtra("campaignId"));
    }

    /** A user without banners, or no signed-in user, gives the host an error and a hidden banner. */
    @Test
    public void reportsAnErrorWithoutBannersOrUser() throws Exception {
        // No user is set here. The exact list ["error"] shows the error came straight away, with
        // no loading or success callback first.
        FragmentActivity activity = showBanner();
        assertEquals(List.of("error"), calls);
        assertEquals(View.GONE, activity.getSupportFragmentManager().findFragmentByTag("banner").getView().getVisibility());

        // Cleared so the second wait sees only the error from the new load.
        calls.clear();
        // user-2 has no banners on the server, which gives the second error case.
        BuzzBooster.getInstance().setUserId("user-2");
        activity = showBanner();
        waitFor(() -> calls.contains("error"));
        assertEquals(View.GONE, activity.getSupportFragmentManager().findFragmentByTag("banner").getView().getVisibility());
    }

    /** A banner hidden for want of banners shows the user's banners once the host reloads it after they arrive. */
    @Test
    public void aReloadShowsBannersThatCameAfterAnEmptyLoad() throws Exception {
        BuzzBooster.getInstance().setUserId("user-3");
        FragmentActivity activity = showBanner();
        waitFor(() -> calls.contains("error"));
        // The same fragment instance is kept so that reload acts on the banner that was hidden.
        BannerFragment banner = (BannerFragment) activity.getSupportFragmentManager().findFragmentByTag("banner");
        assertEquals(View.GONE, banner.getView().getVisibility());

        // The banner is added only after the empty load, so success can come only from the reload.
        server.addBanner("app-key", "user-3", "c-8", null, null, "");
        banner.reload();
        // calls still holds the earlier "error", so the wait has to look for "success".
        waitFor(() -> calls.contains("success"));
        assertEquals(View.VISIBLE, banner.getView().getVisibility());
    }
}
