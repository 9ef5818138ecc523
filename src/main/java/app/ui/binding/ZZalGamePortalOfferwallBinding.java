/*
 * Binds the activity_zzal_game_portal_offerwall layout, rooted in a LinearLayout, to a HeaderView,
 * a bottom banner container, a LockScreenButton, two RelativeLayouts, a custom web view and a
 * nested AdTicketBinding. inflate inflates the layout and hands the root to bind. bind resolves
 * each child by id in order, wraps the ad-loading child in its own binding, and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.LockScreenButton;
import com.zalsatix.aos.ui.game.gameportal.webview.ZZalGamePortalOfferwallWebView;

public final class ZZalGamePortalOfferwallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  /**
   * Holds the binding produced for the ly_ad_loading child, not the child view itself.
   */
  @NonNull
  public final AdTicketBinding lyAdLoading;

  @NonNull
  public final LockScreenButton lyContentTopShowLockscreen;

  @NonNull
  public final RelativeLayout lyContentTopShowOfferwall;

  @NonNull
  public final RelativeLayout lyHeaderview;

  @NonNull
  public final ZZalGamePortalOfferwallWebView webview;

  private ZZalGamePortalOfferwallBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull AdTicketBinding lyAdLoading, @NonNull LockScreenButton lyContentTopShowLockscreen,
      @NonNull RelativeLayout lyContentTopShowOfferwall, @NonNull RelativeLayout lyHeaderview,
      @NonNull ZZalGamePortalOfferwallWebView webview) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.lyAdLoading = lyAdLoading;
    this.lyContentTopShowLockscreen = lyContentTopShowLockscreen;
    this.lyContentTopShowOfferwall = lyContentTopShowOfferwall;
    this.lyHeaderview = lyHeaderview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZalGamePortalOfferwallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZalGamePortalOfferwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value as the inflated root for bind; a given parent still
    // generates layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_zzal_game_portal_offerwall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZZalGamePortalOfferwallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps to the error path with id at the lookup that failed; if the lock-screen button
    // is missing, the header, banner and ad-loading view have already been found and the message
    // names ly_content_top_show_lockscreen.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.ly_ad_loading;
      // Found as plain View because it is not stored directly; only its wrapper binding is kept.
      View lyAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyAdLoading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // out of this method and the later ids are never checked.
      AdTicketBinding binding_lyAdLoading = AdTicketBinding.bind(lyAdLoading);

      id = R.id.ly_content_top_show_lockscreen;
      LockScreenButton lyContentTopShowLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (lyContentTopShowLockscreen == null) {
        break missingId;
      }

      id = R.id.ly_content_top_show_offerwall;
      RelativeLayout lyContentTopShowOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (lyContentTopShowOfferwall == null) {
        break missingId;
      }

      id = R.id.ly_headerview;
      RelativeLayout lyHeaderview = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderview == null) {
        break missingId;
      }

      id = R.id.webview;
      ZZalGamePortalOfferwallWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here, after every lookup has succeeded.
      return new ZZalGamePortalOfferwallBinding((LinearLayout) rootView, componentHeaderView,
          igwaBottomBanner, binding_lyAdLoading, lyContentTopShowLockscreen,
          lyContentTopShowOfferwall, lyHeaderview, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
