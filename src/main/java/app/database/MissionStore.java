package app.database;

import com.zalsatix.aos.biz.data.database.model.QuestMissionDataModel;
import com.zalsatix.aos.biz.entity.network.response.mission.ActiveMissionListResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    /**
     * Replaces the user's stored missions with the server's active list. A mission whose status is
     * unchanged keeps its seen flag. Returns false when the save failed.
     */
    public static boolean saveActiveMissions(final String userId, final List<ActiveMissionListResponse.ActiveMission> missions) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    Set<String> ids = new HashSet<>();
                    for (ActiveMissionListResponse.ActiveMission mission : missions) {
                        ids.add(mission.missionID);
                        QuestMissionDataModel stored = bgRealm.where(QuestMissionDataModel.class).equalTo("missionID", mission.missionID).findFirst();
                        boolean confirmed = stored != null && stored.getStatus() == mission.status && stored.isConfirmed();
                        bgRealm.copyToRealmOrUpdate(new QuestMissionDataModel(mission.missionID, mission.questID, mission.status, userId, confirmed));
                    }
                    for (QuestMissionDataModel stored : bgRealm.where(QuestMissionDataModel.class).equalTo("userID", userId).findAll()) {
                        if (!ids.contains(stored.getMissionID())) {
                            stored.deleteFromRealm();
                        }
                    }
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            realm.close();
        }
    }

    public static void clearMissions() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(bgRealm -> bgRealm.delete(QuestMissionDataModel.class));
        realm.close();
    }

    /** Missions still to do: not joined yet (4) or under way (5). */
    public static int getActiveMissionCount(final String userId) {
        return countWithStatus(userId, 4) + countWithStatus(userId, 5);
    }

    /** Missions whose reward waits to be claimed (6). */
    public static int getRewardMissionCount(final String userId) {
        return countWithStatus(userId, 6);
    }

    /** Missions that reached their reward since the user last looked (6, not yet seen). */
    public static int getReachedMissionCount(final String userId) {
        Realm realm = Realm.getDefaultInstance();
        int count = (int) realm.where(QuestMissionDataModel.class).equalTo("userID", userId).equalTo("status", 6).equalTo("isConfirmed", false).count();
        realm.close();
        return count;
    }

    private static int countWithStatus(final String userId, int status) {
        Realm realm = Realm.getDefaultInstance();
        int count = (int) realm.where(QuestMissionDataModel.class).equalTo("userID", userId).equalTo("status", status).count();
        realm.close();
        return count;
    }
}
