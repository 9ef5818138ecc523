package state;

/** Today's ad tickets: how many the user earned, the daily limit and how many are left. */
public final class EarnableTicketState {

    public static final class TicketStatus {
        public final int earnedCount;
        public final int limitCount;
        public final int remainingCount;

        public TicketStatus(int earnedCount, int limitCount, int remainingCount) {
            this.earnedCount = earnedCount;
            this.limitCount = limitCount;
            this.remainingCount = remainingCount;
        }
    }

    private EarnableTicketState() {
    }
}
