package app.view.tracking;

import android.view.View;

import tracked.ExposureItem;

import registry.ViewRegistry;

import viewutil.ViewIdentity;
import viewutil.ViewRects;
import viewutil.ViewUtil2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/**
 * Ignores the given root and instead visits the root view of every visible registered view, lowest
 * z first. Visitors measure through the wrapped provider.
 */
public class RootViewCollector implements ViewWalker {
    private final ViewWalker provider;

    public RootViewCollector(ViewWalker measure) {
        this.provider = measure;
    }


    @Override
    public JSONObject measure(View child) {
        // Returns only a zero-sized frame tagged with ViewIdentity.get(); real frames come from
        // provider.
        JSONObject unknownFrame = ViewRects.create(0, 0, 0, 0);
        ViewRects.put(unknownFrame, ViewIdentity.get());
        return unknownFrame;
    }

    ArrayList collectRootViews() {
        ArrayList sortedRoots = new ArrayList();
        ViewRegistry registry = ViewRegistry.getInstance();
        if (registry == null) {
            return sortedRoots;
        }
        Collection<ExposureItem> targets = registry.getAll();
        int max = targets.size() * 2 + 3;
        // Identity map, so roots are deduplicated by reference, not equals. Each root is visited
        // once however many registered views share it.
        IdentityHashMap<View, View> rootMap = new IdentityHashMap<>(max);
        for (ExposureItem info : targets) {
            View target = info.getView();
            if (target == null) {
                continue;
            }
            if (!ViewUtil2.isVisible(target)) {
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
            float newZ = ViewUtil2.getZ(root);
            // Insertion from the end: the new root lands after every root whose z is not greater.
            // Equal z keeps registration order, e.g. z 0, 2 then 1 gives 0, 1, 2.
            int i;
            for (i = sortedRoots.size(); i > 0; i--) {
                View curZ = (View) sortedRoots.get(i - 1);
                float currentZ = ViewUtil2.getZ(curZ);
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
            visitor.visit(view, provider, parentFrame, guard);
        }
    }
}
