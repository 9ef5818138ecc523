package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/**
 * 웹 브라우저 Activity 레이아웃 (activity_webbrowser) 바인더 클래스<br>
 * Binder class of web browser activity layout (activity_webbrowser).
 */
public final class WebBrowserBinding implements ViewBinding {
  /* 이 뷰 바인딩이 연결된 루트 레이아웃 */
  /* Root layout to which this view binding is connected */
  @NonNull private final RelativeLayout rootView;

  /* 하단 배너 레이아웃 */
  /* Bottom banner layout */
  @NonNull public final RelativeLayout bottomBanner;

  /* 닫기 레이아웃 */
  /* Close layout */
  @NonNull public final RelativeLayout closeLayout;

  /* 드롭 메뉴 컨테이너 레이아웃 */
  /* Drop menu container layout */
  @NonNull public final LinearLayout dropMenuContainer;

  /* 드롭 메뉴 오버레이 레이아웃 */
  /* Drop menu overlay layout */
  @NonNull public final RelativeLayout dropMenuOverlay;

  /* 헤더 컨테이너 레이아웃 */
  /* Header container layout */
  @NonNull public final LinearLayout headerContainer;

  /* 헤더 구분선 view */
  /* Header line view */
  @NonNull public final View headerLine;

  /* 더보기 메뉴 레이아웃 */
  /* More menu layout */
  @NonNull public final RelativeLayout moreMenu;

  /* 로딩 표시 progress bar */
  /* Loading progress bar */
  @NonNull public final ProgressBar progressLoader;

  /* 메뉴 > 링크 복사 텍스트 */
  /* Menu > link copy text */
  @NonNull public final TextView linkCopyText;

  /* 메뉴 > 새 브라우저 텍스트 */
  /* Menu > new browser text */
  @NonNull public final TextView newBrowserText;

  /* 타이틀 텍스트 */
  /* Title text */
  @NonNull public final TextView titleText;

  /* 웹 브라우저 view */
  /* Web view */
  @NonNull public final WebView webContainer;

  /**
   * Private so that every instance comes from bind, which has already found each view; every
   * public field is therefore non-null.
   */
  private WebBrowserBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBanner,
      @NonNull RelativeLayout closeLayout,
      @NonNull LinearLayout dropMenuContainer,
      @NonNull RelativeLayout dropMenuOverlay,
      @NonNull LinearLayout headerContainer,
      @NonNull View headerLine,
      @NonNull RelativeLayout moreMenu,
      @NonNull ProgressBar progressLoader,
      @NonNull TextView linkCopyText,
      @NonNull TextView newBrowserText,
      @NonNull TextView titleText,
      @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.closeLayout = closeLayout;
    this.dropMenuContainer = dropMenuContainer;
    this.dropMenuOverlay = dropMenuOverlay;
    this.headerContainer = headerContainer;
    this.headerLine = headerLine;
    this.moreMenu = moreMenu;
    this.progressLoader = progressLoader;
    this.linkCopyText = linkCopyText;
    this.newBrowserText = newBrowserText;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the activity_webbrowser root. bind has already cast it to RelativeLayout.
    return rootView;
  }

  /** Inflate view binding object without a parent and bind children. */
  @NonNull
  public static WebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to. Passing false keeps the other overload from
    // calling addView on null.
    return inflate(inflater, null, false);
  }

  /** Inflate view binding object with {@code parent} as its parent, optionally attach it, and bind children. */
  @NonNull
  public static WebBrowserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, and bind gets
    // the right view. parent still supplies layout params. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_webbrowser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBrowserBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the first id not found and skips
    // every later lookup.
    int id;
    // Left with the id of the first missing child view
    missingId:
    {
      id = R.id.igwa_bottom_banner;
      // findChildViewById searches the descendants of rootView, never rootView itself. It returns
      // null when no descendant carries this id.
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.ly_close;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.ly_drop_menu_container;
      LinearLayout dropMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuContainer == null) {
        break missingId;
      }

      id = R.id.ly_drop_menu_overlay;
      RelativeLayout dropMenuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuOverlay == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ly_more_menu;
      RelativeLayout moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.tv_menu_link_copy;
      TextView linkCopyText = ViewBindings.findChildViewById(rootView, id);
      if (linkCopyText == null) {
        break missingId;
      }

      id = R.id.tv_menu_new_browser;
      TextView newBrowserText = ViewBindings.findChildViewById(rootView, id);
      if (newBrowserText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wv_container;
      WebView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new WebBrowserBinding((RelativeLayout) rootView, bottomBanner, closeLayout,
          dropMenuContainer, dropMenuOverlay, headerContainer, headerLine, moreMenu, progressLoader,
          linkCopyText, newBrowserText, titleText, webContainer);
    }
    // getResourceName gives the full "package:id/entry" form. For example, the message ends in
    // "id/wv_container" when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
