package app.view.tracking;

import android.view.View;

import org.json.JSONObject;

/**
 * Measures a view's frame and walks the views below it, handing each to a visitor.
 */
public interface ViewWalker {
    JSONObject measure(View view);

    void walk(View root, JSONObject parentFrame, ViewVisitor visitor, boolean byZ, boolean guard);

    interface ViewVisitor {
        void visit(View view, ViewWalker walker, JSONObject parentFrame, boolean guard);
    }
}
