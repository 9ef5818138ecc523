/*
 * Immutable result event for a game participation request, keyed by game id so a subscriber can
 * match it to the game it started. The reward animation data and the failure are both stored as
 * passed, so a receiver checks which is non-null.
 */
package event;

import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;

/** Answer to MissionHelper.requestOfficialInfo (a game participation): the reward or the failure. */
public class MissionParticipateEvent {
    private final String gameId;
    private final RewardAnimationResponse response;
    private final ConveyFailureEntity failure;

    public MissionParticipateEvent(String gameId, RewardAnimationResponse response, ConveyFailureEntity failure) {
        this.gameId = gameId;
        this.response = response;
        this.failure = failure;
    }

    public String getGameId() {
        return gameId;
    }

    public RewardAnimationResponse getResponse() {
        return response;
    }

    public ConveyFailureEntity getFailure() {
        return failure;
    }
}
