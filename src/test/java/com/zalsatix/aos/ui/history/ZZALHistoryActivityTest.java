/*
 * Opens the ZZAL history for a user who has just signed up and checks that the sign-up reward
 * appears in today's list. It also checks that the first transactions request asked for today's
 * date in the year-month-day form LocalDate.toString() produces.
 */
package com.zalsatix.aos.ui.history;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The zzal history, as the convenience store's balance opens it: today's tab lists today's entries from the server. */
@RunWith(RobolectricTestRunner.class)
public class ZZALHistoryActivityTest {
    /**
     * A new backend per test, so the only transaction today is the reward from this test's
     * sign-up.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-history", "기록사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void todayListsTheSignUpReward() throws Exception {
        ZZALHistoryActivity history = Robolectric.buildActivity(ZZALHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZZALHistoryActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_main_container);
        // The rows come from the server in the background, so the test waits until the adapter
        // holds at least one before laying out.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Without this layout pass no row views exist, and the text search on the screen would
        // find nothing.
        layout(list);
        assertTrue(ScreenTexts.shows(history, "가입 보상"));
        assertEquals(LocalDate.now().toString(), server.received("GET /zzal/transactions").get(0).getString("date"));
    }
}
