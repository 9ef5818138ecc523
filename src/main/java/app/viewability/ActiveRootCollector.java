/*
 * Feeds the root views of all registered tracked views to a visitor callback, one per distinct
 * root in ascending Z order. Each root goes to the callback paired with the delegate visitor,
 * which walks that root's children; the rootView and sortByZ arguments are not used. buildViewInfo
 * returns zero bounds with device info attached, whatever the view.
 */
package app.viewability;

import android.view.View;

import views.TrackedView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import registry.ViewRegistry;
import viewutil.DeviceInfo;
import viewutil.ViewJsonUtil;
import viewutil.ViewUtils;

import org.json.JSONObject;

public class ActiveRootCollector implements ViewVisitor {
    private final ViewVisitor delegate;

    public ActiveRootCollector(ViewVisitor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void traverse(View rootView, JSONObject parentInfo, ViewCallback callback, boolean sortByZ, boolean skipInvisible) {
        ArrayList<View> rootViews = collectRootViews();
        for (View view : rootViews) {
            callback.visit(view, delegate, parentInfo, skipInvisible);
        }
    }

    @Override
    public JSONObject buildViewInfo(View view) {
        JSONObject obj = ViewJsonUtil.createBounds(0, 0, 0, 0);
        ViewJsonUtil.putDeviceInfo(obj, DeviceInfo.getInfo());
        return obj;
    }

    // Root views of all registered entries, each once, ordered by ascending Z
    ArrayList collectRootViews() {
        ArrayList rootViews = new ArrayList();
        ViewRegistry registry = ViewRegistry.getInstance();

        if (registry != null) {
            Collection c = registry.getViews();
            int size = c.size();
            // Used as an identity set: roots are deduplicated by reference, not equals, with room
            // for twice the entry count.
            IdentityHashMap map = new IdentityHashMap(size * 2 + 3);
            Iterator iterator = c.iterator();

            while (iterator.hasNext()) {
                TrackedView at = (TrackedView) iterator.next();
                View view = at.getView();
                // Entries whose view is null or not visible contribute no root.
                if (view == null || !ViewUtils.isVisible(view)) {
                    continue;
                }
                View rootView = view.getRootView();

                if (rootView != null && !map.containsKey(rootView)) {
                    map.put(rootView, rootView);
                    float viewZ = ViewUtils.getZ(rootView);
                    int pos;
                    // Insertion sort from the end: it stops at the first root whose Z is not above
                    // the new one, so ties keep registry order. With Zs [0, 2, 5] and a new 2, pos
                    // moves from 3 to 2, giving [0, 2, 2(new), 5].
                    for (pos = rootViews.size(); pos > 0; --pos) {
                        float rootViewZ = ViewUtils.getZ((View)rootViews.get(pos - 1));
                        if (rootViewZ <= viewZ) {
                            break;
                        }
                    }
                    rootViews.add(pos, rootView);
                }
            }
        }
        return rootViews;
    }
}
