package event;

/** The ranking row that the info box shows, shared between the GGultem screens. */
public class RankingPosEvent {
    private final int rankingPos;

    public RankingPosEvent(int rankingPos) {
        this.rankingPos = rankingPos;
    }

    public int getRankingPos() {
        return rankingPos;
    }
}
