/*
 * Holds typed references to the views of the lock screen layout, from the drop zones and drag
 * unlocker parts to the time, day and balance texts and the banner frames. inflate builds the tree
 * and passes it to bind, which resolves seventeen children by id in a fixed order, stops at the
 * first one absent and throws a NullPointerException naming it. Only bind calls the private
 * constructor, so every field of an instance is non-null and fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.lockscreen.zzal.ZDropLandingZoneView;
import com.zalsatix.aos.ui.lockscreen.zzal.ZDropUnLockZoneView;
import com.zalsatix.aos.ui.lockscreen.zzal.ZUnLockerDragView;

public final class LockScreenZzalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZDropLandingZoneView landingZone;

  @NonNull
  public final ZDropUnLockZoneView unlockZone;

  @NonNull
  public final ImageView houseBanner;

  @NonNull
  public final ImageView zzalBalanceIcon;

  @NonNull
  public final FrameLayout bannerBottom;

  @NonNull
  public final FrameLayout bannerBottomDefault;

  @NonNull
  public final RelativeLayout propertyContainer;

  @NonNull
  public final RelativeLayout zzalBalanceArea;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView zzalBalanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ZUnLockerDragView unlockerDragView;

  @NonNull
  public final ImageView unlockerDragHolder;

  @NonNull
  public final RelativeLayout dragLimitArea;

  @NonNull
  public final RelativeLayout lockPropertyContainer;

  /**
   * Typed as plain View, so any view class under this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View unlockerCenterPointer;

  @NonNull
  public final RelativeLayout unlockerContainer;

  /**
   * Only stores references; the parameter order must match the argument order in bind, so adding
   * or removing a view means changing both places together.
   */
  private LockScreenZzalBinding(@NonNull RelativeLayout rootView,
      @NonNull ZDropLandingZoneView landingZone, @NonNull ZDropUnLockZoneView unlockZone,
      @NonNull ImageView houseBanner, @NonNull ImageView zzalBalanceIcon,
      @NonNull FrameLayout bannerBottom, @NonNull FrameLayout bannerBottomDefault,
      @NonNull RelativeLayout propertyContainer, @NonNull RelativeLayout zzalBalanceArea,
      @NonNull TextView dayText, @NonNull TextView zzalBalanceText, @NonNull TextView timeText,
      @NonNull ZUnLockerDragView unlockerDragView, @NonNull ImageView unlockerDragHolder,
      @NonNull RelativeLayout dragLimitArea, @NonNull RelativeLayout lockPropertyContainer,
      @NonNull View unlockerCenterPointer, @NonNull RelativeLayout unlockerContainer) {
    this.rootView = rootView;
    this.landingZone = landingZone;
    this.unlockZone = unlockZone;
    this.houseBanner = houseBanner;
    this.zzalBalanceIcon = zzalBalanceIcon;
    this.bannerBottom = bannerBottom;
    this.bannerBottomDefault = bannerBottomDefault;
    this.propertyContainer = propertyContainer;
    this.zzalBalanceArea = zzalBalanceArea;
    this.dayText = dayText;
    this.zzalBalanceText = zzalBalanceText;
    this.timeText = timeText;
    this.unlockerDragView = unlockerDragView;
    this.unlockerDragHolder = unlockerDragHolder;
    this.dragLimitArea = dragLimitArea;
    this.lockPropertyContainer = lockPropertyContainer;
    this.unlockerCenterPointer = unlockerCenterPointer;
    this.unlockerContainer = unlockerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static LockScreenZzalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent the inflater cannot build layout params, so the root's
    // layout_ attributes from the layout file are not applied, and the false flag keeps the null
    // parent from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenZzalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself rather than the
    // parent, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_lock_screen_zzal, parent, false);
    // When true the root is added as the parent's last child; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenZzalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when break runs id still names the view that
      // was not found; if both drop zones resolve but iv_house_banner does not, the message names
      // iv_house_banner and no later id is checked.
      id = R.id.drop_landing_zone_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException before the null check is
      // reached.
      ZDropLandingZoneView landingZone = ViewBindings.findChildViewById(rootView, id);
      if (landingZone == null) {
        break missingId;
      }

      id = R.id.drop_unlock_zone_view;
      ZDropUnLockZoneView unlockZone = ViewBindings.findChildViewById(rootView, id);
      if (unlockZone == null) {
        break missingId;
      }

      id = R.id.iv_house_banner;
      ImageView houseBanner = ViewBindings.findChildViewById(rootView, id);
      if (houseBanner == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_property_zzal_balance;
      ImageView zzalBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (zzalBalanceIcon == null) {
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
      RelativeLayout propertyContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyContainer == null) {
        break missingId;
      }

      id = R.id.ly_lock_screen_property_zzal_balance_area;
      RelativeLayout zzalBalanceArea = ViewBindings.findChildViewById(rootView, id);
      if (zzalBalanceArea == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_property_zzal_balance;
      TextView zzalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (zzalBalanceText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.unlocker_drag_view;
      // The order of these lookups only decides which id is reported when several are missing; it
      // has no effect on a successful bind.
      ZUnLockerDragView unlockerDragView = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragView == null) {
        break missingId;
      }

      id = R.id.unlocker_drag_view_holder;
      ImageView unlockerDragHolder = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragHolder == null) {
        break missingId;
      }

      id = R.id.view_drag_limit_area;
      RelativeLayout dragLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (dragLimitArea == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_property_container;
      RelativeLayout lockPropertyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockPropertyContainer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_center_pointer;
      View unlockerCenterPointer = ViewBindings.findChildViewById(rootView, id);
      if (unlockerCenterPointer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_container;
      RelativeLayout unlockerContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockerContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root itself is not looked
      // up by id, only cast.
      return new LockScreenZzalBinding((RelativeLayout) rootView, landingZone, unlockZone,
          houseBanner, zzalBalanceIcon, bannerBottom, bannerBottomDefault, propertyContainer,
          zzalBalanceArea, dayText, zzalBalanceText, timeText, unlockerDragView, unlockerDragHolder,
          dragLimitArea, lockPropertyContainer, unlockerCenterPointer, unlockerContainer);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, read through
    // the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound object; code
    // that must tolerate a missing view has to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
