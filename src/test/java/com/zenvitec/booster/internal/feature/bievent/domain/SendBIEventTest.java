package com.zenvitec.booster.internal.feature.bievent.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.event.domain.Event;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;
import com.zenvitec.booster.server.BoosterServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenvitec.booster")
public class SendBIEventTest {
    private BoosterServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Wired as the BI module provides it: 30 events are kept, then sent to the booster server in one batch and dropped from the store. */
    @Test
    public void eventsAreStoredThenSentInOneBatch() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", true, 60000);
        Application app = RuntimeEnvironment.getApplication();
        BuzzBooster.setServerUrl(server.url());
        BuzzBooster.init(app, new BuzzBoosterConfig("app-key", null));
        BIEventDatabase database = BoosterBIModule.Companion.providesBIEventDatabase(app);
        SendBIEvent sendBIEvent = new SendBIEvent(BoosterBIModule.Companion.providesBIEventRepositoryImpl(
                new RemoteEventDataSource(BuzzBooster.getInstance().getApi$aos(), "app-key"),
                BoosterBIModule.Companion.providesLocalBIEventDataSource(database)));

        for (int i = 0; i < 29; i++) {
            sendBIEvent.invoke(new Event("impression", "banner", Map.of("index", i), 1000L + i));
        }
        Thread.sleep(500);
        assertTrue("nothing is sent before the 30th event", server.events.isEmpty());
        assertEquals(29, database.eventDao().fetchEvents().size());
        sendBIEvent.invoke(new Event("click", "banner", Map.of("index", 29), 2000L));

        long end = System.currentTimeMillis() + 10000;
        while ((server.events.size() < 30 || !database.eventDao().fetchEvents().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(30, server.events.size());
        JsonObject click = server.events.stream().filter(e -> e.get("type").getAsString().equals("click")).findFirst().get();
        assertEquals("banner", click.get("name").getAsString());
        assertEquals(29, click.getAsJsonObject("attributes").get("index").getAsInt());
        assertEquals(2000L, click.get("createdAt").getAsLong());
        assertTrue(database.eventDao().fetchEvents().isEmpty());
    }
}
