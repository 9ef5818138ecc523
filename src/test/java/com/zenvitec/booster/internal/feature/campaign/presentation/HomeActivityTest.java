/*
 * Tests the booster's home screen and its point redemption history under Robolectric against a
 * local booster server. Each test calls startBooster first, which also creates the server that
 * tearDown stops. The server is seeded with an app whose point plugin is on or off, plus 1500
 * points earned by user-1. The booster is then initialised against it and user-1 is signed in.
 * Screens are checked through the text of views found by id and through intents recorded by
 * Robolectric's shadows.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.server.BoosterServer;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.zenvitec.booster")
public class HomeActivityTest {
    private BoosterServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This must run before any activity is built: the screens load from the server it starts, as
     * user-1.
     */
    private void startBooster(boolean pointPlugin) throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", pointPlugin, 60000);
        // user-1 starts with 1500 points in unit "P"; the amounts the tests wait for are derived
        // from this.
        server.earn("app-key", "user-1", 1500, "P", "모은 포인트");
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, new ServerUrl(server.url()));
        BuzzBooster.init(RuntimeEnvironment.getApplication(), new BuzzBoosterConfig("app-key", null));
        BuzzBooster.getInstance().setUserId("user-1");
    }


    /**
     * Fails with a ClassCastException if the id is not a TextView, or a NullPointerException if
     * the view is absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The navigator's "home" shows the user's point and campaigns; a campaign opens its page. */
    @Test
    public void homeShowsThePointAndOpensACampaign() throws Exception {
        startBooster(true);
        server.addEntryPoint("app-key", "user-1", "출석", "매일 출석 체크", "c-1", null, null);
        // The navigator is given a lookup that answers "home" for the "destination" key and null
        // for any other. buildActivity fixes the activity class, so this intent supplies only the
        // data.
        Intent home = new ActivityNavigator(RuntimeEnvironment.getApplication())
                .getTargetIntent(key -> key.equals("destination") ? "home" : null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();

        waitFor(() -> "1500".equals(text(activity, R.id.pointAmountTextView)));
        assertEquals("P", text(activity, R.id.pointUnitTextView));
        ViewGroup campaigns = activity.findViewById(R.id.campaignContainerView);
        // The container's first child is itself a group that gets one view per entry point; the
        // test waits until the single seeded entry appears.
        waitFor(() -> ((ViewGroup) campaigns.getChildAt(0)).getChildCount() == 1);
        TextView entry = (TextView) ((ViewGroup) campaigns.getChildAt(0)).getChildAt(0);
        // The entry shows its title and its description on two lines.
        assertEquals("출석\n매일 출석 체크", entry.getText().toString());

        entry.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-1", started.getStringExtra("campaignId"));
    }

    /** Tapping the point opens its redemption history, which lists what the user spent, newest first. */
    @Test
    public void pointOpensTheRedemptionHistory() throws Exception {
        startBooster(true);
        // 1500 earned minus 1000 and 300 redeemed leaves 200, the amount waited for below.
        server.redeem("app-key", "user-1", "커피", "아메리카노", 1000, 0L);
        server.redeem("app-key", "user-1", "쿠폰", "편의점", 300, 0L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> "200".equals(text(home, R.id.pointAmountTextView)));

        home.findViewById(R.id.pointContainerView).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PointRedemptionHistoryActivity.class.getName(), started.getComponent().getClassName());
        PointRedemptionHistoryActivity history = Robolectric.buildActivity(PointRedemptionHistoryActivity.class, started).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) history.findViewById(R.id.pointHistoryContainerView)).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 2);
        // The 300 redemption was added second and is listed first.
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("쿠폰 -300\n편의점"));
        // The history screen hides the arrow that leads to history.
        assertEquals(View.GONE, history.findViewById(R.id.goToHistoryImageView).getVisibility());
    }

    /** With the app's point plugin off, the home shows no point. */
    @Test
    public void pointPluginOffHidesThePoint() throws Exception {
        startBooster(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // First waits for the app config request, and only then for the point view to hide.
        waitFor(() -> server.received.contains("GET /apps/app-key/config"));
        View pointRoot = ((ViewGroup) home.findViewById(R.id.pointContainerView)).getChildAt(0);
        waitFor(() -> pointRoot.getVisibility() == View.GONE);
        // No request ending in "/point" was made, so with the plugin off the point is never
        // fetched.
        assertTrue(server.received.stream().noneMatch(r -> r.endsWith("/point")));
    }
}
