package views;

import android.view.View;

/**
 * A view whose exposure is tracked; its view may be gone.
 */
public interface TrackedView {
    View getView();
}
