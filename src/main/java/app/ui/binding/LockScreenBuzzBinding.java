/*
 * Binds the activity_lock_screen_zenvitec layout to typed references. The inflate methods load the
 * layout and pass its root to bind. bind looks up each required child by id and builds a binding
 * only when every one is found. The lookups run in a fixed order inside one labeled block, so the
 * first absent view ends the search and bind throws a NullPointerException that names that id.
 * Callers read the public fields once inflate or bind returns, and getRoot gives the
 * RelativeLayout that the lookups searched.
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
import com.zalsatix.aos.biz.component.unlocker.UnLockerDragView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropADTicketZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropLandingZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropOfferwallZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropUnLockZoneView;

/**
 * @see R.layout#activity_lock_screen_zenvitec
 */
public final class LockScreenBuzzBinding implements ViewBinding {
  /**
   * Holds every view the activity_lock_screen_zenvitec layout must contain, each found once by
   * bind. All references are final, so a binding stays tied to the view tree it was built from.
   * Inflating again gives a new binding rather than updating this one.
   */
  private final RelativeLayout root;

  /**
   * Bound from R.id.drop_landing_zone_view. This field and the three drop zone fields after it use
   * custom view classes, so the layout must declare those classes at these ids or bind fails with
   * a ClassCastException.
   */
  public final DropLandingZoneView landingZone;

  public final DropOfferwallZoneView offerwallZone;

  /**
   * Typed as DropADTicketZoneView and bound from R.id.drop_ticket_zone_view.
   */
  public final DropADTicketZoneView ticketZone;

  public final DropUnLockZoneView unlockZone;

  public final ImageView ggulEjectImage;

  public final ImageView chanceCloseImage;

  public final ImageView chanceContentImage;

  public final ImageView houseBannerImage;

  public final ImageView offerwallBadgeImage;

  public final ImageView ticketBadgeImage;

  public final ImageView offerwallLandingGgulImage;

  public final ImageView ticketLandingGgulImage;

  /**
   * Bound from R.id.iv_lock_screen_luck_today_shotcut, so a search for this view in the layout
   * must use that exact id.
   */
  public final ImageView luckTodayShortcutImage;

  public final ImageView offerwallDropzoneGgulImage;

  public final ImageView propertyGgulBalanceImage;

  public final ImageView propertyZzalBalanceImage;

  public final ImageView ticketDropzoneGgulImage;

  public final ImageView zzalPlusImage;

  public final ImageView tooltipPointerImage;

  public final FrameLayout bannerBottomLayout;

  public final FrameLayout bannerBottomDefaultLayout;

  /**
   * Typed as the androidx ConstraintLayout, so the view at R.id.ly_lock_screen_property must be
   * that class.
   */
  public final ConstraintLayout propertyLayout;

  /**
   * Bound from R.id.ly_lock_screen_property_ggul_balance_aeea, which is the id to search for in
   * the layout.
   */
  public final RelativeLayout propertyGgulBalanceAreaLayout;

  public final RelativeLayout propertyZzalBalanceAreaLayout;

  /**
   * Bound from R.id.lyMissionTooltipsContainer, one of the ids written in camel case rather than
   * with underscores.
   */
  public final RelativeLayout missionTooltipsContainer;

  public final RelativeLayout tooltipsContentsLayout;

  public final RelativeLayout tooltipsContentsContainer;

  /**
   * Bound from R.id.sspBottomBannerAd; the field name does not follow the id, so layout searches
   * must use the id.
   */
  public final FrameLayout bottomBannerAdLayout;

  public final TextView dayText;

  public final TextView propertyText;

  public final TextView propertyGgulBalanceText;

  public final TextView propertyZzalBalanceText;

  public final TextView timeText;

  public final TextView contentsText;

  public final TextView appLockedToastText;

  public final TextView ggulToastText;

  /**
   * Declared as UnLockerDragView, so the view at R.id.unlocker_drag_view must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  public final UnLockerDragView unlockerDragView;

  /**
   * Bound from R.id.unlocker_drag_view_holder as an ImageView. It is a separate view from
   * unlockerDragView above, with its own id.
   */
  public final ImageView unlockerDragViewHolder;

