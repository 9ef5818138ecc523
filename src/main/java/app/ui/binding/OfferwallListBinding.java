/*
 * Gives typed access to the 18 required child views of the activity_zzal_all_new_offerwall_list
 * layout, whose root is a RelativeLayout. Either inflate overload builds the layout and hands the
 * root to bind. bind checks each id in a fixed sequence and returns a binding only when all 18 are
 * found; otherwise it throws a NullPointerException naming the first missing id. Several fields
 * use the app's own view classes, so the layout must declare those exact classes for bind's casts
 * to pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.LockScreenButton;
import com.zalsatix.aos.biz.component.MaskLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferwallListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout, matching the root cast in bind.
   */
  private final RelativeLayout rootView;

  public final HeaderView componentHeaderView;

  public final RelativeLayout igwaBottomBanner;

  public final ImageView ivInquirePointhomeOfferwall;

  public final ImageView ivInquirePointhomeOfferwallOnly;

  public final ImageView ivNewOpenBg;

  /**
   * Bound to the id iv_offerwall_cs_clsoe. The field name and the id are spelled differently, so
   * renaming either side means updating the lookup in bind.
   */
  public final ImageView ivOfferwallCsClose;

  public final ImageView ivOfferwallExternalInfo;

  public final ImageView ivOfferwallOutterBadgeNew;

  public final ImageView ivOfferwallRewardError;

  /**
   * lyBottomIsAllow and lyBottomIsDeny are separate required views, and bind fails if either one
   * is absent from the layout.
   */
  public final RelativeLayout lyBottomIsAllow;

  public final RelativeLayout lyBottomIsDeny;

  public final RelativeLayout lyContainerError;

  public final FrameLayout lyContentPointhomeOfferwall;

  /**
   * Although named like a layout, this field is a LockScreenButton, and bind casts the found view
   * to that class.
   */
  public final LockScreenButton lyContentTopShowLockscreen;

  public final RelativeLayout lyOfferwallCsContainer;

  /**
   * A MaskLayout, another app-specific class that the layout must declare under
   * ly_offerwall_outter_item.
   */
  public final MaskLayout lyOfferwallOutterItem;

  public final TextView tvOfferwallOutterItems;

  public final TextView tvRetry;

  /**
   * Private; bind is the only caller, and only after all 18 lookups return non-null views.
   */
  private OfferwallListBinding(RelativeLayout rootView,
      HeaderView componentHeaderView, RelativeLayout igwaBottomBanner,
      ImageView ivInquirePointhomeOfferwall,
      ImageView ivInquirePointhomeOfferwallOnly, ImageView ivNewOpenBg,
      ImageView ivOfferwallCsClose, ImageView ivOfferwallExternalInfo,
      ImageView ivOfferwallOutterBadgeNew, ImageView ivOfferwallRewardError,
      RelativeLayout lyBottomIsAllow, RelativeLayout lyBottomIsDeny,
      RelativeLayout lyContainerError, FrameLayout lyContentPointhomeOfferwall,
      LockScreenButton lyContentTopShowLockscreen,
      RelativeLayout lyOfferwallCsContainer,
      MaskLayout lyOfferwallOutterItem, TextView tvOfferwallOutterItems,
      TextView tvRetry) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivInquirePointhomeOfferwall = ivInquirePointhomeOfferwall;
    this.ivInquirePointhomeOfferwallOnly = ivInquirePointhomeOfferwallOnly;
    this.ivNewOpenBg = ivNewOpenBg;
    this.ivOfferwallCsClose = ivOfferwallCsClose;
    this.ivOfferwallExternalInfo = ivOfferwallExternalInfo;
    this.ivOfferwallOutterBadgeNew = ivOfferwallOutterBadgeNew;
    this.ivOfferwallRewardError = ivOfferwallRewardError;
    this.lyBottomIsAllow = lyBottomIsAllow;
    this.lyBottomIsDeny = lyBottomIsDeny;
    this.lyContainerError = lyContainerError;
    this.lyContentPointhomeOfferwall = lyContentPointhomeOfferwall;
    this.lyContentTopShowLockscreen = lyContentTopShowLockscreen;
    this.lyOfferwallCsContainer = lyOfferwallCsContainer;
    this.lyOfferwallOutterItem = lyOfferwallOutterItem;
    this.tvOfferwallOutterItems = tvOfferwallOutterItems;
    this.tvRetry = tvRetry;
  }

  /**
   * Covariant return, so callers get the RelativeLayout without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the result is not added to any
   * view.
   */
  public static OfferwallListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfferwallListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. With true it would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_zzal_all_new_offerwall_list, parent, false);
    // When the flag is true, parent must be non-null; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferwallListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is set before each lookup and read after the block, so a break leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_inquire_pointhome_offerwall;
      ImageView ivInquirePointhomeOfferwall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInquirePointhomeOfferwall == null) {
        break missingId;
      }

      id = R.id.iv_inquire_pointhome_offerwall_only;
      ImageView ivInquirePointhomeOfferwallOnly = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInquirePointhomeOfferwallOnly == null) {
        break missingId;
      }

      id = R.id.iv_new_open_bg;
      ImageView ivNewOpenBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewOpenBg == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_cs_clsoe;
      ImageView ivOfferwallCsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallCsClose == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_external_info;
      ImageView ivOfferwallExternalInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallExternalInfo == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_outter_badge_new;
      ImageView ivOfferwallOutterBadgeNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallOutterBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_reward_error;
      ImageView ivOfferwallRewardError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallRewardError == null) {
        break missingId;
      }

      id = R.id.ly_bottom_is_allow;
      RelativeLayout lyBottomIsAllow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBottomIsAllow == null) {
        break missingId;
      }

      id = R.id.ly_bottom_is_deny;
      RelativeLayout lyBottomIsDeny = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBottomIsDeny == null) {
        break missingId;
      }

      id = R.id.ly_container_error;
      RelativeLayout lyContainerError = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainerError == null) {
        break missingId;
      }

      id = R.id.ly_content_pointhome_offerwall;
      FrameLayout lyContentPointhomeOfferwall = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContentPointhomeOfferwall == null) {
        break missingId;
      }

      id = R.id.ly_content_top_show_lockscreen;
      // A view found under this id that is not a LockScreenButton raises ClassCastException here,
      // not the missing-view error.
      LockScreenButton lyContentTopShowLockscreen = (LockScreenButton) ViewBindings.findChildViewById(rootView, id);
      if (lyContentTopShowLockscreen == null) {
        break missingId;
      }

      id = R.id.ly_offerwall_cs_container;
      RelativeLayout lyOfferwallCsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyOfferwallCsContainer == null) {
        break missingId;
      }

      id = R.id.ly_offerwall_outter_item;
      MaskLayout lyOfferwallOutterItem = (MaskLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyOfferwallOutterItem == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_outter_items;
      TextView tvOfferwallOutterItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallOutterItems == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. With seven ImageView and five RelativeLayout
      // child parameters, a swap would compile yet bind fields to the wrong views.
      return new OfferwallListBinding((RelativeLayout) rootView, componentHeaderView,
          igwaBottomBanner, ivInquirePointhomeOfferwall, ivInquirePointhomeOfferwallOnly,
          ivNewOpenBg, ivOfferwallCsClose, ivOfferwallExternalInfo, ivOfferwallOutterBadgeNew,
          ivOfferwallRewardError, lyBottomIsAllow, lyBottomIsDeny, lyContainerError,
          lyContentPointhomeOfferwall, lyContentTopShowLockscreen, lyOfferwallCsContainer,
          lyOfferwallOutterItem, tvOfferwallOutterItems, tvRetry);
    }
    // Example: if every view through ly_offerwall_outter_item is present but
    // tv_offerwall_outter_items is missing, id holds R.id.tv_offerwall_outter_items, tv_retry is
    // never checked, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a returned binding always has all 18 fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
