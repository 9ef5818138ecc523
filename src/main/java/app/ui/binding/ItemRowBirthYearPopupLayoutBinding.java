/*
 * Binds one row of the item_row_birth_year_popup_layout layout: a LinearLayout root and its single
 * required TextView, tv_title. Only the three-argument inflate is offered, so each caller chooses
 * the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

public final class ItemRowBirthYearPopupLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  private ItemRowBirthYearPopupLayoutBinding(LinearLayout rootView,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRowBirthYearPopupLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_row_birth_year_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRowBirthYearPopupLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRowBirthYearPopupLayoutBinding((LinearLayout) rootView, tvTitle);
    }
    // tv_title is the only lookup, so when this line runs, id still holds it and the message
    // always names tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
