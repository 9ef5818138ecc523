/*
 * Intercepts back presses for a container view. The callback is created enabled and first asks
 * runEntryScript whether the container consumed the press. Only on false does it hand the press to
 * the host activity's dispatcher. It disables itself before re-dispatching so the dispatcher does
 * not route the same press back into this callback.
 */
package kr.veltefen.naswallkit.obfuscated;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final NasWallContainerView controller;
    public final NasWallView activityHolder;

    public BackPressCallback(NasWallContainerView controller, NasWallView activityHolder) {
        super(true);
        this.controller = controller;
        this.activityHolder = activityHolder;
    }

    @Override
    public final void handleOnBackPressed() {
        if (controller.runEntryScript()) return;
        // Not handled by the container: step aside and let the activity go back.
        setEnabled(false);
        ((ComponentActivity) activityHolder.getActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}
