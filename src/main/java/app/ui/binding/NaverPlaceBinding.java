/*
 * Binds a screen built on a FrameLayout root. It holds a header with a title and close control, a
 * web view, a loading overlay, and a tutorial overlay with close and never-show controls. It also
 * holds a check button and the bottom banner container. inflate creates the layout and optionally
 * adds it to a parent, then bind resolves the eleven required children in alphabetical id order.
 * The binding is constructed only when all of them exist; otherwise bind throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class NaverPlaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCheck;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivNaverPlaceTutorialClose;

  @NonNull
  public final RelativeLayout lyClose;

  @NonNull
  public final LinearLayout lyHeaderContainer;

  /**
   * Typed as plain View, so any view class under ly_header_line binds without a cast failure. Only
   * its absence makes bind throw.
   */
  @NonNull
  public final View lyHeaderLine;

  @NonNull
  public final FrameLayout lyLoadingView;

  @NonNull
  public final FrameLayout lyNaverPlaceTutorial;

  @NonNull
  public final TextView tvNaverPlaceTutorialNeverShow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is exposed as it is. bind only locates it and sets nothing on it, so any
   * configuration falls to the code using the binding.
   */
  @NonNull
  public final WebView webviewMain;

  private NaverPlaceBinding(@NonNull FrameLayout rootView, @NonNull Button btCheck,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull ImageView ivNaverPlaceTutorialClose,
      @NonNull RelativeLayout lyClose, @NonNull LinearLayout lyHeaderContainer,
      @NonNull View lyHeaderLine, @NonNull FrameLayout lyLoadingView,
      @NonNull FrameLayout lyNaverPlaceTutorial, @NonNull TextView tvNaverPlaceTutorialNeverShow,
      @NonNull TextView tvTitle, @NonNull WebView webviewMain) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivNaverPlaceTutorialClose = ivNaverPlaceTutorialClose;
    this.lyClose = lyClose;
    this.lyHeaderContainer = lyHeaderContainer;
    this.lyHeaderLine = lyHeaderLine;
    this.lyLoadingView = lyLoadingView;
    this.lyNaverPlaceTutorial = lyNaverPlaceTutorial;
    this.tvNaverPlaceTutorialNeverShow = tvNaverPlaceTutorialNeverShow;
    this.tvTitle = tvTitle;
    this.webviewMain = webviewMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaverPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaverPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so inflate's return value is the layout root
    // and not the parent. bind therefore receives the view it expects to cast.
    View root = inflater.inflate(R.layout.activity_naver_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaverPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the throw below can name whichever one failed. A
      // layout lacking bt_check fails at this first step.
      id = R.id.bt_check;
      Button btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_naver_place_tutorial_close;
      ImageView ivNaverPlaceTutorialClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNaverPlaceTutorialClose == null) {
        break missingId;
      }

      id = R.id.ly_close;
      RelativeLayout lyClose = ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      LinearLayout lyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderLine == null) {
        break missingId;
      }

      // The loading and tutorial overlays must be FrameLayouts in the layout to match their field
      // types, or the assignment throws ClassCastException.
      id = R.id.ly_loading_view;
      FrameLayout lyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingView == null) {
        break missingId;
      }

      id = R.id.ly_naver_place_tutorial;
      FrameLayout lyNaverPlaceTutorial = ViewBindings.findChildViewById(rootView, id);
      if (lyNaverPlaceTutorial == null) {
        break missingId;
      }

      id = R.id.tv_naver_place_tutorial_never_show;
      TextView tvNaverPlaceTutorialNeverShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNaverPlaceTutorialNeverShow == null) {
        break missingId;
      }

      // tv_title also exists in other layouts. The search stays within this root, so those
      // bindings do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_main;
      // This is the last lookup in the chain. If every earlier view exists but webview_main does
      // not, the message names webview_main.
      WebView webviewMain = ViewBindings.findChildViewById(rootView, id);
      if (webviewMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException, not as the missing-view error.
      return new NaverPlaceBinding((FrameLayout) rootView, btCheck, igwaBottomBanner,
          ivNaverPlaceTutorialClose, lyClose, lyHeaderContainer, lyHeaderLine, lyLoadingView,
          lyNaverPlaceTutorial, tvNaverPlaceTutorialNeverShow, tvTitle, webviewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
