/*
 * Checks the embedded point-home widget under Robolectric. pointHomeWidgetBuilder builds a widget
 * into a FrameLayout of the host and hands it to an IViewCallback, and serviceStart then loads the
 * service page in a bridge web view inside that layout and reports open to the dashboard listener.
 * The test plays the page by posting JSON to the PointHome bridge. It checks that initialize is
 * answered with the widget's set-up and that widget events reach the WidgetEventListener, also
 * after the host swaps its content view away and back. A local backend is started and the SDK
 * initialized before each test, and the server is stopped after.
 */
package com.zenrovel.pointhome.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import backend.Backend;
import backend.BackendServer;

import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zenrovel.pointhome.webview.js.JsBridgeInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointHomeWidgetTest {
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

    /**
     * Polls for up to 15 seconds, draining the main looper after each 10 ms sleep, and fails the
     * test if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first; unlike the screen test's lookup, it returns the first web view whose PointHome
     * interface is the js bridge.
     */
    private static WebView pageOf(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("PointHome") instanceof JsBridgeInterface) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = pageOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The offerwall widget as ProductListActivity builds and opens it: the page loads, is handed its set-up (with the widget's custom data), and its widget events reach the listener. */
    @Test
    public void widgetOpensItsPageAndPassesThePagesEventsOn() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout target = new FrameLayout(host);
        host.setContentView(target);
        // A one-element array so the anonymous callback can hand the built widget out to the test.
        PointHomeWidget[] built = {null};
        PointHomeService.pointHomeWidgetBuilder(host, target, "member-7", new IViewCallback() {
            @Override
            public void onBuildCompleted(PointHomeWidget widget) {
                built[0] = widget;
            }

            @Override
            public void onBuildFailed(PointHomeError reason) {
                // A failed build throws from the callback, so the test fails with the error's
                // message.
                throw new AssertionError(reason.getErrorMessage());
            }
        });
        await(() -> built[0] != null);

        List<String> events = new ArrayList<>();
        built[0].setWidgetEventListener(new WidgetEventListener() {
            @Override
            public void onClosed() {
                events.add("closed");
            }

            @Override
            public void onWidgetEvent(String event) {
                events.add(event);
            }
        });
        String[] state = {""};
        built[0].setDashboardStateListener(new DashboardStateListener() {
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
                state[0] = "fail";
            }
        });
        // The last argument is JSON text, a quoted string here. It shows up in the page's set-up
        // as customData's zenvitecRouletteUnitID "roulette-7".
        built[0].serviceStart("offerwall", "", "", "\"roulette-7\"");
        // Waits for any listener event and then requires it to be "open", so a failure shows as a
        // wrong state rather than a timeout.
        await(() -> !state[0].isEmpty());
        assertEquals("open", state[0]);

        WebView page = pageOf(target);
        assertNotNull(page);
        ShadowWebView shadowPage = shadowOf(page);
        assertEquals(server.url() + "/pointhome/web/offerwall", shadowPage.getLastLoadedUrl());

        JsBridgeInterface bridge = (JsBridgeInterface) shadowPage.getJavascriptInterface("PointHome");
        // initialize is answered by evaluating window.onReady with the set-up: the app key as
        // serviceID, cashButtonOpen false, the custom data, then the sign-in result.
        bridge.postMessage("{\"type\":\"initialize\",\"callback\":\"onReady\"}");
        await(() -> shadowPage.getLastEvaluatedJavascript() != null);
        String ready = shadowPage.getLastEvaluatedJavascript();
        assertTrue(ready, ready.startsWith("javascript:window.onReady('{\"serviceID\": \"app-key\", \"cashButtonOpen\": false, "
                + "\"customData\":{\"zenvitecRouletteUnitID\": \"roulette-7\"}, \"signinResult\": {"));

        // The event's value is itself JSON text inside a string, so its quotes are escaped once
        // for JSON and again for Java.
        String event = "{\"key\":\"element\",\"id\":\"offerwall\",\"value\":\"{\\\"name\\\":\\\"bottomSheet\\\",\\\"render\\\":true}\"}";
        bridge.postMessage(new JSONObject().put("type", "event").put("subject", "widget").put("parameter", event).toString());
        await(() -> !events.isEmpty());
        // The listener gets the event parameter as JSON text, with its id kept.
        assertEquals("offerwall", new JSONObject(events.get(0)).getString("id"));
    }

    /** The host takes the widget's screen away and shows it again (as a tab switch does): the page's widget events still reach the listener. */
    @Test
    public void widgetEventsStillReachTheListenerWhenTheWidgetIsShownAgain() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout target = new FrameLayout(host);
        host.setContentView(target);
        PointHomeWidget[] built = {null};
        PointHomeService.pointHomeWidgetBuilder(host, target, "member-7", new IViewCallback() {
            @Override
            public void onBuildCompleted(PointHomeWidget widget) {
                built[0] = widget;
            }

            @Override
            public void onBuildFailed(PointHomeError reason) {
                throw new AssertionError(reason.getErrorMessage());
            }
        });
        await(() -> built[0] != null);
        List<String> events = new ArrayList<>();
        built[0].setWidgetEventListener(new WidgetEventListener() {
            @Override
            public void onClosed() {
            }

            @Override
            public void onWidgetEvent(String event) {
                events.add(event);
            }
        });
        // Empty custom data, since this test checks only the events.
        built[0].serviceStart("offerwall", "", "", "");
        await(() -> pageOf(target) != null);

        // Setting another view and then the target again detaches and reattaches the widget's
        // views, as switching tabs would.
        host.setContentView(new FrameLayout(host));
        host.setContentView(target);

        // The page is looked up again after reattaching, and its bridge must still reach the
        // listener set before the swap.
        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(pageOf(target)).getJavascriptInterface("PointHome");
        bridge.postMessage(new JSONObject().put("type", "event").put("subject", "widget").put("parameter", "{\"key\":\"element\",\"id\":\"offerwall\"}").toString());
        await(() -> !events.isEmpty());
        assertEquals("offerwall", new JSONObject(events.get(0)).getString("id"));
    }
}