  public final RelativeLayout adsCloseLayout;

  public final FrameLayout adsContentLayout;

  public final RelativeLayout adsPlaceHolderLayout;

  /**
   * Typed as plain View, so any view class at R.id.view_ads_position satisfies the lookup.
   */
  public final View adsPositionView;

  public final RelativeLayout chancePlaceHolderLayout;

  /**
   * Plain View as well, so any view class at R.id.view_chance_position is accepted.
   */
  public final View chancePositionView;

  public final RelativeLayout dragLimitAreaLayout;

  public final RelativeLayout ggulEjectLayout;

  public final RelativeLayout ggulTutorialContainer;

  public final RelativeLayout propertyContainerLayout;

  /**
   * Plain View, bound from R.id.view_lock_screen_unlocker_center_pointer; only its presence is
   * checked, not its class.
   */
  public final View unlockerCenterPointerView;

  public final RelativeLayout unlockerContainerLayout;

  /**
   * Private, so instances come only from bind, which passes every view after checking that none is
   * null. The argument order must match the call in bind one for one: many parameters share a
   * type, so a swap would still compile but bind views to the wrong fields.
   */
  private LockScreenBuzzBinding(RelativeLayout root,
      DropLandingZoneView landingZone, DropOfferwallZoneView offerwallZone,
      DropADTicketZoneView ticketZone, DropUnLockZoneView unlockZone, ImageView ggulEjectImage,
      ImageView chanceCloseImage, ImageView chanceContentImage, ImageView houseBannerImage,
      ImageView offerwallBadgeImage, ImageView ticketBadgeImage,
      ImageView offerwallLandingGgulImage, ImageView ticketLandingGgulImage,
      ImageView luckTodayShortcutImage, ImageView offerwallDropzoneGgulImage,
      ImageView propertyGgulBalanceImage, ImageView propertyZzalBalanceImage,
      ImageView ticketDropzoneGgulImage, ImageView zzalPlusImage, ImageView tooltipPointerImage,
      FrameLayout bannerBottomLayout, FrameLayout bannerBottomDefaultLayout,
      ConstraintLayout propertyLayout, RelativeLayout propertyGgulBalanceAreaLayout,
      RelativeLayout propertyZzalBalanceAreaLayout, RelativeLayout missionTooltipsContainer,
      RelativeLayout tooltipsContentsLayout, RelativeLayout tooltipsContentsContainer,
      FrameLayout bottomBannerAdLayout, TextView dayText, TextView propertyText,
      TextView propertyGgulBalanceText, TextView propertyZzalBalanceText, TextView timeText,
      TextView contentsText, TextView appLockedToastText, TextView ggulToastText,
      UnLockerDragView unlockerDragView, ImageView unlockerDragViewHolder,
      RelativeLayout adsCloseLayout, FrameLayout adsContentLayout,
      RelativeLayout adsPlaceHolderLayout, View adsPositionView,
      RelativeLayout chancePlaceHolderLayout, View chancePositionView,
      RelativeLayout dragLimitAreaLayout, RelativeLayout ggulEjectLayout,
      RelativeLayout ggulTutorialContainer, RelativeLayout propertyContainerLayout,
      View unlockerCenterPointerView, RelativeLayout unlockerContainerLayout) {
    this.root = root;
    this.landingZone = landingZone;
    this.offerwallZone = offerwallZone;
    this.ticketZone = ticketZone;
    this.unlockZone = unlockZone;
    this.ggulEjectImage = ggulEjectImage;
    this.chanceCloseImage = chanceCloseImage;
    this.chanceContentImage = chanceContentImage;
    this.houseBannerImage = houseBannerImage;
    this.offerwallBadgeImage = offerwallBadgeImage;
    this.ticketBadgeImage = ticketBadgeImage;
    this.offerwallLandingGgulImage = offerwallLandingGgulImage;
    this.ticketLandingGgulImage = ticketLandingGgulImage;
    this.luckTodayShortcutImage = luckTodayShortcutImage;
    this.offerwallDropzoneGgulImage = offerwallDropzoneGgulImage;
    this.propertyGgulBalanceImage = propertyGgulBalanceImage;
    this.propertyZzalBalanceImage = propertyZzalBalanceImage;
    this.ticketDropzoneGgulImage = ticketDropzoneGgulImage;
    this.zzalPlusImage = zzalPlusImage;
    this.tooltipPointerImage = tooltipPointerImage;
    this.bannerBottomLayout = bannerBottomLayout;
    this.bannerBottomDefaultLayout = bannerBottomDefaultLayout;
    this.propertyLayout = propertyLayout;
    this.propertyGgulBalanceAreaLayout = propertyGgulBalanceAreaLayout;
    this.propertyZzalBalanceAreaLayout = propertyZzalBalanceAreaLayout;
    this.missionTooltipsContainer = missionTooltipsContainer;
    this.tooltipsContentsLayout = tooltipsContentsLayout;
    this.tooltipsContentsContainer = tooltipsContentsContainer;
    this.bottomBannerAdLayout = bottomBannerAdLayout;
    this.dayText = dayText;
    this.propertyText = propertyText;
    this.propertyGgulBalanceText = propertyGgulBalanceText;
    this.propertyZzalBalanceText = propertyZzalBalanceText;
    this.timeText = timeText;
    this.contentsText = contentsText;
    this.appLockedToastText = appLockedToastText;
    this.ggulToastText = ggulToastText;
    this.unlockerDragView = unlockerDragView;
    this.unlockerDragViewHolder = unlockerDragViewHolder;
    this.adsCloseLayout = adsCloseLayout;
    this.adsContentLayout = adsContentLayout;
    this.adsPlaceHolderLayout = adsPlaceHolderLayout;
    this.adsPositionView = adsPositionView;
    this.chancePlaceHolderLayout = chancePlaceHolderLayout;
    this.chancePositionView = chancePositionView;
    this.dragLimitAreaLayout = dragLimitAreaLayout;
    this.ggulEjectLayout = ggulEjectLayout;
    this.ggulTutorialContainer = ggulTutorialContainer;
    this.propertyContainerLayout = propertyContainerLayout;
    this.unlockerCenterPointerView = unlockerCenterPointerView;
    this.unlockerContainerLayout = unlockerContainerLayout;
  }

