/*
 * Binds the activity_normal_ticket layout, rooted in a FrameLayout, to seventeen public fields
 * covering acquire and retry buttons, image views, loading and popup containers and tip texts.
 * Both inflate overloads end in bind. bind looks up sixteen children by ID in a fixed order, takes
 * the seventeenth field, container, straight from the root, and builds the binding only after
 * every lookup returns non-null. Any missing child ends bind with a NullPointerException that
 * names the first ID that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNormalTicketBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout object as the container field, because bind passes the root cast to
   * FrameLayout for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btNormalTicketAcquire;

  @NonNull
  public final Button btNormalTicketAcquireRetry;

  @NonNull
  public final FrameLayout igwaContentBottomBanner;

  @NonNull
  public final ImageView ivNormalTicketPiece;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final FrameLayout lyBannerBottomDefault;

  @NonNull
  public final LinearLayout lyLoadingContainer;

  @NonNull
  public final RelativeLayout lyNormalTicketAcquire;

  @NonNull
  public final RelativeLayout lyNormalTicketAcquireRetry;

  @NonNull
  public final RelativeLayout lyPopupAdsClose;

  @NonNull
  public final RelativeLayout lyPopupAdsContainer;

  @NonNull
  public final FrameLayout lyPopupAdsContent;

  /**
   * Not a child: it is the root view itself, so container and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvLoadingTips;

  @NonNull
  public final TextView tvNormalTicketAcquireTips;

  @NonNull
  public final TextView tvNormalTicketTips;

  /**
   * Typed as plain View, so any widget class under vw_popup_ads_content_position satisfies bind.
   */
  @NonNull
  public final View vwPopupAdsContentPosition;

  /**
   * Several neighbouring parameters share a type, such as the two Buttons, the two ImageViews and
   * the four RelativeLayouts. Swapping their order in bind's call would still compile while
   * binding the wrong views.
   */
  private ActivityNormalTicketBinding(@NonNull FrameLayout rootView,
      @NonNull Button btNormalTicketAcquire, @NonNull Button btNormalTicketAcquireRetry,
      @NonNull FrameLayout igwaContentBottomBanner, @NonNull ImageView ivNormalTicketPiece,
      @NonNull ImageView ivPageClose, @NonNull FrameLayout lyBannerBottomDefault,
      @NonNull LinearLayout lyLoadingContainer, @NonNull RelativeLayout lyNormalTicketAcquire,
      @NonNull RelativeLayout lyNormalTicketAcquireRetry, @NonNull RelativeLayout lyPopupAdsClose,
      @NonNull RelativeLayout lyPopupAdsContainer, @NonNull FrameLayout lyPopupAdsContent,
      @NonNull FrameLayout container, @NonNull TextView tvLoadingTips,
      @NonNull TextView tvNormalTicketAcquireTips, @NonNull TextView tvNormalTicketTips,
      @NonNull View vwPopupAdsContentPosition) {
    this.rootView = rootView;
    this.btNormalTicketAcquire = btNormalTicketAcquire;
    this.btNormalTicketAcquireRetry = btNormalTicketAcquireRetry;
    this.igwaContentBottomBanner = igwaContentBottomBanner;
    this.ivNormalTicketPiece = ivNormalTicketPiece;
    this.ivPageClose = ivPageClose;
    this.lyBannerBottomDefault = lyBannerBottomDefault;
    this.lyLoadingContainer = lyLoadingContainer;
    this.lyNormalTicketAcquire = lyNormalTicketAcquire;
    this.lyNormalTicketAcquireRetry = lyNormalTicketAcquireRetry;
    this.lyPopupAdsClose = lyPopupAdsClose;
    this.lyPopupAdsContainer = lyPopupAdsContainer;
    this.lyPopupAdsContent = lyPopupAdsContent;
    this.container = container;
    this.tvLoadingTips = tvLoadingTips;
    this.tvNormalTicketAcquireTips = tvNormalTicketAcquireTips;
    this.tvNormalTicketTips = tvNormalTicketTips;
    this.vwPopupAdsContentPosition = vwPopupAdsContentPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout_ attributes without LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated FrameLayout as the return value, which bind needs.
    // The parent, when present, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_normal_ticket, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in declaration order and each assigns id first. For example, if only
    // iv_page_close were absent, the first four lookups succeed and the fifth breaks with id equal
    // to R.id.iv_page_close. The remaining eleven lookups are skipped, so a second missing child
    // would not be reported.
    missingId: {
      id = R.id.bt_normal_ticket_acquire;
      // Each cast requires the view under the ID to be of the declared widget class; a mismatch
      // throws ClassCastException rather than reaching the break.
      Button btNormalTicketAcquire = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNormalTicketAcquire == null) {
        break missingId;
      }

      id = R.id.bt_normal_ticket_acquire_retry;
      Button btNormalTicketAcquireRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNormalTicketAcquireRetry == null) {
        break missingId;
      }

      id = R.id.igwa_content_bottom_banner;
      FrameLayout igwaContentBottomBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaContentBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_normal_ticket_piece;
      ImageView ivNormalTicketPiece = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalTicketPiece == null) {
        break missingId;
      }

      id = R.id.iv_page_close;
      ImageView ivPageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPageClose == null) {
        break missingId;
      }

      id = R.id.ly_banner_bottom_default;
      FrameLayout lyBannerBottomDefault = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBannerBottomDefault == null) {
        break missingId;
      }

      id = R.id.ly_loading_container;
      LinearLayout lyLoadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ly_normal_ticket_acquire;
      RelativeLayout lyNormalTicketAcquire = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNormalTicketAcquire == null) {
        break missingId;
      }

      id = R.id.ly_normal_ticket_acquire_retry;
      RelativeLayout lyNormalTicketAcquireRetry = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNormalTicketAcquireRetry == null) {
        break missingId;
      }

      id = R.id.ly_popup_ads_close;
      RelativeLayout lyPopupAdsClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyPopupAdsClose == null) {
        break missingId;
      }

      id = R.id.ly_popup_ads_container;
      RelativeLayout lyPopupAdsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyPopupAdsContainer == null) {
        break missingId;
      }

      id = R.id.ly_popup_ads_content;
      FrameLayout lyPopupAdsContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyPopupAdsContent == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this field can never trigger the break, and id
      // keeps the value R.id.ly_popup_ads_content.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_loading_tips;
      TextView tvLoadingTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      id = R.id.tv_normal_ticket_acquire_tips;
      TextView tvNormalTicketAcquireTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTicketAcquireTips == null) {
        break missingId;
      }

      id = R.id.tv_normal_ticket_tips;
      TextView tvNormalTicketTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTicketTips == null) {
        break missingId;
      }

      id = R.id.vw_popup_ads_content_position;
      // No cast is applied, so the null check is the only requirement on this child.
      View vwPopupAdsContentPosition = ViewBindings.findChildViewById(rootView, id);
      if (vwPopupAdsContentPosition == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time; a root element of another type would
      // already have failed on the container line.
      return new ActivityNormalTicketBinding((FrameLayout) rootView, btNormalTicketAcquire,
          btNormalTicketAcquireRetry, igwaContentBottomBanner, ivNormalTicketPiece, ivPageClose,
          lyBannerBottomDefault, lyLoadingContainer, lyNormalTicketAcquire,
          lyNormalTicketAcquireRetry, lyPopupAdsClose, lyPopupAdsContainer, lyPopupAdsContent,
          container, tvLoadingTips, tvNormalTicketAcquireTips, tvNormalTicketTips,
          vwPopupAdsContentPosition);
    }
    // Only a break reaches this line, since a full pass returns inside the labelled block.
    // getResourceName yields a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
