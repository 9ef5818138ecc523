/*
 * Collects the views of a gift detail screen: buttons, the header, two coupon banners, images,
 * layout groups, and text fields for item name, provider, dates, pin and usage notes. inflate
 * creates the tree from its layout, with or without a parent, and passes the root to bind. bind
 * looks up every view by id, in alphabetical id order, and builds the binding from them. The
 * lookups form one chain, so one absent id aborts the whole bind with an exception naming it, and
 * a partly filled binding is never returned.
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

public final class InventoryGoogleGiftDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same view bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is non-null once a binding exists, because bind returns only after each
   * lookup succeeds. Callers therefore need no null checks.
   */
  @NonNull
  public final Button btInviteFriend;

  @NonNull
  public final Button btItemUseComplete;

  @NonNull
  public final Button btTips;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  /**
   * Both coupon banners are RatioImageView. The views under iv_coupon_banner and
   * iv_coupon_battle_banner must be of that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RatioImageView ivCouponBanner;

  @NonNull
  public final RatioImageView ivCouponBattleBanner;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final ImageView ivGiveGiftCard;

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
  public final RelativeLayout rrtvUseManual;

  @NonNull
  public final TextView tvAgreeClose;

  @NonNull
  public final TextView tvAgreementDes;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvItemCreateDate;

  @NonNull
  public final TextView tvItemExpireDate;

  @NonNull
  public final TextView tvItemLic;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNameProvider;

  @NonNull
  public final TextView tvItemPinNumber;

  @NonNull
  public final TextView tvItemPinTitle;

  @NonNull
  public final TextView tvItemUseCompleteDescription;

  @NonNull
  public final TextView tvItemUseLoc;

  /**
   * The constructor is private, so instances come only from bind. It stores the views without
   * checking them and relies on bind to have rejected nulls.
   */
  private InventoryGoogleGiftDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btInviteFriend, @NonNull Button btItemUseComplete, @NonNull Button btTips,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull RatioImageView ivCouponBanner, @NonNull RatioImageView ivCouponBattleBanner,
      @NonNull ImageView ivGiftImg, @NonNull ImageView ivGiveGiftCard,
      @NonNull ImageView ivItemPinNumberCopy, @NonNull ImageView ivManual,
      @NonNull LinearLayout lyBarcodeSuccessView, @NonNull LinearLayout lyItemAmountContainer,
      @NonNull RelativeLayout lyItemPinNumber, @NonNull LinearLayout lyItemUseComplete,
      @NonNull RelativeLayout rrtvUseManual, @NonNull TextView tvAgreeClose,
      @NonNull TextView tvAgreementDes, @NonNull TextView tvAgreementTitle,
      @NonNull TextView tvCustomer, @NonNull TextView tvInfoDescription,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvItemCreateDate,
      @NonNull TextView tvItemExpireDate, @NonNull TextView tvItemLic, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNameProvider, @NonNull TextView tvItemPinNumber,
      @NonNull TextView tvItemPinTitle, @NonNull TextView tvItemUseCompleteDescription,
      @NonNull TextView tvItemUseLoc) {
    this.rootView = rootView;
    this.btInviteFriend = btInviteFriend;
    this.btItemUseComplete = btItemUseComplete;
    this.btTips = btTips;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivCouponBanner = ivCouponBanner;
    this.ivCouponBattleBanner = ivCouponBattleBanner;
    this.ivGiftImg = ivGiftImg;
    this.ivGiveGiftCard = ivGiveGiftCard;
    this.ivItemPinNumberCopy = ivItemPinNumberCopy;
    this.ivManual = ivManual;
    this.lyBarcodeSuccessView = lyBarcodeSuccessView;
    this.lyItemAmountContainer = lyItemAmountContainer;
    this.lyItemPinNumber = lyItemPinNumber;
    this.lyItemUseComplete = lyItemUseComplete;
    this.rrtvUseManual = rrtvUseManual;
    this.tvAgreeClose = tvAgreeClose;
    this.tvAgreementDes = tvAgreementDes;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvCustomer = tvCustomer;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.tvItemCreateDate = tvItemCreateDate;
    this.tvItemExpireDate = tvItemExpireDate;
    this.tvItemLic = tvItemLic;
    this.tvItemName = tvItemName;
    this.tvItemNameProvider = tvItemNameProvider;
    this.tvItemPinNumber = tvItemPinNumber;
    this.tvItemPinTitle = tvItemPinTitle;
    this.tvItemUseCompleteDescription = tvItemUseCompleteDescription;
    this.tvItemUseLoc = tvItemUseLoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout instead of View, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static InventoryGoogleGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryGoogleGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root and not the parent. The parent still supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_inventory_google_gift_detail, parent, false);
    // If the flag is true and the parent is null, addView throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryGoogleGiftDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it names the first view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below.
    missingId: {
      id = R.id.bt_invite_friend;
      // findChildViewById searches beneath the root, and its result is cast to the declared type.
      // A view of the wrong class under this id throws ClassCastException instead of the
      // missing-view error.
      Button btInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btInviteFriend == null) {
        break missingId;
      }

      id = R.id.bt_item_use_complete;
      Button btItemUseComplete = ViewBindings.findChildViewById(rootView, id);
      if (btItemUseComplete == null) {
        break missingId;
      }

      id = R.id.bt_tips;
      Button btTips = ViewBindings.findChildViewById(rootView, id);
      if (btTips == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      // HeaderView is a project view class, so the layout must place one, or a subclass, under
      // component_header_view.
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      // igwa_bottom_banner also appears in other bindings. Each lookup is confined to this root,
      // so the id can repeat across layouts.
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_coupon_banner;
      RatioImageView ivCouponBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBanner == null) {
        break missingId;
      }

      id = R.id.iv_coupon_battle_banner;
      RatioImageView ivCouponBattleBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBattleBanner == null) {
        break missingId;
      }

      id = R.id.iv_gift_img;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.iv_give_gift_card;
      ImageView ivGiveGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveGiftCard == null) {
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

      // The four ly views mix LinearLayout and RelativeLayout. Changing a container's class in the
      // layout requires changing its field type here as well.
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

      id = R.id.rrtv_use_manual;
      RelativeLayout rrtvUseManual = ViewBindings.findChildViewById(rootView, id);
      if (rrtvUseManual == null) {
        break missingId;
      }

      // Every lookup from here on is a TextView, so a missing text id is reported only after all
      // buttons, images and layouts were found.
      id = R.id.tv_agree_close;
      TextView tvAgreeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeClose == null) {
        break missingId;
      }

      id = R.id.tv_agreement_des;
      TextView tvAgreementDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementDes == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_info_description;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_create_date;
      TextView tvItemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_item_expire_date;
      TextView tvItemExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_item_lic;
      TextView tvItemLic = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLic == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name_provider;
      // tv_item_name_provider is looked up after tv_item_name. A layout missing both reports only
      // tv_item_name, the earlier one in the chain.
      TextView tvItemNameProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameProvider == null) {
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

      id = R.id.tv_item_use_complete_description;
      TextView tvItemUseCompleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUseCompleteDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_use_loc;
      TextView tvItemUseLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUseLoc == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. Most
      // of them share a type, so swapping two would compile and silently bind views to the wrong
      // fields.
      return new InventoryGoogleGiftDetailBinding((RelativeLayout) rootView, btInviteFriend,
          btItemUseComplete, btTips, componentHeaderView, igwaBottomBanner, ivCouponBanner,
          ivCouponBattleBanner, ivGiftImg, ivGiveGiftCard, ivItemPinNumberCopy, ivManual,
          lyBarcodeSuccessView, lyItemAmountContainer, lyItemPinNumber, lyItemUseComplete,
          rrtvUseManual, tvAgreeClose, tvAgreementDes, tvAgreementTitle, tvCustomer,
          tvInfoDescription, tvInfoTitle, tvItemCreateDate, tvItemExpireDate, tvItemLic, tvItemName,
          tvItemNameProvider, tvItemPinNumber, tvItemPinTitle, tvItemUseCompleteDescription,
          tvItemUseLoc);
    }
    // Reached only through a break. The failing id is turned into its full resource name. For
    // example, a layout lacking tv_item_use_loc after thirty successful lookups gives a message
    // ending in id/tv_item_use_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
