/*
 * Holds the game portal's header, notice popup image, popup container, header wrapper and bottom
 * banner container, all taken from one LinearLayout root. The one-argument inflate delegates to
 * the three-argument form with no parent. That form inflates the layout, optionally attaches it,
 * and hands the root to bind. bind fetches the five required views in a fixed order and fails on
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class GamePortalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final ImageView gameNoticePopup;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final RelativeLayout lyGameNoticePopupContainer;

  @NonNull
  public final RelativeLayout lyHeaderview;

  private GamePortalBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView componentHeaderView, @NonNull ImageView gameNoticePopup,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull RelativeLayout lyGameNoticePopupContainer,
      @NonNull RelativeLayout lyHeaderview) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.gameNoticePopup = gameNoticePopup;
    this.igwaBottomBanner = igwaBottomBanner;
    this.lyGameNoticePopupContainer = lyGameNoticePopupContainer;
    this.lyHeaderview = lyHeaderview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePortalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent.
    // That keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_zzal_game_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePortalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the camelCase id componentHeaderView, while the gift detail binding uses
      // component_header_view. Renaming either id means editing the matching lookup.
      id = R.id.componentHeaderView;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.gameNoticePopup;
      ImageView gameNoticePopup = ViewBindings.findChildViewById(rootView, id);
      if (gameNoticePopup == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.lyGameNoticePopupContainer;
      RelativeLayout lyGameNoticePopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGameNoticePopupContainer == null) {
        break missingId;
      }

      id = R.id.ly_headerview;
      RelativeLayout lyHeaderview = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed. If the layout's
      // root element changes type, this throws ClassCastException, not the missing-view error.
      return new GamePortalBinding((LinearLayout) rootView, componentHeaderView, gameNoticePopup,
          igwaBottomBanner, lyGameNoticePopupContainer, lyHeaderview);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name so the exception names the view. For example, a missing gameNoticePopup reports a name
    // ending in id/gameNoticePopup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
