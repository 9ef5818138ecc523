/*
 * Binds the activity_inventory_coupon_detail layout: the inflate methods build the view tree and
 * bind resolves each required child id, in a fixed order, into the public fields of one instance.
 * A missing id stops the lookups and raises an exception naming that id, so no partly filled
 * binding is ever returned. The root is a LinearLayout, reached through getRoot, and every other
 * field holds a view found beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class InventoryCouponDetailBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to LinearLayout, so a layout whose root is
   * another class cannot be bound.
   */
  private final LinearLayout rootView;

  public final Button btItemUseComplete;

  /**
   * Bound from the id bt_landing, so this field's name does not follow the id as the other fields
   * do; search for bt_landing when changing the layout.
   */
  public final Button landingButton;

  @NonNull
  public final HeaderView componentHeaderView;

  /**
   * Typed as the project's RatioImageView, so the view with id iv_coupon_banner must be declared
   * with that class in the layout for the typed lookup to match.
   */
  @NonNull
  public final RatioImageView ivCouponBanner;

  @NonNull
  public final ImageView ivGiveCoupon;

  @NonNull
  public final ImageView ivItemPinNumberCopy;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final LinearLayout lyBarcodeSuccessView;

  @NonNull
  public final LinearLayout lyItemAmountContainer;

  @NonNull
  public final RelativeLayout lyItemPinNumber;

  @NonNull
  public final LinearLayout lyItemUseComplete;

  @NonNull
  public final TextView tvItemCreateDate;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemExpireDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPinNumber;

  @NonNull
  public final TextView tvItemPinTitle;

  /**
   * Private; instances come only from bind, which has checked every argument for null.
   */
  private InventoryCouponDetailBinding(LinearLayout rootView, Button btItemUseComplete,
      Button landingButton, HeaderView componentHeaderView, RatioImageView ivCouponBanner,
      ImageView ivGiveCoupon, ImageView ivItemPinNumberCopy, ImageView ivManual,
      LinearLayout lyBarcodeSuccessView, LinearLayout lyItemAmountContainer,
      RelativeLayout lyItemPinNumber, LinearLayout lyItemUseComplete, TextView tvItemCreateDate,
      TextView tvItemDescription, TextView tvItemExpireDate, TextView tvItemName,
      TextView tvItemPinNumber, TextView tvItemPinTitle) {
    this.rootView = rootView;
    this.btItemUseComplete = btItemUseComplete;
    this.landingButton = landingButton;
    this.componentHeaderView = componentHeaderView;
    this.ivCouponBanner = ivCouponBanner;
    this.ivGiveCoupon = ivGiveCoupon;
    this.ivItemPinNumberCopy = ivItemPinNumberCopy;
    this.ivManual = ivManual;
    this.lyBarcodeSuccessView = lyBarcodeSuccessView;
    this.lyItemAmountContainer = lyItemAmountContainer;
    this.lyItemPinNumber = lyItemPinNumber;
    this.lyItemUseComplete = lyItemUseComplete;
    this.tvItemCreateDate = tvItemCreateDate;
    this.tvItemDescription = tvItemDescription;
    this.tvItemExpireDate = tvItemExpireDate;
    this.tvItemName = tvItemName;
    this.tvItemPinNumber = tvItemPinNumber;
    this.tvItemPinTitle = tvItemPinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is always false; attaching
    // is left to the branch below.
    View root = inflater.inflate(R.layout.activity_inventory_coupon_detail, parent, false);
    // A true flag with a null parent makes parent.addView throw a NullPointerException, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryCouponDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can name the id whose lookup failed;
    // with tv_item_name missing, id holds R.id.tv_item_name at that point.
    int id;
    // Any break leaves this block and skips the return, so reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.bt_item_use_complete;
      Button btItemUseComplete = ViewBindings.findChildViewById(rootView, id);
      if (btItemUseComplete == null) {
        break missingId;
      }

      id = R.id.bt_landing;
      Button landingButton = ViewBindings.findChildViewById(rootView, id);
      if (landingButton == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.iv_coupon_banner;
      RatioImageView ivCouponBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBanner == null) {
        break missingId;
      }

      id = R.id.iv_give_coupon;
      ImageView ivGiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveCoupon == null) {
        break missingId;
      }

      id = R.id.iv_item_pin_number_copy;
      ImageView ivItemPinNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPinNumberCopy == null) {
        break missingId;
      }

      id = R.id.iv_manual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.ly_barcode_success_view;
      LinearLayout lyBarcodeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (lyBarcodeSuccessView == null) {
        break missingId;
      }

      id = R.id.ly_item_amount_container;
      LinearLayout lyItemAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyItemAmountContainer == null) {
        break missingId;
      }

      id = R.id.ly_item_pin_number;
      RelativeLayout lyItemPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyItemPinNumber == null) {
        break missingId;
      }

      id = R.id.ly_item_use_complete;
      LinearLayout lyItemUseComplete = ViewBindings.findChildViewById(rootView, id);
      if (lyItemUseComplete == null) {
        break missingId;
      }

      id = R.id.tv_item_create_date;
      TextView tvItemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_expire_date;
      TextView tvItemExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_pin_number;
      TextView tvItemPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPinNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_pin_title;
      TextView tvItemPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPinTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new InventoryCouponDetailBinding((LinearLayout) rootView, btItemUseComplete,
          landingButton, componentHeaderView, ivCouponBanner, ivGiveCoupon, ivItemPinNumberCopy,
          ivManual, lyBarcodeSuccessView, lyItemAmountContainer, lyItemPinNumber, lyItemUseComplete,
          tvItemCreateDate, tvItemDescription, tvItemExpireDate, tvItemName, tvItemPinNumber,
          tvItemPinTitle);
    }
    // getResourceName gives the id as package:type/entry, so the message names the missing view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
