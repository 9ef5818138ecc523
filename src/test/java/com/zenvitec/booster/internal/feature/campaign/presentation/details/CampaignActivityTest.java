/*
 * Tests the campaign detail screen and the login error screen under Robolectric against a local
 * booster server. Before each test, setUp registers the app and campaign c-1, points BOOSTER_API
 * at the server and initialises the booster. Each test then decides whether a user is signed in.
 * Screens are opened either from a host through BuzzBoosterCampaign.showCampaign, whose recorded
 * intent is built by hand, or directly from makeStartActivityIntent.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvitec.booster.R;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign;
import com.zenvitec.booster.internal.library.ui.ErrorActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.zenvitec.booster")
public class CampaignActivityTest {
    private BoosterServer server;

    @Before
    public void setUp() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", false, 0);
        // The title and button label given here are the texts asserted on the page.
        server.addCampaign("app-key", "c-1", null, "출석 체크", "출석하기");
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, new ServerUrl(server.url()));
        BuzzBooster.init(RuntimeEnvironment.getApplication(), new BuzzBoosterConfig("app-key", null));
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** A campaign shown for the signed-in user takes part when its button is pressed, once. */
    @Test
    public void theCampaignsButtonEntersTheUser() throws Exception {
        BuzzBooster.getInstance().setUserId("user-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Under Robolectric, showCampaign only records the intent it starts; the next line picks
        // it up to build the real screen.
        BuzzBoosterCampaign.showCampaign(host, "c-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class, started).setup().get();

        // The button is found only after the campaign loads, so the wait has to come before the
        // lookup.
        waitFor(() -> campaign.findViewById(R.id.actionButton) != null);
        Button button = campaign.findViewById(R.id.actionButton);
        // The title is read by position, as child 1 of the content root, so reordering the layout
        // breaks this check.
        ViewGroup content = (ViewGroup) ((ViewGroup) campaign.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("출석 체크", ((TextView) content.getChildAt(1)).getText().toString());
        assertEquals("출석하기", button.getText().toString());
        assertTrue(button.isClickable());

        button.performClick();
        waitFor(() -> "참여 완료".contentEquals(((TextView) campaign.findViewById(R.id.actionStatusTextView)).getText()));
        // Once the user has entered, the button takes no clicks; the "once" in the test name rests
        // on this.
        assertFalse(((Button) campaign.findViewById(R.id.actionButton)).isClickable());
        assertEquals("참여했어요", ShadowToast.getTextOfLatestToast());
        // The request line must match exactly, including the userId query.
        assertTrue(server.received.contains("POST /apps/app-key/campaigns/c-1/participations?userId=user-1"));
    }

    /** An attendance campaign shows this month's calendar with today marked; entering today counts one day. */
    @Test
    public void anAttendanceCampaignsCalendarCountsTheDaysEntered() throws Exception {
        // The test uses the real current date, with the campaign starting on the first of this
        // month, so today always falls inside it.
        LocalDate today = LocalDate.now();
        server.addAttendanceCampaign("app-key", "c-2", "매일 출석", "출석하기", today.withDayOfMonth(1).toString());
        BuzzBooster.getInstance().setUserId("user-1");
        CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class,
                CampaignActivity.makeStartActivityIntent(RuntimeEnvironment.getApplication(), "c-2")).setup().get();

        waitFor(() -> campaign.findViewById(R.id.monthTextView) != null);
        // The label is the month number followed by "월"; in April, for example, it reads "4월".
        assertEquals(today.getMonthValue() + "월", ((TextView) campaign.findViewById(R.id.monthTextView)).getText().toString());
        // No day has been entered yet; the entry below takes the count from "0일" to "1일".
        assertEquals("0일", ((TextView) campaign.findViewById(R.id.trailingDescriptionTextView)).getText().toString());

        campaign.findViewById(R.id.actionButton).performClick();
        waitFor(() -> "1일".contentEquals(((TextView) campaign.findViewById(R.id.trailingDescriptionTextView)).getText()));
        assertFalse(campaign.findViewById(R.id.actionButton).isClickable());
        GridLayout grid = campaign.findViewById(R.id.gridLayout);
        // The grid holds 7 plus 42 (that is 6 × 7) children, 49 in all, whatever length the month
        // has.
        assertEquals(7 + 42, grid.getChildCount());
        ArrayList<View> todayMarks = new ArrayList<>();
        // Exactly one cell carries the today text.
        grid.findViewsWithText(todayMarks, "오늘", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, todayMarks.size());
    }

    /** Without a signed-in user, a campaign opens the error screen that asks to log in. */
    @Test
    public void withoutAUserTheErrorScreenAsksToLogIn() {
        // No user is set in this test, and setUp sets none.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuzzBoosterCampaign.showCampaign(host, "c-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), started.getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, started).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) error.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("로그인이 필요해요", ((TextView) content.getChildAt(1)).getText().toString());
        // The error screen opens without any request reaching the server.
        assertTrue(server.received.isEmpty());
    }
}
