/*
 * Collects typed references to the lock screen's RelativeLayout root and thirty-three required
 * descendants: drop zones, the unlocker drag view and its bounds, property and balance text,
 * mission and tooltip panels, and bottom banner containers. Both inflate overloads build the
 * layout and defer to bind. bind resolves every view by ID in a fixed sequence and constructs the
 * binding only if none is missing. The first absent view stops the sequence and raises an
 * exception carrying that view's resource name, so a partly filled binding is never returned. All
 * fields are final and assigned once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;
import com.zalsatix.aos.biz.component.unlocker.UnLockerDragView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropLandingZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropUnLockZoneView;

/**
 * Class for binding activity_lock_screen_zenvitec_new into a specific View.
 *
 * <p>Static factory methods are provided to inflate or bind the layout.
 *
 * @see #bind(View)
 */
public final class LockScreenBuzzNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DropLandingZoneView dropLandingZone;

  @NonNull
  public final DropUnLockZoneView dropUnlockZone;

  @NonNull
  public final ImageView houseBanner;

  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final ImageView missionIcon;

  @NonNull
  public final RatioImageView missionCompletedPopupImage;

  @NonNull
  public final ImageView tooltipPointer;

  @NonNull
  public final FrameLayout bannerBottom;

  @NonNull
  public final FrameLayout bannerBottomDefault;

  @NonNull
  public final ConstraintLayout lockScreenProperty;

  @NonNull
  public final RelativeLayout balanceArea;

  @NonNull
  public final RelativeLayout balanceContainer;

  @NonNull
  public final RelativeLayout missionArea;

  @NonNull
  public final RelativeLayout missionAreaContainer;

  @NonNull
  public final RelativeLayout missionCompletedPopupContainer;

  @NonNull
  public final RelativeLayout missionTooltipsContainer;

  @NonNull
  public final RelativeLayout tooltipsContents;

  @NonNull
  public final RelativeLayout tooltipsContentsContainer;

  @NonNull
  public final FrameLayout sspBottomBannerAd;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView propertyText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentsText;

  @NonNull
  public final TextView missionText;

  @NonNull
  public final TextView missionPopupClose;

  @NonNull
  public final TextView missionPopupConfirm;

  @NonNull
  public final UnLockerDragView unlockerDragView;

  @NonNull
  public final ImageView unlockerDragViewHolder;

  @NonNull
  public final RelativeLayout dragLimitArea;

  @NonNull
  public final RelativeLayout propertyContainer;

  @NonNull
  public final View unlockerCenterPointer;

  @NonNull
  public final RelativeLayout unlockerContainer;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly;
   * swapping two RelativeLayout or TextView arguments would compile but wire fields to the wrong
   * views.
   */
  private LockScreenBuzzNewBinding(@NonNull RelativeLayout rootView,
      @NonNull DropLandingZoneView dropLandingZone, @NonNull DropUnLockZoneView dropUnlockZone,
      @NonNull ImageView houseBanner, @NonNull ImageView balanceIcon,
      @NonNull ImageView missionIcon, @NonNull RatioImageView missionCompletedPopupImage,
      @NonNull ImageView tooltipPointer, @NonNull FrameLayout bannerBottom,
      @NonNull FrameLayout bannerBottomDefault, @NonNull ConstraintLayout lockScreenProperty,
      @NonNull RelativeLayout balanceArea, @NonNull RelativeLayout balanceContainer,
      @NonNull RelativeLayout missionArea, @NonNull RelativeLayout missionAreaContainer,
      @NonNull RelativeLayout missionCompletedPopupContainer,
      @NonNull RelativeLayout missionTooltipsContainer, @NonNull RelativeLayout tooltipsContents,
      @NonNull RelativeLayout tooltipsContentsContainer, @NonNull FrameLayout sspBottomBannerAd,
      @NonNull TextView daysText, @NonNull TextView propertyText, @NonNull TextView balanceText,
      @NonNull TextView timeText, @NonNull TextView contentsText, @NonNull TextView missionText,
      @NonNull TextView missionPopupClose, @NonNull TextView missionPopupConfirm,
      @NonNull UnLockerDragView unlockerDragView, @NonNull ImageView unlockerDragViewHolder,
      @NonNull RelativeLayout dragLimitArea, @NonNull RelativeLayout propertyContainer,
      @NonNull View unlockerCenterPointer, @NonNull RelativeLayout unlockerContainer) {
    this.rootView = rootView;
    this.dropLandingZone = dropLandingZone;
    this.dropUnlockZone = dropUnlockZone;
    this.houseBanner = houseBanner;
    this.balanceIcon = balanceIcon;
    this.missionIcon = missionIcon;
    this.missionCompletedPopupImage = missionCompletedPopupImage;
    this.tooltipPointer = tooltipPointer;
    this.bannerBottom = bannerBottom;
    this.bannerBottomDefault = bannerBottomDefault;
    this.lockScreenProperty = lockScreenProperty;
    this.balanceArea = balanceArea;
    this.balanceContainer = balanceContainer;
    this.missionArea = missionArea;
    this.missionAreaContainer = missionAreaContainer;
    this.missionCompletedPopupContainer = missionCompletedPopupContainer;
    this.missionTooltipsContainer = missionTooltipsContainer;
    this.tooltipsContents = tooltipsContents;
    this.tooltipsContentsContainer = tooltipsContentsContainer;
    this.sspBottomBannerAd = sspBottomBannerAd;
    this.daysText = daysText;
    this.propertyText = propertyText;
    this.balanceText = balanceText;
    this.timeText = timeText;
    this.contentsText = contentsText;
    this.missionText = missionText;
    this.missionPopupClose = missionPopupClose;
    this.missionPopupConfirm = missionPopupConfirm;
    this.unlockerDragView = unlockerDragView;
    this.unlockerDragViewHolder = unlockerDragViewHolder;
    this.dragLimitArea = dragLimitArea;
    this.propertyContainer = propertyContainer;
    this.unlockerCenterPointer = unlockerCenterPointer;
    this.unlockerContainer = unlockerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenBuzzNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBuzzNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; when it is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lock_screen_zenvitec_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenBuzzNewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; reordering them changes which missing
      // view is reported first, but not the result when all exist.
      id = R.id.drop_landing_zone_view;
      DropLandingZoneView dropLandingZone = ViewBindings.findChildViewById(rootView, id);
      if (dropLandingZone == null) {
        break missingId;
      }

      id = R.id.drop_unlock_zone_view;
      DropUnLockZoneView dropUnlockZone = ViewBindings.findChildViewById(rootView, id);
      if (dropUnlockZone == null) {
        break missingId;
      }

      id = R.id.iv_house_banner;
      ImageView houseBanner = ViewBindings.findChildViewById(rootView, id);
      if (houseBanner == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_property_zzal_balance;
      ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.ivLockscreenMission;
      ImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.ivLockscreenMissionCompletedPopup;
      RatioImageView missionCompletedPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (missionCompletedPopupImage == null) {
        break missingId;
      }

      id = R.id.iv_tooltip_pointer;
      ImageView tooltipPointer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointer == null) {
        break missingId;
      }

      id = R.id.ly_banner_bottom;
      FrameLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.ly_banner_bottom_default;
      FrameLayout bannerBottomDefault = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomDefault == null) {
        break missingId;
      }

      id = R.id.ly_lock_screen_property;
      ConstraintLayout lockScreenProperty = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenProperty == null) {
        break missingId;
      }

      id = R.id.ly_lock_screen_property_zzal_balance_area;
      RelativeLayout balanceArea = ViewBindings.findChildViewById(rootView, id);
      if (balanceArea == null) {
        break missingId;
      }

      id = R.id.lyLockScreenPropertyZzalBalanceAreaContainer;
      RelativeLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.lyLockscreenMissionArea;
      RelativeLayout missionArea = ViewBindings.findChildViewById(rootView, id);
      if (missionArea == null) {
        break missingId;
      }

      id = R.id.lyLockscreenMissionAreaContainer;
      RelativeLayout missionAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionAreaContainer == null) {
        break missingId;
      }

      id = R.id.lyLockscreenMissionCompletedPopupContainer;
      RelativeLayout missionCompletedPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionCompletedPopupContainer == null) {
        break missingId;
      }

      id = R.id.lyMissionTooltipsContainer;
      RelativeLayout missionTooltipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionTooltipsContainer == null) {
        break missingId;
      }

      id = R.id.ly_tooltips_contents;
      RelativeLayout tooltipsContents = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContents == null) {
        break missingId;
      }

      id = R.id.ly_tooltips_contents_container;
      RelativeLayout tooltipsContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContentsContainer == null) {
        break missingId;
      }

      id = R.id.sspBottomBannerAd;
      FrameLayout sspBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (sspBottomBannerAd == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_day;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_property;
      TextView propertyText = ViewBindings.findChildViewById(rootView, id);
      if (propertyText == null) {
        break missingId;
      }

      id = R.id.textLockScreenPropertyZzalBalance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView contentsText = ViewBindings.findChildViewById(rootView, id);
      if (contentsText == null) {
        break missingId;
      }

      id = R.id.tvLockscreenMissionText;
      TextView missionText = ViewBindings.findChildViewById(rootView, id);
      if (missionText == null) {
        break missingId;
      }

      id = R.id.tvMissionPopupClose;
      TextView missionPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (missionPopupClose == null) {
        break missingId;
      }

      id = R.id.tvMissionPopupConfirm;
      TextView missionPopupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (missionPopupConfirm == null) {
        break missingId;
      }

      id = R.id.unlockerDragView;
      // A view of another class at this ID fails with ClassCastException on this assignment,
      // before the null check is reached.
      UnLockerDragView unlockerDragView = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragView == null) {
        break missingId;
      }

      id = R.id.unlocker_drag_view_holder;
      ImageView unlockerDragViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragViewHolder == null) {
        break missingId;
      }

      id = R.id.view_drag_limit_area;
      RelativeLayout dragLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (dragLimitArea == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_property_container;
      RelativeLayout propertyContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyContainer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_center_pointer;
      // Held as View, so only the view's presence is checked here, not its class.
      View unlockerCenterPointer = ViewBindings.findChildViewById(rootView, id);
      if (unlockerCenterPointer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_container;
      RelativeLayout unlockerContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockerContainer == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null, so every field of the new
      // binding is set.
      return new LockScreenBuzzNewBinding((RelativeLayout) rootView, dropLandingZone, dropUnlockZone,
          houseBanner, balanceIcon, missionIcon, missionCompletedPopupImage, tooltipPointer,
          bannerBottom, bannerBottomDefault, lockScreenProperty, balanceArea,
          balanceContainer, missionArea, missionAreaContainer, missionCompletedPopupContainer,
          missionTooltipsContainer, tooltipsContents, tooltipsContentsContainer, sspBottomBannerAd,
          daysText, propertyText, balanceText, timeText, contentsText, missionText,
          missionPopupClose, missionPopupConfirm, unlockerDragView, unlockerDragViewHolder,
          dragLimitArea, propertyContainer, unlockerCenterPointer, unlockerContainer);
    }
    // For example, if tv_contents is absent, id equals R.id.tv_contents and the message ends with
    // a name such as package:id/tv_contents; getResourceName throws Resources.NotFoundException
    // for an unnamed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
