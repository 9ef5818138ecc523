package event;

import com.zalsatix.aos.biz.entity.network.response.mission.GameListResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;

import java.util.List;

/**
 * Answer to MissionHelper.requestGameList: the game list or the failure, tagged with the
 * caller's tag (a category code or a screen tag).
 */
public class GameListEvent {
    private final String tag;
    private final List<GameListResponse.GameEntry> games;
    private final ConveyFailureEntity failure;

    public GameListEvent(String tag, List<GameListResponse.GameEntry> games, ConveyFailureEntity failure) {
        this.tag = tag;
        this.games = games;
        this.failure = failure;
    }

    public String getTag() {
        return tag;
    }

    public List<GameListResponse.GameEntry> getGames() {
        return games;
    }

    public ConveyFailureEntity getFailure() {
        return failure;
    }
}
