/*
 * Covers the mission screens against a backend with a freshly signed-up user. The tests load the
 * user's quests, join a mission and open its detail page, follow the mission tour reached by a
 * landing code, and check the first tutorial overlay that blocks back until it is closed. Screens
 * are driven through their visible texts, and each server call is checked in the request log the
 * backend keeps per method and path.
 */
package com.zalsatix.aos.ui.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.news.NewsPickMainActivity;
import com.zalsatix.aos.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Missions: the screen asks the server for the user's active quests. */
@RunWith(RobolectricTestRunner.class)
public class MissionMainActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-mission", "미션하는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadsTheUsersQuests() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MissionMainActivity.class);
        Robolectric.buildActivity(MissionMainActivity.class, intent).setup();

        // The quests request runs asynchronously after setup, so the test waits for its log entry
        // before reading the userID parameter.
        Screens.waitFor(() -> !server.received("GET /mission/quests").isEmpty());
        String userId = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        // The request must carry the user id stored by the sign-up in setUp.
        assertEquals(userId, server.received("GET /mission/quests").get(0).optString("userID"));
        // The list's answer starts the active-mission sync; both answers are handled here, not in the next test.
        Screens.waitFor(() -> !server.received("GET /mission/quests/active").isEmpty());
        Screens.settle();
    }

    @Test
    public void aJoinedMissionTurnsToGoingOnAndItsPageLandsWhereItIsDone() throws Exception {
        // Built without an explicit intent, since loading the quests needs nothing from it.
        MissionMainActivity screen = Robolectric.buildActivity(MissionMainActivity.class).setup().get();
        // A joinable mission first shows the mission_status_4 label. After the click joins it, the
        // same label changes to mission_status_5.
        Screens.waitFor(() -> ScreenTexts.shows(screen, screen.getString(R.string.mission_status_4)));
        ScreenTexts.clickable(screen, screen.getString(R.string.mission_status_4)).performClick();
        Screens.waitFor(() -> ScreenTexts.shows(screen, screen.getString(R.string.mission_status_5)));
        // The participate request recorded mission-1, the mission whose label was clicked.
        assertEquals("mission-1", server.received("POST /mission/quest/participate").get(0).optString("missionID"));

        ScreenTexts.clickable(screen, screen.getString(R.string.mission_status_5)).performClick();
        // The detail screen is built from the intent the list started, so it gets the mission id
        // the list put on it. The GET /mission/quest log below confirms that id.
        MissionDetailActivity detail = Robolectric.buildActivity(MissionDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> ScreenTexts.shows(detail, "뉴스 1개 읽기"));
        // The first step of a sequential quest wears its numbered label.
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.iv_mission_label)).getDrawable());
        assertEquals("mission-1", server.received("GET /mission/quest").get(0).optString("missionID"));

        // The confirm button leads to where the mission is done, which for this mission is the
        // news list.
        detail.findViewById(R.id.tv_mission_confirm).performClick();
        assertEquals(NewsPickMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMissionTourLeadsToTheMissionList() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Landing code 102201 with the value landing, requested from a plain activity, queues the
        // intent that the tour is built from.
        LandingUtil.requestLanding(host, "102201", "landing");
        MissionLandingActivity tour = Robolectric.buildActivity(MissionLandingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // The tour's move-to-list action opens the mission list and finishes the tour.
        ScreenTexts.clickable(tour, tour.getString(R.string.mission_landing_move_to_list)).performClick();
        assertEquals(MissionMainActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }

    @Test
    public void theFirstTutorialHoldsBackUntilItIsClosed() throws Exception {
        MissionMainActivity screen = Robolectric.buildActivity(MissionMainActivity.class).setup().get();
        // The check waits for the quests load and settles, so the tutorial layer is inspected
        // after the answer has been handled.
        Screens.waitFor(() -> !server.received("GET /mission/quests").isEmpty());
        Screens.settle();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.ly_container_tutorial_1).getVisibility());
        // While the first tutorial is visible, back is consumed and the screen stays open.
        screen.onBackPressed();
        assertTrue(!screen.isFinishing());

        // Closing the tutorial restores normal back handling, so the next back finishes the
        // screen.
        screen.findViewById(R.id.tv_close_tutorial_1).performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
