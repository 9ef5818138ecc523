package events;

/**
 * Posted after the stored missions were refreshed: how many are still to do, how many rewards wait
 * to be claimed, and how many reached their reward since the user last looked.
 */
public class MissionStatusEvent {
    public final int activeMissionCount;
    public final int rewardMissionCount;
    public final int reachedMissionCount;

    public MissionStatusEvent(int activeMissionCount, int rewardMissionCount, int reachedMissionCount) {
        this.activeMissionCount = activeMissionCount;
        this.rewardMissionCount = rewardMissionCount;
        this.reachedMissionCount = reachedMissionCount;
    }
}
