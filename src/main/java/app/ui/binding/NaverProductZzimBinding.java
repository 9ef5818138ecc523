/*
 * Binds a layout rooted in a FrameLayout to eleven typed children: a WebView, a title text, a
 * close area, a header container and header line, a check button, a bottom banner container, a
 * loading frame, and a tutorial frame, close icon and text view. inflate inflates the layout and
 * passes its root to bind. bind resolves every child by id in a fixed order and throws
 * NullPointerException naming the first missing one, so no instance exists with a field unset.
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

public final class NaverProductZzimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCheck;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivNaverProductZzimTutorialClose;

  @NonNull
  public final RelativeLayout lyClose;

  @NonNull
  public final LinearLayout lyHeaderContainer;

  @NonNull
  public final View lyHeaderLine;

  @NonNull
  public final FrameLayout lyLoadingView;

  @NonNull
  public final FrameLayout lyNaverProductZzimTutorial;

  @NonNull
  public final TextView tvNaverProductZzimTutorialNeverShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webviewMain;

  /**
   * Private; bind is the only caller and passes each child only after its lookup has succeeded.
   */
  private NaverProductZzimBinding(@NonNull FrameLayout rootView, @NonNull Button btCheck,
      @NonNull RelativeLayout igwaBottomBanner,
      @NonNull ImageView ivNaverProductZzimTutorialClose, @NonNull RelativeLayout lyClose,
      @NonNull LinearLayout lyHeaderContainer, @NonNull View lyHeaderLine,
      @NonNull FrameLayout lyLoadingView, @NonNull FrameLayout lyNaverProductZzimTutorial,
      @NonNull TextView tvNaverProductZzimTutorialNeverShow, @NonNull TextView tvTitle,
      @NonNull WebView webviewMain) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivNaverProductZzimTutorialClose = ivNaverProductZzimTutorialClose;
    this.lyClose = lyClose;
    this.lyHeaderContainer = lyHeaderContainer;
    this.lyHeaderLine = lyHeaderLine;
    this.lyLoadingView = lyLoadingView;
    this.lyNaverProductZzimTutorial = lyNaverProductZzimTutorial;
    this.tvNaverProductZzimTutorialNeverShow = tvNaverProductZzimTutorialNeverShow;
    this.tvTitle = tvTitle;
    this.webviewMain = webviewMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaverProductZzimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaverProductZzimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // requires; a given parent still shapes layout params, and addView below needs it non-null
    // when attaching.
    View root = inflater.inflate(R.layout.activity_naver_product_zzim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaverProductZzimBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // On any break, id holds the id that was just searched and not found; if the title is missing,
    // nine lookups have already succeeded, the message names tv_title, and webview_main is never
    // searched.
    missingId: {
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

      id = R.id.iv_naver_product_zzim_tutorial_close;
      ImageView ivNaverProductZzimTutorialClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNaverProductZzimTutorialClose == null) {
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

      // Read as plain View, so any view class with this id satisfies the lookup.
      id = R.id.ly_header_line;
      View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderLine == null) {
        break missingId;
      }

      id = R.id.ly_loading_view;
      FrameLayout lyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingView == null) {
        break missingId;
      }

      id = R.id.ly_naver_product_zzim_tutorial;
      FrameLayout lyNaverProductZzimTutorial = ViewBindings.findChildViewById(rootView, id);
      if (lyNaverProductZzimTutorial == null) {
        break missingId;
      }

      id = R.id.tv_naver_product_zzim_tutorial_never_show;
      TextView tvNaverProductZzimTutorialNeverShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNaverProductZzimTutorialNeverShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The WebView is looked up last, so a missing WebView is reported only when every other
      // child exists.
      id = R.id.webview_main;
      WebView webviewMain = ViewBindings.findChildViewById(rootView, id);
      if (webviewMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; another root type throws
      // ClassCastException here, after all eleven lookups.
      return new NaverProductZzimBinding((FrameLayout) rootView, btCheck, igwaBottomBanner,
          ivNaverProductZzimTutorialClose, lyClose, lyHeaderContainer, lyHeaderLine, lyLoadingView,
          lyNaverProductZzimTutorial, tvNaverProductZzimTutorialNeverShow, tvTitle, webviewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
