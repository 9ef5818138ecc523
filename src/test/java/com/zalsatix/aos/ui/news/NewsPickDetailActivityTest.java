/*
 * Follows a news row from the list into the article screen and checks that leaving early posts no
 * reward. The article is built from the intent the list started. Its web view must load the row's
 * URL and show the countdown condition, and after back and a settle the backend log must hold no
 * POST /news/reward.
 */
package com.zalsatix.aos.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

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

/** A news row opens the article with its reward countdown; leaving before the countdown ends claims nothing. */
@RunWith(RobolectricTestRunner.class)
public class NewsPickDetailActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-newsread", "뉴스읽는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anUnreadArticleShowsItsCountdownAndLeavingEarlyClaimsNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an intent on the host. The list is built from that intent, so it gets
        // the same extras as a real launch.
        NewsPickMainActivity.start(host);
        NewsPickMainActivity list = Robolectric.buildActivity(NewsPickMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The list is laid out on every check, because rows exist as child views only after
        // RecyclerView is measured with the news already arrived.
        Screens.waitFor(() -> {
            Screens.layout((RecyclerView) list.findViewById(R.id.rcv_news_list));
            return ScreenTexts.shows(list, "뉴스 1");
        });
        ScreenTexts.clickable(list, "뉴스 1").performClick();
        // The row click is checked as a started intent, and the article is built from it below.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsPickDetailActivity.class.getName(), intent.getComponent().getClassName());

        NewsPickDetailActivity article = Robolectric.buildActivity(NewsPickDetailActivity.class, intent).setup().get();
        WebView page = article.findViewById(R.id.extended_webview);
        // The page URL is loaded after setup, so the test waits until the shadow web view has
        // recorded one.
        Screens.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://news.example/1", shadowOf(page).getLastLoadedUrl());
        // A visible tv_condition shows that the countdown is running for this unread article.
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_condition).getVisibility());

        article.onBackPressed();
        assertTrue(article.isFinishing());
        // Pending main-thread work is let run before the log is read, so a reward post made late
        // would still be seen.
        Screens.settle();
        assertTrue(server.received("POST /news/reward").isEmpty());
    }
}
