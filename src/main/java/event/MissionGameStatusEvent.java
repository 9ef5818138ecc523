/*
 * Immutable result event for a game status request, keyed by game id so subscribers can ignore
 * answers about other games. The constructor stores the response and the failure as given, so a
 * receiver checks which one is non-null.
 */
package event;

import com.zalsatix.aos.biz.entity.network.response.mission.GameStatusResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;

/** Answer to MissionHelper.requestGameStatus (a game's status): the status or the failure. */
public class MissionGameStatusEvent {
    private final String gameId;
    private final GameStatusResponse response;
    private final ConveyFailureEntity failure;

    public MissionGameStatusEvent(String gameId, GameStatusResponse response, ConveyFailureEntity failure) {
        this.gameId = gameId;
        this.response = response;
        this.failure = failure;
    }

    public String getGameId() {
        return gameId;
    }

    public GameStatusResponse getResponse() {
        return response;
    }

    public ConveyFailureEntity getFailure() {
        return failure;
    }
}
