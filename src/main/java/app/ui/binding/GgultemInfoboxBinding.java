/*
 * Binds the component_ggultem_infobox layout, a RelativeLayout root with two TextViews found by
 * id; instances come from inflate or from bind on an existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class GgultemInfoboxBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  public final RelativeLayout rootLayout;

  public final TextView ggulCoinText;

  public final TextView rankText;

  private GgultemInfoboxBinding(RelativeLayout rootView, RelativeLayout rootLayout,
      TextView ggulCoinText, TextView rankText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ggulCoinText = ggulCoinText;
    this.rankText = rankText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater is told not to attach so it
   * returns the layout root that bind needs.
   */
  public static GgultemInfoboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_ggultem_infobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GgultemInfoboxBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing id could be reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_ggul_coin;
      TextView ggulCoinText = ViewBindings.findChildViewById(rootView, id);
      if (ggulCoinText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      return new GgultemInfoboxBinding((RelativeLayout) rootView, rootLayout, ggulCoinText,
          rankText);
    }
    // id holds tv_ggul_coin or tv_rank, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
