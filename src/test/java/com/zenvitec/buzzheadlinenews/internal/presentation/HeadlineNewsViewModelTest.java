/*
 * Drives the headline view model directly against a local news server. It checks loading, the
 * rotation between headlines, the click that builds the browser link, and the error state. setUp
 * wires the model from the same factories and dispatchers the view's component uses, so the real
 * coroutine dispatch is exercised. tearDown stops the rotation before restoring the endpoint and
 * stopping the server, so no fetch or tick outlives the test.
 */
package com.zenvitec.buzzheadlinenews.internal.presentation;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsConfig;
import com.zenvitec.buzzheadlinenews.internal.data.HeadlineNewsRepositoryImpl;
import com.zenvitec.buzzheadlinenews.internal.data.source.HeadlineNewsRemoteDataSource_Factory;
import com.zenvitec.buzzheadlinenews.internal.di.BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory;
import com.zenvitec.buzzheadlinenews.internal.di.BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory;
import com.zenvitec.buzzheadlinenews.internal.di.BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory;
import com.zenvitec.buzzheadlinenews.internal.domain.GetHeadlineNewsUseCase_Factory;
import com.zenvitec.buzzheadlinenews.server.NewsServer;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeadlineNewsViewModelTest {
    private NewsServer server;
    private ServerUrl newsUrl;
    private HeadlineNewsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start(0);
        newsUrl = ServerUrlSettings.get(ServerDomain.HEADLINE_NEWS);
        ServerUrlSettings.set(ServerDomain.HEADLINE_NEWS, new ServerUrl(server.url()));
        // Wired as the headline view's component wires it.
        viewModel = HeadlineNewsViewModel_Factory.newInstance(
                GetHeadlineNewsUseCase_Factory.newInstance(
                        new HeadlineNewsRepositoryImpl(HeadlineNewsRemoteDataSource_Factory.newInstance())),
                BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory.providesMainDispatcher(),
                BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
    }

    @After
    public void tearDown() {
        // The rotation is stopped first, so nothing reaches the server after it has been stopped.
        viewModel.stopCirculateHeadlineNews();
        ServerUrlSettings.set(ServerDomain.HEADLINE_NEWS, newsUrl);
        server.stop();
    }


    /**
     * Reads the current value of the model's state holder. It returns Object, so callers test it
     * with instanceof or compare it by identity.
     */
    private Object state() {
        return viewModel.getState().getValue();
    }

    /**
     * The unit's headlines are fetched with the app and device ids and shown in turn; a click opens the shown one,
     * its link carrying the ids.
     */
    @Test
    public void showsTheUnitsHeadlinesInTurnAndOpensTheShownOne() throws Exception {
        server.add("unit-7", "Rain clears by noon", "https://news.example/a/1");
        server.add("unit-7", "Markets open higher", "https://news.example/a/2");
        // A 200 ms interval makes the second headline appear well within the waitFor time limit.
        viewModel.setNewsIntervalMilliseconds(200);
        // The config's arguments are app id, unit, device id and ad id, in the order the
        // assertions below read them back.
        viewModel.handleLoadIntent(new BuzzHeadlineNewsConfig("app-1", "unit-7", "device-9", "ad-3"));

        waitFor(() -> state() instanceof HeadlineNewsViewModel.ViewState.ShowNews);
        assertEquals("Rain clears by noon",
                ((HeadlineNewsViewModel.ViewState.ShowNews) state()).getHeadlineNews().getTitle());
        // Index 0 is the first fetch the server recorded. It must carry all three ids.
        assertEquals("app-1", server.requests.get(0).get("app_id"));
        assertEquals("device-9", server.requests.get(0).get("Device-Id"));
        assertEquals("ad-3", server.requests.get(0).get("Ad-Id"));
        // The same state type must now hold the second headline, which proves the model rotates
        // and does not just reload the first.
        waitFor(() -> state() instanceof HeadlineNewsViewModel.ViewState.ShowNews
                && ((HeadlineNewsViewModel.ViewState.ShowNews) state()).getHeadlineNews().getTitle().startsWith("Markets"));

        // The flag is set and the rotation stopped before the click, so the shown headline stays
        // "Markets…" when the click reads it.
        viewModel.setLandingOnLockScreen(true);
        viewModel.stopCirculateHeadlineNews();
        viewModel.handleClickNewsIntent();
        // The state is read straight after the click with no wait, so the click is expected to set
        // OpenBrowser synchronously.
        HeadlineNewsViewModel.ViewState.OpenBrowser open = (HeadlineNewsViewModel.ViewState.OpenBrowser) state();
        assertTrue(open.getLandingOnLockScreen());
        // The link keeps the second article's path and adds the ad id as buzz_ad_id and the device
        // id as buzz_author_key.
        Uri link = Uri.parse(open.getNewsUrl());
        assertEquals("/a/2", link.getPath());
        assertEquals("ad-3", link.getQueryParameter("buzz_ad_id"));
        assertEquals("device-9", link.getQueryParameter("buzz_author_key"));
    }

    /** A unit without headlines ends in the error state. */
    @Test
    public void aUnitWithoutHeadlinesShowsTheError() throws Exception {
        // No headlines were added for unit-0, so the server returns nothing for it.
        viewModel.handleLoadIntent(new BuzzHeadlineNewsConfig("app-1", "unit-0", "device-9", "ad-3"));
        // Error is a singleton, so it is compared by reference.
        waitFor(() -> state() == HeadlineNewsViewModel.ViewState.Error.INSTANCE);
    }
}
