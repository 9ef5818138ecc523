/*
 * Collects the distinct root views of all visible registered tracked views, ordered by ascending
 * Z. Each root is handed to the visitor along with the delegate traverser, which walks its
 * subtree. describe yields zero bounds plus device info for the top-level node.
 */
package viewtree;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

import views.TrackedView;

import registry.ViewRegistry;

import viewutil.DeviceInfo;
import viewutil.ViewJsonUtil;
import viewutil.ViewUtils;

public class RootViewCollector implements ViewTraverser
{
	private final ViewTraverser delegate;

	public RootViewCollector(final ViewTraverser delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public JSONObject describe(final View view)
	{
		final JSONObject descr = ViewJsonUtil.createBounds(0, 0, 0, 0);
		ViewJsonUtil.putDeviceInfo(descr, DeviceInfo.getInfo());

		return descr;
	}

	ArrayList collectRootViews()
	{
		final ArrayList orderedRootViews = new ArrayList();
		final ViewRegistry registry = ViewRegistry.getInstance();

		if (null != registry)
		{
			final Collection trackedViews = registry.getViews();
			// Identity keys make each root count once, even when several tracked views share it.
			final IdentityHashMap rootViews = new IdentityHashMap(trackedViews.size() * 2 + 3);
			final Iterator iterator = trackedViews.iterator();

			while (iterator.hasNext())
			{
				final View trackedView = ((TrackedView)iterator.next()).getView();

				if ((null != trackedView) && ViewUtils.isVisible(trackedView))
				{
					final View root = trackedView.getRootView();

					if ((null != root) && !rootViews.containsKey(root))
					{
						rootViews.put(root, root);

						// keep the root views ordered by ascending Z
						final float z = ViewUtils.getZ(root);
						int insertAt = orderedRootViews.size();

						// Insertion sort that steps back past roots with a greater Z, so equal Z
						// keeps discovery order; for example, with existing Z values 0, 2, 5, a
						// new Z of 2 is inserted at index 2, after the earlier 2.
						while ((insertAt > 0) && (ViewUtils.getZ((View)orderedRootViews.get(insertAt - 1)) > z))
						{
							--insertAt;
						}

						orderedRootViews.add(insertAt, root);
					}
				}
			}
		}

		return orderedRootViews;
	}

	@Override
	public void walk(final View view, final JSONObject descr, final Visitor visitor, final boolean zsort, final boolean debug)
	{
		// walk ignores its view and zsort arguments, because the ordering comes from
		// collectRootViews.
		final Iterator iterator = collectRootViews().iterator();

		while (iterator.hasNext())
		{
			final View rootView = (View)iterator.next();
			visitor.visit(rootView, delegate, descr, debug);
		}
	}
}
