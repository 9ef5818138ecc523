/*
 * Refreshes the user's active missions from the server into MissionStore and then posts a
 * MissionStatusEvent with the active, reward and reached counts from the store. The event is
 * posted on success, after a processing exception and on request failure, so listeners always get
 * counts. On failure they reflect the previously stored data. The participate and reward entry
 * points also send a local broadcast action.
 */
package app.core;

import android.content.Context;

import app.api.MissionApi;
import app.database.MissionStore;
import com.zalsatix.aos.biz.entity.network.response.mission.ActiveMissionListResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import events.MissionStatusEvent;

import org.greenrobot.eventbus.EventBus;

import prefs.AppPreferences;

public abstract class MissionHelper {

    public static void participateMission(Context context) {

        // The broadcast is sent whatever the sync's outcome.
        syncActiveMissions(context);
        IntentBroadcaster.sendBroadcastAction(context, "zzal.action.mission.participate");

    }

    public static void rewardMission(Context context) {

        syncActiveMissions(context);
        IntentBroadcaster.sendBroadcastAction(context, "zzal.action.mission.rewarded");

    }

    public static void syncActiveMissions(Context context) {

        final String userId = AppPreferences.getInstance(context).getUserId();

        MissionApi.getActiveQuests(userId, new ConveyResponse() {
            public void handleResponse(ActiveMissionListResponse response) {
                try {
                    // A null activeList throws here, lands in the catch, and the event is still
                    // posted from finally.
                    if (response.activeList.size() > 0) {
                        // The mission-updated flag is set only when the store reports that the
                        // save succeeded.
                        if (MissionStore.saveActiveMissions(userId, response.activeList)) {
                            AppPreferences.getInstance(context).setMissionUpdated(true);
                        }
                    } else {
                        // An empty list clears the stored missions, so the counts posted below
                        // come from an empty store.
                        MissionStore.clearMissions();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    // Counts are read from the store after saving or clearing, so they reflect the
                    // new data.
                    int activeMissionCount = MissionStore.getActiveMissionCount(userId);
                    int rewardMissionCount = MissionStore.getRewardMissionCount(userId);
                    int reachedMissionCount = MissionStore.getReachedMissionCount(userId);
                    EventBus.getDefault().post(new MissionStatusEvent(activeMissionCount, rewardMissionCount, reachedMissionCount));

                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                // On failure nothing is written, and the posted counts come from what was already
                // stored.
                int activeMissionCount = MissionStore.getActiveMissionCount(userId);
                int rewardMissionCount = MissionStore.getRewardMissionCount(userId);
                int reachedMissionCount = MissionStore.getReachedMissionCount(userId);
                EventBus.getDefault().post(new MissionStatusEvent(activeMissionCount, rewardMissionCount, reachedMissionCount));

            }

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handleResponse((ActiveMissionListResponse) entity);
            }
        });
    }


}
