/*
 * Binds the item_row_residence_layout row to its root LinearLayout and four required children.
 * inflate needs an inflater, a parent and an attach flag, because no shorter overload exists. bind
 * resolves each child by id in a fixed order and returns a binding only if all four are found;
 * otherwise it throws, naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResidenceItemBinding implements ViewBinding {
  /**
   * The private root of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView tvResidence;

  @NonNull
  public final TextView tvResidenceSelect;

  /**
   * Private; bind calls it only after all four children have passed their null checks.
   */
  private ResidenceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout lyContainer, @NonNull TextView tvResidence,
      @NonNull TextView tvResidenceSelect) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.lyContainer = lyContainer;
    this.tvResidence = tvResidence;
    this.tvResidenceSelect = tvResidenceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than parent because attachToRoot is false; parent is still used
    // to resolve the row's layout_ attributes.
    View root = inflater.inflate(R.layout.item_row_residence_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidenceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the child that
      // was not found.
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.tv_residence;
      TextView tvResidence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResidence == null) {
        break missingId;
      }

      id = R.id.tv_residence_select;
      TextView tvResidenceSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceSelect == null) {
        break missingId;
      }

      // This line runs only once all four lookups succeeded; rootView must be a LinearLayout, or
      // the cast throws.
      return new ResidenceItemBinding((LinearLayout) rootView, ivSelect, lyContainer, tvResidence,
          tvResidenceSelect);
    }
    // If iv_select exists but ly_container does not, id is R.id.ly_container and the message ends
    // in ":id/ly_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
