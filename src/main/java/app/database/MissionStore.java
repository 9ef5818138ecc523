package app.database;

import com.zalsatix.aos.biz.data.database.model.QuestMissionDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

/** The user's quest missions kept on the device (QuestMissionDataModel). */
public abstract class MissionStore {

    /** Marks every stored mission of the user as seen, which clears the new-mission badge. */
    public static void clearNotifications(final String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                RealmResults<QuestMissionDataModel> missions = bgRealm.where(QuestMissionDataModel.class).equalTo("userID", userId).findAll();
                for (QuestMissionDataModel mission : missions) {
                    mission.setConfirmed(true);
                }
            }
        });
        realm.close();
    }
}
