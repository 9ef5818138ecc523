/*
 * Groups a fixed snapshot of the user's normal, honey and jackpot ticket counts; the outer class
 * cannot be created and only contains it.
 */
package state;

/** The user's tickets by kind; -1 while a count is unknown. */
public final class TicketCountState {

    public static final class TicketCounts {
        public final int normalTicketCount;
        public final int honeyTicketCount;
        public final int jackpotTicketCount;

        /**
         * Stores each count as given, without any range check.
         */
        public TicketCounts(int normalTicketCount, int honeyTicketCount, int jackpotTicketCount) {
            this.normalTicketCount = normalTicketCount;
            this.honeyTicketCount = honeyTicketCount;
            this.jackpotTicketCount = jackpotTicketCount;
        }
    }

    private TicketCountState() {
    }
}
