package app.adtrack;

import android.view.ViewTreeObserver;

/**
 * Checks the tracked ad view again whenever its window scrolls.
 */
final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    private final ViewVisibilityTracker tracker;

    ScrollChangedListener(ViewVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollChanged() {
        tracker.checkVisibility();
    }
}
