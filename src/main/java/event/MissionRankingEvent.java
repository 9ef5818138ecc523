/*
 * Immutable event carrying a game's ranking entries, keyed by game id. It has no failure field, so
 * a receiver treats a null list as the failed case.
 */
package event;

import com.zalsatix.aos.biz.entity.network.response.mission.RankingResponse;

import java.util.List;

/** Answer to MissionHelper.requestRankings: a game's rankings, null on failure. */
public class MissionRankingEvent {
    private final String gameId;
    private final List<RankingResponse.RankingEntry> rankings;

    public MissionRankingEvent(String gameId, List<RankingResponse.RankingEntry> rankings) {
        this.gameId = gameId;
        this.rankings = rankings;
    }

    public String getGameId() {
        return gameId;
    }

    public List<RankingResponse.RankingEntry> getRankings() {
        return rankings;
    }
}
