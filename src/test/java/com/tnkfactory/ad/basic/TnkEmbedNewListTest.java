package com.tnkfactory.ad.basic;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.tnkfactory.ad.TnkContext;
import com.tnkfactory.ad.rwd.TnkCore;
import com.tnkfactory.ad.server.TnkServer;
import com.zalsatix.aos.ui.ScreenTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The TNK news list as a host app embeds it in its screen: the news ads from the TNK server. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the TNK SDK keeps its server and the loaded news for the process.
@Config(instrumentedPackages = "com.tnkfactory.ad.off")
public class TnkEmbedNewListTest {
    private TnkServer server;

    @Before
    public void startServer() throws Exception {
        server = new TnkServer();
        TnkCore.INSTANCE.setServerUrl(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theEmbeddedNewsListShowsTheServersNewsAds() throws Exception {
        server.addPlacement("news", "뉴스", "", 1, 5);
        server.addAd("news", 301, "오늘의 경제 뉴스", 5, 2, "");
        server.addAd("news", 302, "스포츠 소식", 7, 2, "");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TnkEmbedNewList list = new TnkEmbedNewList(new TnkContext(host));
        host.setContentView(list);

        // A row takes the list's width: the first shows, the next one a scroll away.
        waitFor(() -> ScreenTexts.shows(host, "오늘의 경제 뉴스"));
        assertTrue(ScreenTexts.shows(host, "+5P"));
        list.getRecyclerview().scrollToPosition(1);
        waitFor(() -> ScreenTexts.shows(host, "스포츠 소식"));
        assertEquals(2, TnkCore.INSTANCE.getOffRepository().getNewsList().size());
    }
}
