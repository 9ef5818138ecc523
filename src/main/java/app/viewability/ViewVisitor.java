package app.viewability;

import android.view.View;

import org.json.JSONObject;

/**
 * Builds a view's JSON info and traverses the views below it, handing each to a callback.
 */
public interface ViewVisitor {
    void traverse(View rootView, JSONObject parentInfo, ViewCallback callback, boolean sortByZ, boolean skipInvisible);

    JSONObject buildViewInfo(View view);

    interface ViewCallback {
        void visit(View view, ViewVisitor visitor, JSONObject parentInfo, boolean skipInvisible);
    }
}
