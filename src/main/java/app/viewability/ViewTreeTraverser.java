/*
 * Walks the direct children of a ViewGroup, handing each to the callback together with this
 * traverser so the callback can descend further. Children go in index order, or grouped by Z in
 * ascending order when sortByZ is set. buildViewInfo reports a view's on-screen position and size
 * as a bounds object.
 */
package app.viewability;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import viewutil.ViewJsonUtil;

import org.json.JSONObject;

public class ViewTreeTraverser implements ViewVisitor{
    /**
     * Reused by every buildViewInfo call, which overwrites it with the view's screen coordinates.
     */
    private final int[] screenLocation = new int[2];

    @Override
    public void traverse(View rootView, JSONObject parentInfo, ViewCallback callback, boolean sortByZ, boolean skipInvisible) {
        // Views that are not a ViewGroup end the walk here, with no callback.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) rootView;
        if (sortByZ) {
            traverseSortedByZ(parent, parentInfo, callback, skipInvisible);
        } else {
            traverseChildren(parent, parentInfo, callback, skipInvisible);
        }
    }

    @Override
    public JSONObject buildViewInfo(View view) {
        if (view == null) {
            // A null view gets zero bounds instead of a lookup.
            return ViewJsonUtil.createBounds(0, 0, 0, 0);
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            view.getLocationOnScreen(screenLocation);
            int x = screenLocation[0];
            int y = screenLocation[1];
            return ViewJsonUtil.createBounds(x, y, width, height);
        }
    }

    private void traverseChildren(ViewGroup parent, JSONObject parentInfo, ViewCallback callback, boolean skipTransparent) {
        int index = 0;
        while (index < parent.getChildCount()) {
            callback.visit(parent.getChildAt(index), this, parentInfo, skipTransparent);
            index++;
        }
    }

    private void traverseSortedByZ(ViewGroup parent, JSONObject parentInfo, ViewCallback callback, boolean skipTransparent) {
        // Maps each boxed Z value to its children in index order; Float keys mean 0.0f and -0.0f
        // form separate groups.
        HashMap groupByZ = new HashMap();

        int index = 0;
        while (index < parent.getChildCount()) {
            View child = parent.getChildAt(index);
            ArrayList viewsWithZ = (ArrayList)groupByZ.get(child.getZ());
            if (viewsWithZ == null) {
                viewsWithZ = new ArrayList();
                groupByZ.put(child.getZ(), viewsWithZ);
            }

            viewsWithZ.add(child);
            ++index;
        }

        ArrayList zValues = new ArrayList(groupByZ.keySet());
        // Ascending Z, so children A(z 0), B(z 2), C(z 0) are visited A, C, B.
        Collections.sort(zValues);
        Iterator iterator = zValues.iterator();

        while (iterator.hasNext()) {
            float z = (float) iterator.next();
            Iterator viewIterator = ((ArrayList)groupByZ.get(z)).iterator();
            while (viewIterator.hasNext()) {
                View view = (View) viewIterator.next();
                callback.visit(view, this, parentInfo, skipTransparent);
            }
        }
    }
}
