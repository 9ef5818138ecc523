/*
 * Binds the item_row_cultureland_gift_layout layout, rooted in a RelativeLayout, to an image and
 * three text views, exposing them as final fields. Only the three-argument inflate is offered, so
 * callers always pass a parent and say whether to attach. bind then finds each child by id and
 * throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class CultureLandGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RelativeLayout lyGift;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftContents;

  @NonNull
  public final TextView tvGiftTitle;

  private CultureLandGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull RelativeLayout lyGift, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvGiftContents, @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.lyGift = lyGift;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftContents = tvGiftContents;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CultureLandGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root rather than the parent reaches bind, while
    // the parent still supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_row_cultureland_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CultureLandGiftItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // lyGift is the root itself cast to RelativeLayout, so lyGift and getRoot() return the same
      // view; a root of another type throws ClassCastException here, right after the image lookup.
      RelativeLayout lyGift = (RelativeLayout) rootView;

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_contents;
      TextView tvGiftContents = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContents == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; the earlier cast has already proved
      // its type.
      return new CultureLandGiftItemBinding((RelativeLayout) rootView, ivGift, lyGift, tvGiftAmount,
          tvGiftContents, tvGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
