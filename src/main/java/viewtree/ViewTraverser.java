package viewtree;

import android.view.View;

import org.json.JSONObject;

/**
 * Describes a view as a JSON box and walks the views below it, handing each to a visitor.
 */
public interface ViewTraverser
{
	JSONObject describe(View view);

	void walk(View view, JSONObject descr, Visitor visitor, boolean zsort, boolean debug);

	interface Visitor
	{
		void visit(View view, ViewTraverser traverser, JSONObject parentDescr, boolean debug);
	}
}
