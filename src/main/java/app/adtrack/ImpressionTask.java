package app.adtrack;

/**
 * Posted once the ad view is half on screen: if it still is after the delay, the impression is reported.
 */
final class ImpressionTask implements Runnable {
    private final ViewVisibilityTracker tracker;

    ImpressionTask(ViewVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.impressionRunnable == this) {
            tracker.impressionRunnable = null;
        }
        if (tracker.impressionActive && tracker.visibilityListener != null) {
            tracker.visibilityListener.impression();
        }
    }
}
