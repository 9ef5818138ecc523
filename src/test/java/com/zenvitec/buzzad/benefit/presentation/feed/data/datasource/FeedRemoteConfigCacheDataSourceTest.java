/*
 * Exercises the per-unit feed config cache over a DataStore backed by SharedPreferences, using the
 * built-in default config as the stored record. Its calls return Rx types. Results are read with
 * test() for errors and completion, or with blockingGet for the value.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedRemoteConfigCacheDataSourceTest {
    /** The built-in feed config is kept per unit and read back whole; an expired one is refused and the kept one stays. */
    @Test
    public void keepsAUnitsConfigAndRefusesAnExpiredOne() {
        DataStore dataStore = new DataStore(RuntimeEnvironment.getApplication().getSharedPreferences("feed", Context.MODE_PRIVATE));
        FeedRemoteConfigCacheDataSource cache = new FeedRemoteConfigCacheDataSource(dataStore);
        FeedRemoteConfigRecord defaults = new FeedRemoteConfigDefaultDataSource().load().blockingGet();

        // Before anything is saved for the unit, load fails with this message.
        cache.load("unit-7").test().assertErrorMessage("There is no config for the unit ID");
        cache.save("unit-7", defaults).test().assertComplete();
        FeedRemoteConfigRecord stored = cache.load("unit-7").blockingGet();
        assertEquals(defaults, stored);
        // A field deep in the record, the sixth filter of the first tab, shows that the nested
        // config survives the round trip.
        assertEquals("콘텐츠적립", stored.getConfig().getTabs().get(0).getFilters().get(5).getName());
        assertEquals("api/v3/contents", stored.getConfig().getTabs().get(0).getFilters().get(5).getData().getPath());

        // The expiry is in seconds: now / 1000 - 60 is one minute in the past. The config itself
        // is null.
        FeedRemoteConfigRecord expired = new FeedRemoteConfigRecord("unit-7", null, System.currentTimeMillis() / 1000 - 60);
        cache.save("unit-7", expired).test().assertErrorMessage("The configRecord is outdated");
        assertEquals(defaults, cache.load("unit-7").blockingGet());
    }
}
