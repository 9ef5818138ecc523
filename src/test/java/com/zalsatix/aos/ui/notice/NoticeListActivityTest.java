/*
 * Checks the notice list and detail screens for a signed-up user against the backend. The test
 * waits until the list's adapter holds items, lays the list out and checks its first row by title.
 * A tap on that row must start NoticeDetailActivity with the notice id under intent.param, and the
 * detail built from that intent must show the same title.
 */
package com.zalsatix.aos.ui.notice;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Notices: the list shows the server's notices, and a tap opens that notice with its text. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-notice", "공지사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsNoticesAndOpensOne() throws Exception {
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class)).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcv_list);
        // The adapter may be set or filled after setup, so both its presence and a non-zero count
        // are awaited.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Child views exist only after layout; before it getChildCount would be zero.
        layout(list);
        // Each notice is a row of its own height: both fit on the screen.
        assertEquals(2, list.getChildCount());
        assertEquals("서비스 오픈", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The click goes to the row's content container, not to the row's root view.
        list.getChildAt(0).findViewById(R.id.ly_content_container).performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // intent.param carries the id of the tapped notice.
        assertEquals("notice-1", opened.getStringExtra("intent.param"));

        // Built from the started intent, so the detail screen asks for the same notice id.
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, opened).setup().get();
        waitFor(() -> ScreenTexts.shows(detail, "서비스 오픈"));
    }
}
