/*
 * Walks the distinct root views of all visible registered views instead of a view's children.
 * collectRootViews takes each tracked view's root once and orders the roots by ascending Z. walk
 * hands each root to the visitor together with the wrapped provider, so traversal and measuring
 * below each root use that walker.
 */
package app.view.tracking;

import android.view.View;

import views.TrackedView;

import registry.ViewRegistry;

import viewutil.DeviceInfo;
import viewutil.ViewJsonUtil;
import viewutil.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class RootViewCollector implements ViewWalker {
    private final ViewWalker provider;

    public RootViewCollector(ViewWalker measure) {
        this.provider = measure;
    }


    @Override
    public JSONObject measure(View child) {
        // Returns only a zero-sized frame tagged with DeviceInfo.getInfo(); real frames come from
        // provider.
        JSONObject unknownFrame = ViewJsonUtil.createBounds(0, 0, 0, 0);
        ViewJsonUtil.putDeviceInfo(unknownFrame, DeviceInfo.getInfo());
        return unknownFrame;
    }

    ArrayList collectRootViews() {
        ArrayList sortedRoots = new ArrayList();
        ViewRegistry registry = ViewRegistry.getInstance();
        // Without a registry the list is empty and walk visits nothing.
        if (registry == null) {
            return sortedRoots;
        }
        Collection<TrackedView> targets = registry.getViews();
        // Only a capacity hint for the identity map, scaled from the number of tracked views.
        int max = targets.size() * 2 + 3;
        // Identity comparison counts a root once by reference, so several tracked views in one
        // window give a single root.
        IdentityHashMap<View, View> rootMap = new IdentityHashMap<>(max);
        for (TrackedView info : targets) {
            View target = info.getView();
            if (target == null) {
                continue;
            }
            if (!ViewUtils.isVisible(target)) {
                continue;
            }
            View root = target.getRootView();
            if (root == null) {
                continue;
            }
            if (rootMap.containsKey(root)) {
                continue;
            }
            rootMap.put(root, root);
            float newZ = ViewUtils.getZ(root);
            int i;
            // Insertion sort that scans back past roots with strictly higher Z, so equal Z keeps
            // discovery order. Example: with Zs [0, 2], a new root with Z 1 goes to index 1,
            // giving [0, 1, 2]; a new Z 2 goes after the existing 2.
            for (i = sortedRoots.size(); i > 0; i--) {
                View curZ = (View) sortedRoots.get(i - 1);
                float currentZ = ViewUtils.getZ(curZ);
                if (!(currentZ > newZ)) {
                    break;
                }
            }
            sortedRoots.add(i, root);
        }
        return sortedRoots;
    }

    @Override
    public void walk(View root, JSONObject parentFrame, ViewWalker.ViewVisitor visitor, boolean byZ, boolean guard) {
        // ignore root and byZ
        ArrayList<View> rootViews = collectRootViews();
        for (View view : rootViews) {
            // Each root's walker is provider, not this collector, so any further traversal inside
            // a root goes through the wrapped walker.
            visitor.visit(view, provider, parentFrame, guard);
        }
    }
}
