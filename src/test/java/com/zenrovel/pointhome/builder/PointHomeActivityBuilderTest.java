package com.zenrovel.pointhome.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.Backend;
import backend.BackendServer;

import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zenrovel.pointhome.repository.PrefRepository;
import com.zenrovel.pointhome.view.PointHomeActivityPresenter;
import com.zenrovel.pointhome.webview.js.JsBridgeInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointHomeActivityBuilderTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        PointHomeSDK.initializer(RuntimeEnvironment.getApplication(), "app-key", "app-secret", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The web view of the page: the one whose "PointHome" interface is the js bridge. */
    private static WebView findWebView(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("PointHome") instanceof JsBridgeInterface) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** As PointHomeUtil.startDashboard opens the history page: the screen loads it, and the page's js bridge messages are answered. */
    @Test
    public void startOpensThePointHomeScreenWhoseBridgeAnswersThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] state = {""};
        PointHomeActivityBuilder.with(host).userKey("member-7").serviceKey("history").listener(new DashboardStateListener() {
            @Override
            public void dashboardOpen(PointHomeSDK.CallResource caller) {
                state[0] = "open";
            }

            @Override
            public void dashboardClose(PointHomeSDK.CallResource caller) {
                state[0] = "close";
            }

            @Override
            public void openFail(PointHomeError reason) {
                state[0] = "fail " + reason.getErrorMessage();
            }
        }).start();

        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || !state[0].isEmpty());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(state[0], intent);
        assertEquals(PointHomeActivityPresenter.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url() + "/pointhome/web/history", intent.getStringExtra("serviceKey"));

        PointHomeActivityPresenter screen = Robolectric.buildActivity(PointHomeActivityPresenter.class, intent).setup().get();
        await(() -> state[0].equals("open"));
        WebView webView = findWebView(screen.getWindow().getDecorView());
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals(server.url() + "/pointhome/web/history", shadowWebView.getLastLoadedUrl());

        JsBridgeInterface bridge = (JsBridgeInterface) shadowWebView.getJavascriptInterface("PointHome");
        bridge.postMessage("{\"type\":\"request\",\"subject\":\"storage\",\"subType\":\"set\",\"callback\":\"onStored\","
                + "\"parameter\":\"{\\\"key\\\":\\\"visited\\\",\\\"value\\\":\\\"history\\\"}\"}");
        await(() -> shadowWebView.getLastEvaluatedJavascript() != null);
        assertEquals("javascript:window.onStored('{\"success\": true}')", shadowWebView.getLastEvaluatedJavascript());
        assertEquals("history", PrefRepository.Web.INSTANCE.loadWebStorage("visited"));
    }
}
