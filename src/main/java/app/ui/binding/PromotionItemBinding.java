/*
 * Binds one row of the item_row_bj_promotion layout: an image, a name text and a text used as a
 * button, all under a RelativeLayout root. There is only the inflate that takes a parent and an
 * attach flag. It inflates the row without attaching it, optionally adds it to parent, and hands
 * the row root to bind. bind requires all three views and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView promotionButton;

  private PromotionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView nameText,
      @NonNull TextView promotionButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.nameText = nameText;
    this.promotionButton = promotionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; attach stays false so the returned
    // view is the row root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_row_bj_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run iv_bj_img, then tv_bj_name, then tv_promotion_btn. id holds whichever lookup
    // failed when the block is left by break.
    missingId: {
      id = R.id.iv_bj_img;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_bj_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_promotion_btn;
      TextView promotionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionButton == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // row root is not a RelativeLayout.
      return new PromotionItemBinding((RelativeLayout) rootView, backgroundImage, nameText,
          promotionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
