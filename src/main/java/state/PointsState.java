package state;

/** The user's ZZAL balance as the screens show it; -1 while it is unknown. */
public final class PointsState {

    public static final class PointsData {
        public final int points;

        public PointsData(int points) {
            this.points = points;
        }
    }

    private PointsState() {
    }
}
