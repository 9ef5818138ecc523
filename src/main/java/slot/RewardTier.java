package slot;

/**
 * One way a ZZallot spin can stop: the section shown on each of the first three reels, whether
 * each of them lights up as a win, and the value shown on the fourth reel.
 */
public class RewardTier {

    private final int firstIndex;
    private final boolean firstWin;
    private final int secondIndex;
    private final boolean secondWin;
    private final int thirdIndex;
    private final boolean thirdWin;
    private final int valueIndex;

    public RewardTier(int firstIndex, boolean firstWin, int secondIndex, boolean secondWin, int thirdIndex, boolean thirdWin, int valueIndex) {
        this.firstIndex = firstIndex;
        this.firstWin = firstWin;
        this.secondIndex = secondIndex;
        this.secondWin = secondWin;
        this.thirdIndex = thirdIndex;
        this.thirdWin = thirdWin;
        this.valueIndex = valueIndex;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public boolean isFirstWin() {
        return firstWin;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public boolean isSecondWin() {
        return secondWin;
    }

    public int getThirdIndex() {
        return thirdIndex;
    }

    public boolean isThirdWin() {
        return thirdWin;
    }

    public int getValueIndex() {
        return valueIndex;
    }
}