  /**
   * Returns the view passed to bind, cast to RelativeLayout. When the binding comes from inflate,
   * this is the inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no layout params from a
   * parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LockScreenBuzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBuzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the inflater returns
    // the layout root itself and not the parent; bind then searches the right tree. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_lock_screen_zenvitec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means the returned fields refer to views already in the parent's
    // hierarchy when attaching was requested.
    return bind(root);
  }

  @NonNull
  public static LockScreenBuzzBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw below,
    // with id still holding the id that failed. For example, if drop_landing_zone_view is found
    // but drop_offerwall_zone_view is not, id equals R.id.drop_offerwall_zone_view at the break
    // and no later lookups run.
    missingId: {
      id = R.id.drop_landing_zone_view;
      // findChildViewById searches the children of rootView, so rootView must be a ViewGroup that
      // contains these views. The result is cast to the local's type on assignment, and a view of
      // the wrong class throws a ClassCastException.
      DropLandingZoneView landingZone = ViewBindings.findChildViewById(rootView, id);
      if (landingZone == null) {
        break missingId;
      }

      id = R.id.drop_offerwall_zone_view;
      DropOfferwallZoneView offerwallZone = ViewBindings.findChildViewById(rootView, id);
      if (offerwallZone == null) {
        break missingId;
      }

      id = R.id.drop_ticket_zone_view;
      DropADTicketZoneView ticketZone = ViewBindings.findChildViewById(rootView, id);
      if (ticketZone == null) {
        break missingId;
      }

      id = R.id.drop_unlock_zone_view;
      DropUnLockZoneView unlockZone = ViewBindings.findChildViewById(rootView, id);
      if (unlockZone == null) {
        break missingId;
      }

      // Each block repeats the same steps: set id, look it up, break on null. The id assignment
      // must stay before each lookup, or a missing view would be reported under the previous
      // block's id.
      id = R.id.image_lock_screen_ggul_eject_new;
      ImageView ggulEjectImage = ViewBindings.findChildViewById(rootView, id);
      if (ggulEjectImage == null) {
        break missingId;
      }

      id = R.id.iv_chance_close;
      ImageView chanceCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (chanceCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_chance_content;
      ImageView chanceContentImage = ViewBindings.findChildViewById(rootView, id);
      if (chanceContentImage == null) {
        break missingId;
      }

      id = R.id.iv_house_banner;
      ImageView houseBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (houseBannerImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_badge_offerwall;
      ImageView offerwallBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (offerwallBadgeImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_badge_ticket;
      ImageView ticketBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketBadgeImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_landing_ggul_offerwall;
      ImageView offerwallLandingGgulImage = ViewBindings.findChildViewById(rootView, id);
      if (offerwallLandingGgulImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_landing_ggul_ticket;
      ImageView ticketLandingGgulImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketLandingGgulImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_luck_today_shotcut;
      ImageView luckTodayShortcutImage = ViewBindings.findChildViewById(rootView, id);
      if (luckTodayShortcutImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_offerwall_dropzone_landing_ggul;
      ImageView offerwallDropzoneGgulImage = ViewBindings.findChildViewById(rootView, id);
      if (offerwallDropzoneGgulImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_property_ggul_balance;
      ImageView propertyGgulBalanceImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyGgulBalanceImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_property_zzal_balance;
      ImageView propertyZzalBalanceImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyZzalBalanceImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_ticket_dropzone_landing_ggul;
      ImageView ticketDropzoneGgulImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketDropzoneGgulImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_zzal_plus;
      ImageView zzalPlusImage = ViewBindings.findChildViewById(rootView, id);
      if (zzalPlusImage == null) {
        break missingId;
      }

      id = R.id.iv_tooltip_pointer;
      ImageView tooltipPointerImage = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointerImage == null) {
        break missingId;
      }

      id = R.id.ly_banner_bottom;
      FrameLayout bannerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomLayout == null) {
        break missingId;
      }

      id = R.id.ly_banner_bottom_default;
      FrameLayout bannerBottomDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomDefaultLayout == null) {
        break missingId;
      }

      id = R.id.ly_lock_screen_property;
      ConstraintLayout propertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyLayout == null) {
        break missingId;
      }

      id = R.id.ly_lock_screen_property_ggul_balance_aeea;
      RelativeLayout propertyGgulBalanceAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyGgulBalanceAreaLayout == null) {
        break missingId;
      }

      id = R.id.ly_lock_screen_property_zzal_balance_area;
      RelativeLayout propertyZzalBalanceAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyZzalBalanceAreaLayout == null) {
        break missingId;
      }

      id = R.id.lyMissionTooltipsContainer;
      RelativeLayout missionTooltipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionTooltipsContainer == null) {
        break missingId;
      }

      id = R.id.ly_tooltips_contents;
      RelativeLayout tooltipsContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContentsLayout == null) {
        break missingId;
      }

      id = R.id.ly_tooltips_contents_container;
      RelativeLayout tooltipsContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContentsContainer == null) {
        break missingId;
      }

      // The camel-case id is looked up like the others; only the id value matters, not its naming
      // style.
      id = R.id.sspBottomBannerAd;
      FrameLayout bottomBannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerAdLayout == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_property;
      TextView propertyText = ViewBindings.findChildViewById(rootView, id);
      if (propertyText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_property_ggul_balance;
      TextView propertyGgulBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (propertyGgulBalanceText == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_property_zzal_balance;
      TextView propertyZzalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (propertyZzalBalanceText == null) {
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

      id = R.id.tv_lock_screen_app_locked_toast;
      TextView appLockedToastText = ViewBindings.findChildViewById(rootView, id);
      if (appLockedToastText == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen_ggul_toast;
      TextView ggulToastText = ViewBindings.findChildViewById(rootView, id);
      if (ggulToastText == null) {
        break missingId;
      }

      // A custom view type again: the lookup fails with a ClassCastException, not a null, if the
      // layout holds another class here.
      id = R.id.unlocker_drag_view;
      UnLockerDragView unlockerDragView = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragView == null) {
        break missingId;
      }

      id = R.id.unlocker_drag_view_holder;
      ImageView unlockerDragViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragViewHolder == null) {
        break missingId;
      }

      id = R.id.view_ads_close;
      RelativeLayout adsCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsCloseLayout == null) {
        break missingId;
      }

      id = R.id.view_ads_content;
      FrameLayout adsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsContentLayout == null) {
        break missingId;
      }

      id = R.id.view_ads_place_holder;
      RelativeLayout adsPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsPlaceHolderLayout == null) {
        break missingId;
      }

      // Plain View lookups succeed for any view class, unlike the typed lookups above; only
      // absence makes them break.
      id = R.id.view_ads_position;
      View adsPositionView = ViewBindings.findChildViewById(rootView, id);
      if (adsPositionView == null) {
        break missingId;
      }

      id = R.id.view_chance_place_holder;
      RelativeLayout chancePlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (chancePlaceHolderLayout == null) {
        break missingId;
      }

      id = R.id.view_chance_position;
      View chancePositionView = ViewBindings.findChildViewById(rootView, id);
      if (chancePositionView == null) {
        break missingId;
      }

      id = R.id.view_drag_limit_area;
      RelativeLayout dragLimitAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLimitAreaLayout == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_ggul_eject_new;
      RelativeLayout ggulEjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggulEjectLayout == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_ggul_tutorial_container;
      RelativeLayout ggulTutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (ggulTutorialContainer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_property_container;
      RelativeLayout propertyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyContainerLayout == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_center_pointer;
      View unlockerCenterPointerView = ViewBindings.findChildViewById(rootView, id);
      if (unlockerCenterPointerView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 50 children were found.
      id = R.id.view_lock_screen_unlocker_container;
      RelativeLayout unlockerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockerContainerLayout == null) {
        break missingId;
      }

      // The cast makes bind require a RelativeLayout root; any other root class throws a
      // ClassCastException here, after all lookups have passed. The arguments follow the
      // constructor's parameter order.
      return new LockScreenBuzzBinding((RelativeLayout) rootView, landingZone, offerwallZone,
          ticketZone, unlockZone, ggulEjectImage, chanceCloseImage, chanceContentImage,
          houseBannerImage, offerwallBadgeImage, ticketBadgeImage, offerwallLandingGgulImage,
          ticketLandingGgulImage, luckTodayShortcutImage, offerwallDropzoneGgulImage,
          propertyGgulBalanceImage, propertyZzalBalanceImage, ticketDropzoneGgulImage, zzalPlusImage,
          tooltipPointerImage, bannerBottomLayout, bannerBottomDefaultLayout, propertyLayout,
          propertyGgulBalanceAreaLayout, propertyZzalBalanceAreaLayout, missionTooltipsContainer,
          tooltipsContentsLayout, tooltipsContentsContainer, bottomBannerAdLayout, dayText,
          propertyText, propertyGgulBalanceText, propertyZzalBalanceText, timeText, contentsText,
          appLockedToastText, ggulToastText, unlockerDragView, unlockerDragViewHolder,
          adsCloseLayout, adsContentLayout, adsPlaceHolderLayout, adsPositionView,
          chancePlaceHolderLayout, chancePositionView, dragLimitAreaLayout, ggulEjectLayout,
          ggulTutorialContainer, propertyContainerLayout, unlockerCenterPointerView,
          unlockerContainerLayout);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name for
    // the id, so the message names the exact missing view. It throws Resources.NotFoundException
    // instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers of inflate or bind see a missing
    // layout child as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
