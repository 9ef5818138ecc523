/*
 * Checks the Realm-backed stores on the database the app uses. Before each test, Realm is
 * initialised with the app's file name, schema version 14 and DatabaseMigration. GGulStore is
 * filled to ten items, and an eleventh is refused. The test checks that the first item has the
 * smallest id and that deleting an item returns the count that remains. NotifyStore then saves a
 * message and finds it by its id.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.GGulPotDataModel;
import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cache.CacheListener;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import migration.DatabaseMigration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GGulStoreTest {

    @Before
    public void openDatabaseAsTheAppDoes() {
        // Realm must be initialised and given its default configuration before any store call
        // below opens it.
        Realm.init(RuntimeEnvironment.getApplication());
        // Robolectric runs the test on the main thread. Realm refuses writes on that thread unless
        // allowWritesOnUiThread is set.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(AppConfig.realmFileName)
                .schemaVersion(14L).migration(new DatabaseMigration()).allowWritesOnUiThread(true).build());
    }

    @Test
    public void potKeepsGgulUpToItsFullCountAndGivesTheOldestFirst() {
        CacheListener listener = new CacheListener(RuntimeEnvironment.getApplication());
        // Ids go in from 10 down to 1. getFirstItem then returns id 1, the smallest id, rather
        // than 10, the first one inserted.
        for (long id = 10; id >= 1; id--) GGulStore.insertIfRoom(listener, new GGulPotDataModel(id, 1));
        // With ten items already stored, this insert returns 0 and the count stays at 10.
        assertEquals(0, GGulStore.insertIfRoom(listener, new GGulPotDataModel(11, 1)));
        assertEquals(10, GGulStore.countItems());
        assertEquals(1, GGulStore.getFirstItem().getGGulID());

        // Deleting id 1 from ten items returns 9, the number left, and id 2 becomes the first
        // item.
        assertEquals(9, GGulStore.deleteByGGulId(listener, true, new GGulPotDataModel(1, 1)));
        assertEquals(2, GGulStore.getFirstItem().getGGulID());

        long now = System.currentTimeMillis();
        // The current time serves as this message's id, so the lookup on the next line finds this
        // exact record.
        NotifyStore.saveNotify(new NotifyMessageDataModel(now, "user1", "공지", 1, 0, "본문", true, "", "c1", "URL", "https://a", false));
        assertEquals("공지", NotifyStore.getNotifyById(now).getTitle());
    }
}
