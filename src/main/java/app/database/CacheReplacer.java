/*
 * Replaces every stored device-package row with the given items. Existing rows are deleted in one
 * transaction and the new items are inserted in a second, so the table is empty between the two
 * steps. An empty list leaves the table empty.
 */
package app.database;

import com.zalsatix.aos.biz.data.database.model.DevicePackageDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public abstract class CacheReplacer {
    public static void replaceAll(final List items) {
        Realm realm = Realm.getDefaultInstance();
        // The delete transaction is skipped when nothing is stored yet.
        final RealmResults<DevicePackageDataModel> existing = realm.where(DevicePackageDataModel.class).findAll();
        if (existing.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    if (existing.size() > 0) {
                        existing.deleteAllFromRealm();
                    }
                }
            });
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Unlike copyToRealm, insert returns no managed objects, and none are needed here.
                bgRealm.insert(items);
            }
        });

        realm.close();
    }
}
