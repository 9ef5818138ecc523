package viewutil;

import android.view.View;

/**
 * What the view-tree walkers ask of a view.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isVisible(View view) {
        return view.isShown() && view.getAlpha() > 0f;
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
