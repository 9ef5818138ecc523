/*
 * Runs ConfigUseCase against a local AdServer that the BASE domain is pointed at, wired from
 * ConfigModule's providers with a new in-memory metadata source each time. The test checks that
 * update sends one remote_configs request per params, that the typed getters parse stored strings
 * or fall back to the given default, and that a second wiring reads the values persisted in shared
 * preferences. Its new metadata source still reports that an update is needed.
 */
package com.zenvitec.lib.config.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.data.ConfigLocalDataSource;
import com.zenvitec.lib.config.data.ConfigMapper;
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource;
import com.zenvitec.lib.config.data.ConfigRemoteDataSource;
import com.zenvitec.lib.config.data.ConfigRepositoryImpl;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigUseCaseTest {
    private AdServer server;
    private ServerUrl base;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        // ServerUrlSettings is static and shared with other tests, so the previous BASE URL is
        // saved here and restored in tearDown.
        base = ServerUrlSettings.get(ServerDomain.BASE);
        ServerUrlSettings.set(ServerDomain.BASE, new ServerUrl(server.baseUrl()));
    }

    @After
    public void tearDown() {
        ServerUrlSettings.set(ServerDomain.BASE, base);
        server.stop();
    }

    /** Wired as the config module's bindings wire it. */
    private static ConfigUseCase useCase(ConfigParams params) {
        Application app = RuntimeEnvironment.getApplication();
        ConfigModule module = new ConfigModule(app, params);
        ConfigMapper mapper = module.provideMapper();
        // Each call builds a new module, mapper, data sources and metadata source, so only what
        // the shared preferences hold carries over between calls.
        return new ConfigUseCase(new ConfigRepositoryImpl(
                new ConfigLocalDataSource(module.provideSharedPrefs(), mapper),
                new ConfigRemoteDataSource(module.provideConfigServiceApi(), mapper),
                new ConfigMetadataMemorySource()));
    }

    /**
     * An update fetches the unit's settings once for the same params and keeps them; reads come from what was kept,
     * also for a later set-up, and a value that does not parse gives the default.
     */
    @Test
    public void updateFetchesTheUnitsSettingsOnceAndKeepsThem() {
        server.putRemoteConfig("feed_ratio", "3");
        server.putRemoteConfig("show_banner", "TRUE");
        server.putRemoteConfig("interval", "abc");
        // Only the app id, unit id and ifa from these params appear in the request query checked
        // below.
        ConfigParams params = new ConfigParams("app-1", "unit-1", "ifa-1", null, null, 0, null);
        ConfigUseCase useCase = useCase(params);

        assertTrue(useCase.isUpdateRequired(params));
        useCase.update(params).blockingAwait();
        // The second update sends no request, because the first one recorded these params as done.
        useCase.update(params).blockingAwait();
        assertEquals(List.of("remote_configs?app_id=app-1&unit_id=unit-1&ifa=ifa-1"), server.requests());
        assertFalse(useCase.isUpdateRequired(params));
        assertEquals(3L, useCase.getLong("unit-1", "feed_ratio", 0L));
        assertTrue(useCase.getBoolean("unit-1", "show_banner", false));
        // "abc" does not parse as a long, so the given default 60 is returned.
        assertEquals(60L, useCase.getLong("unit-1", "interval", 60L));
        // A key the server never sent gives the default.
        assertEquals("none", useCase.getString("unit-1", "missing", "none"));

        ConfigUseCase later = useCase(params);
        // getString returns the stored text "3" unparsed.
        assertEquals("3", later.getString("unit-1", "feed_ratio", "none"));
        // The fresh metadata source has no record of these params, so an update is required even
        // though the values were kept.
        assertTrue(later.isUpdateRequired(params));
    }
}
