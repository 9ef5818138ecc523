package app.adtrack;

/**
 * The first check of a started tracker, after the remaining delay.
 */
final class StartTask implements Runnable {
    private final ViewVisibilityTracker tracker;

    StartTask(ViewVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.startRunnable = null;
        tracker.checkVisibility();
    }
}
