/*
 * Checks that a Realm file written at schema version 1 is upgraded to version 14 by
 * DatabaseMigration when it is opened again. The test writes one notification row through a
 * version-1 configuration and closes it. It then installs a version-14 default configuration that
 * carries the migration, and reads the row back through NotifyStore, expecting the title kept and
 * both landing fields empty.
 */
package migration;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.database.NotifyStore;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseMigrationTest {

    @Test
    public void aVersionOneDatabaseIsMigratedWhenTheAppOpensIt() {
        Realm.init(RuntimeEnvironment.getApplication());
        // The current time serves as the row's id, which NotifyStore.getNotifyById looks up after
        // the migration.
        long id = System.currentTimeMillis();
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().name(AppConfig.realmFileName).schemaVersion(1L).build());
        // No VerificationCPIDataModel row: its table is there all the same, and version 9 adds a field to it.
        old.executeTransaction(r -> r.copyToRealm(new NotifyMessageDataModel(id, "user1", "알림", 1, 0, "본문", true, "", "c1", null, null, false)));
        // The version-1 instance is closed first, since Realm refuses a second configuration on a
        // file that is still open.
        old.close();

        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(AppConfig.realmFileName)
                .schemaVersion(14L).migration(new DatabaseMigration()).allowWritesOnUiThread(true).build());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(14L, realm.getVersion());
        realm.close();

        NotifyMessageDataModel migrated = NotifyStore.getNotifyById(id);
        assertEquals("알림", migrated.getTitle());
        assertEquals("", migrated.getLandingType());
        assertEquals("", migrated.getLandingValue());
    }
}
