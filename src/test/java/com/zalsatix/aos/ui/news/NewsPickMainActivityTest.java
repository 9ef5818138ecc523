/*
 * Checks that the news list shows the server's rows, both on first launch and after the activity
 * is recreated. Each test launches the list through NewsPickMainActivity.start on a host activity
 * and waits for the GET /news/contents request. It then lays out the RecyclerView on each check
 * until the row with the first news title is on screen.
 */
package com.zalsatix.aos.ui.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** News: the first tab lists the server's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsPickMainActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-news", "뉴스보는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheServersNews() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsPickMainActivity.start(host);
        // The intent comes from start rather than being built here, so the screen gets whatever
        // extras start puts on it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        NewsPickMainActivity screen = Robolectric.buildActivity(NewsPickMainActivity.class, intent).setup().get();

        // Waiting for the request first tells a missing call apart from a row that failed to show.
        Screens.waitFor(() -> !server.received("GET /news/contents").isEmpty());
        // The list opens with a spacer as high as itself above the rows: laid out on a phone-sized screen, the
        // first rows show below it.
        Screens.waitFor(() -> {
            // Layout is redone on every check because the rows may arrive after an earlier layout
            // pass. Without it RecyclerView would hold no child views to search.
            Screens.layout((RecyclerView) screen.findViewById(R.id.rcv_news_list));
            return ScreenTexts.shows(screen, "뉴스 1");
        });
    }

    @Test
    public void listsTheNewsAgainAfterTheScreenTurns() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsPickMainActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The controller is kept so that this same activity can be recreated later.
        ActivityController<NewsPickMainActivity> controller = Robolectric.buildActivity(NewsPickMainActivity.class, intent).setup();
        // The first load is awaited before recreation, so the text check below concerns the
        // recreated screen.
        Screens.waitFor(() -> !server.received("GET /news/contents").isEmpty());

        // Turning the phone recreates the screen, and its restored tabs load their news again.
        NewsPickMainActivity screen = controller.recreate().get();
        Screens.waitFor(() -> {
            Screens.layout((RecyclerView) screen.findViewById(R.id.rcv_news_list));
            return ScreenTexts.shows(screen, "뉴스 1");
        });
    }
}
