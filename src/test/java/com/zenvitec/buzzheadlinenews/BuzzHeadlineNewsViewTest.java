/*
 * Runs the headline strip as the lock screen's layout inflates it, against a local news server.
 * The tests point the headline endpoint at that server and restore it afterwards, so the view's
 * real network path is used. The device id and unit id come from the BuzzScreen singleton, so they
 * are set or read before the layout is inflated.
 */
package com.zenvitec.buzzheadlinenews;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenvitec.buzzheadlinenews.server.NewsServer;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.databinding.ActivitySimpleLockerBinding;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class BuzzHeadlineNewsViewTest {
    private NewsServer server;
    private ServerUrl newsUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and its url() reports which one.
        server = NewsServer.start(0);
        // Keeps the configured endpoint so tearDown can put it back and later tests see the
        // original server.
        newsUrl = ServerUrlSettings.get(ServerDomain.HEADLINE_NEWS);
        ServerUrlSettings.set(ServerDomain.HEADLINE_NEWS, new ServerUrl(server.url()));
    }

    @After
    public void tearDown() {
        ServerUrlSettings.set(ServerDomain.HEADLINE_NEWS, newsUrl);
        server.stop();
    }


    /**
     * On the lock screen's layout the strip loads and shows the headline of the lock screen's unit, and a tap
     * opens the headline's page in the browser, for the lock screen's device.
     */
    @Test
    public void showsTheHeadlineAndOpensItsPageOnTap() throws Exception {
        // Device id 9 is expected to come back below as the link's buzz_author_key.
        BuzzScreen.getInstance().getUserProfile().setUserDeviceId(9);
        // The headline is stored under the singleton's unit id, because the view asks for that
        // unit.
        server.add(BuzzScreen.getInstance().getUnitId(), "Rain clears by noon", "https://news.example/a/1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySimpleLockerBinding binding = ActivitySimpleLockerBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        BuzzHeadlineNewsView view = binding.buzzHeadlineNewsView;

        // waitFor runs the main looper until the loaded headline appears in the view's text.
        waitFor(() -> "Rain clears by noon".contentEquals(view.getText()));

        view.performClick();
        // The browser intent is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("/a/1", open.getData().getPath());
        assertEquals("9", open.getData().getQueryParameter("buzz_author_key"));
        // Stops the rotation so it does not keep running after the test ends.
        view.getViewModel$aos().stopCirculateHeadlineNews();
    }
}
