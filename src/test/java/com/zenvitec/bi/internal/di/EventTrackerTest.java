/*
 * Runs the BI event pipeline under Robolectric against a local events server that is started
 * before each test and stopped after it. Each test builds a BIConfig around a Retrofit aimed at
 * that server and a boolean supplier. It then builds an EventTracker through an Injection with a
 * name and checks what the server recorded in its uploads and headers. The second test builds two
 * trackers with the same name and config, so stored events are expected to outlive the tracker
 * that took them.
 */
package com.zenvitec.bi.internal.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvitec.bi.BIConfig;
import com.zenvitec.bi.DefaultHeaderBuilder;
import com.zenvitec.bi.DefaultParamsBuilder;
import com.zenvitec.bi.internal.RetrofitHelper;
import com.zenvitec.bi.internal.data.model.event.Event;
import com.zenvitec.bi.presentation.EventTracker;
import com.zenvitec.bi.server.EventServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventTrackerTest {
    private EventServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test means its uploads list starts empty, which the isEmpty and
        // size checks depend on; the tests read its address back through url().
        server = EventServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Events are kept in the local store and go to the events server once 50 have been tracked. */
    @Test
    public void trackedEventsAreStoredThenUploadedInOneBatch() throws Exception {
        // The last argument is the supplier that the second test uses to block the network; here
        // it always returns false.
        BIConfig config = new BIConfig("app-7",
                new DefaultParamsBuilder(),
                RetrofitHelper.INSTANCE.getRetrofit(server.url(), new DefaultHeaderBuilder("uuid-1").getHeaders()),
                () -> false);
        EventTracker tracker = new Injection(RuntimeEnvironment.getApplication(), "test", config).buildEventTracker();
        // This is a fixed wait, not a signal. If the repository's thread is slower than this, the
        // early events could be tracked before it listens.
        Thread.sleep(1000); // the repository starts listening on its own thread
        // 49 events leave the store one short of the 50 that trigger an upload, so the check two
        // steps on expects nothing sent yet.
        for (int i = 0; i < 49; i++) {
            tracker.track(new Event("impression", "banner", Map.of("index", String.valueOf(i)), 42L, System.currentTimeMillis()));
        }
        Thread.sleep(1000);
        assertTrue("nothing is sent before the 50th event", server.uploads.isEmpty());
        tracker.track(new Event("click", "banner", Map.of("index", "49"), 42L, System.currentTimeMillis()));

        // Polls for up to 20 s in 100 ms steps. Expecting exactly one upload afterwards shows the
        // 50 events went out together, not in pieces.
        long end = System.currentTimeMillis() + 20000;
        while (server.uploads.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100);
        assertEquals(1, server.uploads.size());
        JsonObject upload = server.uploads.get(0);
        assertEquals("app-7", upload.get("app_id").getAsString());
        // The test never sets this version; it comes from the library's own request.
        assertEquals("60200", upload.get("version").getAsString());
        JsonArray events = upload.getAsJsonArray("events");
        assertEquals(50, events.size());
        // The 50th entry is the click tracked last, so the batch keeps tracking order.
        JsonObject last = events.get(49).getAsJsonObject();
        assertEquals("click", last.get("type").getAsString());
        assertEquals("49", last.getAsJsonObject("attributes").get("index").getAsString());
        assertEquals(42L, last.get("unit_id").getAsLong());
        // The uuid given to DefaultHeaderBuilder reaches the server as a request header.
        assertEquals("uuid-1", server.headers.get(0).get("Buzz-uuid").get(0));
    }

    /** While the network is blocked, tracked events stay stored; the next tracker of the instance sends them as it starts. */
    @Test
    public void eventsKeptWhileBlockedAreSentByTheNextTracker() throws Exception {
        // The flag is read through blocked::get each time, so flipping it after the tracker is
        // built takes effect without a new config.
        AtomicBoolean blocked = new AtomicBoolean(true);
        BIConfig config = new BIConfig("app-8",
                new DefaultParamsBuilder(),
                RetrofitHelper.INSTANCE.getRetrofit(server.url(), new DefaultHeaderBuilder("uuid-2").getHeaders()),
                blocked::get);
        EventTracker tracker = new Injection(RuntimeEnvironment.getApplication(), "blocked", config).buildEventTracker();
        Thread.sleep(1000);
        // A full batch of 50 still produces no upload while the supplier returns true.
        for (int i = 0; i < 50; i++) {
            tracker.track(new Event("impression", "feed", Map.of("index", String.valueOf(i)), 7L, System.currentTimeMillis()));
        }
        Thread.sleep(1500);
        assertTrue("nothing is sent while blocked", server.uploads.isEmpty());

        blocked.set(false);
        // The same name "blocked" reaches the stored events; the new tracker is not kept, so only
        // its start-up can send them.
        new Injection(RuntimeEnvironment.getApplication(), "blocked", config).buildEventTracker();
        long end = System.currentTimeMillis() + 20000;
        while (server.uploads.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100);
        assertEquals(1, server.uploads.size());
        // All 50 kept events arrive in one upload.
        assertEquals(50, server.uploads.get(0).getAsJsonArray("events").size());
    }
}
