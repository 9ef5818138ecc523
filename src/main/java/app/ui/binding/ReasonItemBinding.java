/*
 * Binds the item_row_reason_item layout, a FrameLayout root with one RadioButton, as a single row;
 * inflate creates the row and bind checks its one child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class ReasonItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadioButton reasonOption;

  private ReasonItemBinding(FrameLayout rootView, RadioButton reasonOption) {
    this.rootView = rootView;
    this.reasonOption = reasonOption;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ReasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, but attaching is done by hand so the returned root is the row
    // itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReasonItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_reason_option;
      RadioButton reasonOption = ViewBindings.findChildViewById(rootView, id);
      if (reasonOption == null) {
        break missingId;
      }

      return new ReasonItemBinding((FrameLayout) rootView, reasonOption);
    }
    // Only tv_reason_option can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
