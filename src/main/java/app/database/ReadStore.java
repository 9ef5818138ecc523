/*
 * Tracks which news items a user has read, keyed by newsID and userID with a readDay.
 * deleteStaleReads removes every record whose readDay is not today, so after it runs, isRead
 * reports only reads made today.
 */
package app.database;

import com.zalsatix.aos.biz.data.database.model.NewsReadDataModel;
import com.zalsatix.library.support.util.DatetimeUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public abstract class ReadStore {
    public static void deleteStaleReads() {
        Realm realm = Realm.getDefaultInstance();
        // Any day other than today counts as stale, including a future one.
        final RealmResults<NewsReadDataModel> stale = realm.where(NewsReadDataModel.class).notEqualTo("readDay", DatetimeUtils.getCurrentDay()).findAll();
        if (stale != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    stale.deleteAllFromRealm();
                }
            });
        }
        realm.close();
    }

    public static void saveRead(final NewsReadDataModel read) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // No check is made for an existing row with the same newsID and userID before
                // copying.
                bgRealm.copyToRealm(read);

            }
        });

        realm.close();
    }

    public static boolean isRead(String newsID, String userID) {
        Realm realm = Realm.getDefaultInstance();
        // A single matching record is enough to count as read.
        boolean read = realm.where(NewsReadDataModel.class).equalTo("newsID", newsID).equalTo("userID", userID).findFirst() != null;
        realm.close();
        return read;

    }

}
