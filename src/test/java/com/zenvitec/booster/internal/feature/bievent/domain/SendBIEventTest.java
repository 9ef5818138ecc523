/*
 * Drives the booster's own event pipeline under Robolectric, from tracking to upload. After init
 * against a local server, events tracked through UserEventTracker.INSTANCE land in the database
 * from BoosterBIModule and go to the server once 30 are stored. The test watches both ends,
 * server.events and the DAO. That lets it tell apart events that are kept, sent, and removed from
 * the store after sending.
 */
package com.zenvitec.booster.internal.feature.bievent.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.EventEntityV2;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker;
import com.zenvitec.booster.internal.feature.userevent.UserEventType;
import com.zenvitec.booster.server.BoosterServer;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenvitec.booster")
public class SendBIEventTest {
    private BoosterServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The booster's user events, as its set-up sends them: 30 are kept, then sent to the booster server in one batch and dropped from the store. */
    @Test
    public void eventsAreStoredThenSentInOneBatch() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", true, 60000);
        Application app = RuntimeEnvironment.getApplication();
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, new ServerUrl(server.url()));
        BuzzBooster.init(app, new BuzzBoosterConfig("app-key", null));
        // The provider hands back the process-wide database. Clearing it first makes the count
        // start from zero, so the 29-event check holds whatever ran before.
        BIEventDatabase database = BoosterBIModule.Companion.providesBIEventDatabase(app);
        // The store is one for the process: earlier tests' events go first.
        database.eventDao().deleteEvents(database.eventDao().fetchEvents().stream().map(EventEntityV2::getId).collect(Collectors.toList()));

        // 29 events, one short of the batch size. The fixed 500 ms sleep gives a premature send
        // time to show up.
        for (int i = 0; i < 29; i++) {
            UserEventTracker.INSTANCE.track(UserEventType.POINT_VIEW_SHOW, Map.of("index", i));
        }
        Thread.sleep(500);
        assertTrue("nothing is sent before the 30th event", server.events.isEmpty());
        assertEquals(29, database.eventDao().fetchEvents().size());
        // The 30th event uses a different type so it can be picked out of the batch below.
        UserEventTracker.INSTANCE.track(UserEventType.POINT_VIEW_CLICK, Map.of("index", 29));

        long end = System.currentTimeMillis() + 10000;
        // Waits for both conditions, 30 events received and the store emptied, for up to 10 s in
        // 50 ms steps.
        while ((server.events.size() < 30 || !database.eventDao().fetchEvents().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(30, server.events.size());
        // POINT_VIEW_CLICK arrives under the name "bb_point_view_click" with type "user_event",
        // and the integer index is kept as a number.
        JsonObject click = server.events.stream().filter(e -> e.get("name").getAsString().equals("bb_point_view_click")).findFirst().get();
        assertEquals("user_event", click.get("type").getAsString());
        assertEquals(29, click.getAsJsonObject("attributes").get("index").getAsInt());
        assertTrue(database.eventDao().fetchEvents().isEmpty());
    }
}
