/*
 * Walks one level of a view hierarchy. walk visits the direct children of a ViewGroup and passes
 * itself as the walker so the visitor can recurse, visiting children either in index order or
 * grouped by ascending Z. measure reports a view's on-screen position and laid-out size as a
 * bounds object, with zeros for null.
 */
package app.view.tracking;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import viewutil.ViewJsonUtil;

public class ViewTreeWalker implements ViewWalker {
    /**
     * Reused by every measure call rather than allocated for each call.
     */
    private final int[] location = new int[2];

    private void walkChildren(ViewGroup parent, JSONObject parentFrame, ViewWalker.ViewVisitor visitor, boolean guard) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            visitor.visit(child, this, parentFrame, guard);
        }
    }

    private void walkByZ(ViewGroup parent, JSONObject parentFrame, ViewWalker.ViewVisitor visitor, boolean guard) {
        // Children are bucketed by exact Z value; each bucket keeps index order, and buckets are
        // visited from lowest to highest Z. Example: children with Z 2, 0, 2 are visited in the
        // order index 1, 0, 2.
        HashMap<Float, ArrayList<View>> zChildren = new HashMap<Float, ArrayList<View>>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float z = child.getZ();
            ArrayList<View> zSiblings = zChildren.get(z);
            if (zSiblings == null) {
                zSiblings = new ArrayList<View>();
                zChildren.put(z, zSiblings);
            }
            zSiblings.add(child);
        }
        // Float keys use Float.equals and compareTo, so 0.0 and -0.0 form separate buckets, with
        // -0.0 sorted first.
        ArrayList<Float> zIndexes = new ArrayList<Float>(zChildren.keySet());
        Collections.sort(zIndexes);
        for (Float zIndex : zIndexes) {
            ArrayList<View> zSiblings = zChildren.get(zIndex);
            for (View child : zSiblings) {
                visitor.visit(child, this, parentFrame, guard);
            }
        }
    }

    @Override
    public JSONObject measure(View child) {
        // A null view yields an all-zero frame rather than an exception.
        if (null == child) {
            return ViewJsonUtil.createBounds(0, 0, 0, 0);
        }
        int width = child.getWidth();
        int height = child.getHeight();
        // The position is absolute on screen, so parentFrame plays no part in measuring.
        child.getLocationOnScreen(location);
        return ViewJsonUtil.createBounds(location[0], location[1], width, height);
    }

    @Override
    public void walk(View root, JSONObject parentFrame, ViewWalker.ViewVisitor visitor, boolean byZ, boolean guard) {
        // Views that are not ViewGroups have no children, so nothing is visited.
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) root;
        if (byZ) {
            walkByZ(parent, parentFrame, visitor, guard);
            return;
        }
        walkChildren(parent, parentFrame, visitor, guard);
    }
}
