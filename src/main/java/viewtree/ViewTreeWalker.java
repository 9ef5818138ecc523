/*
 * Visits the direct children of a view group, either in index order or grouped by ascending Z. It
 * passes itself as the traverser, so the visitor can recurse. describe reports a view's on-screen
 * bounds. A view that is not a group has no children to visit.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import viewutil.ViewJsonUtil;

public class ViewTreeWalker implements ViewTraverser
{
	private void visitChildren(final ViewGroup parent, final JSONObject descr, final Visitor visitor, final boolean debug)
	{
		int i = 0;

		while (i < parent.getChildCount())
		{
			visitor.visit(parent.getChildAt(i), this, descr, debug);
			++i;
		}
	}

	private void visitChildrenByZ(final ViewGroup parent, final JSONObject descr, final Visitor visitor, final boolean debug)
	{
		final HashMap views = new HashMap();

		int i = 0;

		while (i < parent.getChildCount())
		{
			final View child = parent.getChildAt(i);
			final float z = child.getZ();
			// Children are bucketed by their Z value; within one bucket they keep child index
			// order, so children with equal Z are visited in index order.
			ArrayList children = (ArrayList)views.get(z);

			if (null == children)
			{
				children = new ArrayList();
				views.put(z, children);
			}

			children.add(child);
			++i;
		}

		final ArrayList keys = new ArrayList(views.keySet());
		// Sorting the float keys ascending visits lower Z first; for example, children with Z 4,
		// 0, 4 are visited as the index-1 child, then the index-0 and index-2 children.
		Collections.sort(keys);

		final Iterator keyIter = keys.iterator();

		while (keyIter.hasNext())
		{
			final float z = (Float)keyIter.next();
			final ArrayList children = (ArrayList)views.get(z);
			final Iterator childIter = children.iterator();

			while (childIter.hasNext())
			{
				final View child = (View)childIter.next();
				visitor.visit(child, this, descr, debug);
			}
		}
	}

	@Override
	public JSONObject describe(final View view)
	{
		if (null == view)
		{
			return ViewJsonUtil.createBounds(0, 0, 0, 0);
		}
		else
		{
			final int width = view.getWidth();
			final int height = view.getHeight();

			// Fills location with the view's top-left screen coordinates; the same array is reused
			// on every call.
			view.getLocationOnScreen(location);

			return ViewJsonUtil.createBounds(location[0], location[1], width, height);
		}
	}

	@Override
	public void walk(final View view, final JSONObject descr, final Visitor visitor, final boolean zsort, final boolean debug)
	{
		if (view instanceof ViewGroup)
		{
			final ViewGroup parent = (ViewGroup)view;

			if (zsort)
			{
				visitChildrenByZ(parent, descr, visitor, debug);
			}
			else
			{
				visitChildren(parent, descr, visitor, debug);
			}
		}
	}

	private final int[] location = new int[2];
}
