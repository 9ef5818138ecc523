/*
 * Immutable event carrying rankings keyed by a numeric game type rather than a game id. It has no
 * failure field, so a null list stands for failure; resetPos is stored and returned unchanged for
 * the subscriber.
 */
package event;

import com.zalsatix.aos.biz.entity.network.response.mission.RankingResponse;

import java.util.List;

/** Rankings of one game type (GGultemInfoBox.requestRankings), null on failure. */
public class RankingEvent {
    private final int gameType;
    private final List<RankingResponse.RankingEntry> rankings;
    private final boolean resetPos;

    public RankingEvent(int gameType, List<RankingResponse.RankingEntry> rankings, boolean resetPos) {
        this.gameType = gameType;
        this.rankings = rankings;
        this.resetPos = resetPos;
    }

    public int getGameType() {
        return gameType;
    }

    public List<RankingResponse.RankingEntry> getRankings() {
        return rankings;
    }

    public boolean isResetPos() {
        return resetPos;
    }
}
