/*
 * Hosts an in-app WebView browser for a URL passed in the "intent.param" extra, with a title bar,
 * a progress bar and a drop-down menu that opens the page in another app or copies its link.
 * onCreate reads and normalizes the URL, configures WebSettings, installs BrowserWebViewClient,
 * BrowserChromeClient and JsBridge, then loads the page. The two clients update the shared binding
 * views and the url field, send special link types to other apps through intents, and ask the user
 * about SSL errors and geolocation with dialogs. Fullscreen video is shown by laying a
 * FullscreenContainer over the window decor view, tracked by customView, customViewContainer and
 * customViewCallback until it is hidden or the activity is destroyed.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations.noTransition;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.core.DialogHelper;
import app.ui.binding.WebBrowserBinding;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.CommonUtils;
import com.zalsatix.library.support.util.WebBrowserUtil;
import paging.CustomToast;
import paging.MessageDialog;

/**
 * The activity is its own click listener, and onClick tells the toolbar and menu views apart by
 * view id.
 */
public class InWebBrowserActivity extends AppBaseActivity implements View.OnClickListener {

  /** UI binding instance for the in-app web browser screen. */
  private WebBrowserBinding binding;

  /** Current page URL. */
  String url;

  /** Orientation requested before the fullscreen view is shown, restored when it is hidden. */
  int originalOrientation;

  /** Reference to custom fullscreen view provided by WebChromeClient. */
  View customView;

  /** Container for full-screen custom view to overlay WebView. */
  FullscreenContainer customViewContainer;

  /** Callback to close the custom view when exiting fullscreen. */
  WebChromeClient.CustomViewCallback customViewCallback;

  /** Handler for posting work from the JavaScript interface to the main thread. */
  final Handler handler = new Handler();

  /**
   * Starts the in-app browser for the given URL.
   */
  public static void start(Activity act, String url) {
    Intent intent = new Intent(act,InWebBrowserActivity.class);
    intent.putExtra("intent.param",url);
    // If an instance of this browser already runs in the task, the activities above it are closed;
    // without FLAG_ACTIVITY_SINGLE_TOP that instance is also recreated with the new intent.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    act.startActivity(intent);

    // The pair holds the enter and exit animation resources. Overriding right after startActivity
    // replaces the default transition for this launch only.
    Pair<Integer, Integer> padding = AppConfig.TransitionAnimations.noTransition;
    act.overridePendingTransition(padding.first, padding.second);
  }

  /**
   * Transition used when finishing.
   */
  @Override
  public Pair getExitTransition() {
    return noTransition;
  }

  /**
   * Overrides back press to close the custom menu or navigate back in WebView.
   */
  @Override
  public void onBackPressed() {
    // An open drop-down menu takes priority: back closes it first, then steps back through WebView
    // history, and only when there is no history does the activity handle back normally.
    if (binding.dropMenuContainer.getVisibility() == View.VISIBLE) {
      binding.dropMenuOverlay.setVisibility(View.GONE);
      binding.dropMenuContainer.setVisibility(View.GONE);
    } else {
      if (binding.webContainer.canGoBack()) {
        binding.webContainer.goBack();
      } else {
        super.onBackPressed();
      }
    }
  }

  /**
   * Handles clicks on toolbar buttons and drop-down menu items.
   */
  @Override
  public void onClick(View view) {
    // The menu button and the dimming overlay both toggle the menu, so a tap outside the menu
    // closes it. dropMenuContainer is also registered but matches no branch, so taps on the menu
    // background do nothing.
    if (view.getId() == binding.moreMenu.getId()||view.getId() == binding.dropMenuOverlay.getId()) {
      if (binding.dropMenuContainer.getVisibility() == View.VISIBLE) {
        binding.dropMenuOverlay.setVisibility(View.GONE);
        binding.dropMenuContainer.setVisibility(View.GONE);
      } else {
        binding.dropMenuOverlay.setVisibility(View.VISIBLE);
        binding.dropMenuContainer.setVisibility(View.VISIBLE);
      }
    } else if (view.getId() == binding.closeLayout.getId()) {
      finish();
    } else if (view.getId() == binding.newBrowserText.getId()) {
      try {
        // Uses the url field, which onPageFinished keeps at the last unflagged page. The browser
        // finishes once the external viewer is started. If starting throws, the exception is only
        // logged and the browser stays open.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivityWithTransition(intent,noTransition);
        finish();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The menu is hidden whether or not the hand-off succeeded.
      binding.dropMenuOverlay.setVisibility(View.GONE);
      binding.dropMenuContainer.setVisibility(View.GONE);
    } else if (view.getId() == binding.linkCopyText.getId()) {
      try {
        // Copies the same stored url that the open-externally action uses, then confirms with a
        // short toast.
        CommonUtils.setCliipboardData(activity, url);
        CustomToast.makeText(activity, R.string.in_app_browser_link_copy_success, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
      binding.dropMenuOverlay.setVisibility(View.GONE);
      binding.dropMenuContainer.setVisibility(View.GONE);
    }
  }

  /**
   * WebView client to track loading events and intercept url loading.
   */
  private class BrowserWebViewClient extends WebViewClient {

    /**
     * Shows progress when page starts loading.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Load callbacks can still arrive while the activity is finishing, and this guard keeps them
      // from touching the views then.
      if (isFinishing()) {
        return;
      }

      binding.progressLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Hides progress and updates title/URL after page finishes.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      if (isFinishing()) {
        return;
      }

      binding.progressLoader.setVisibility(View.GONE);
      // URLs flagged by WebBrowserUtil.checkOverrideUrlType are not stored, so the menu's open and
      // copy actions keep the last unflagged page URL.
      if (!WebBrowserUtil.checkOverrideUrlType(url)) {
        InWebBrowserActivity.this.url = url;
      }
      // Falls back to the fixed "UnTitled" label when the page has no title; onReceivedTitle
      // applies the same rule.
      binding.titleText.setText(TextUtils.isEmpty(view.getTitle()) ? "UnTitled" : view.getTitle());
    }

    /**
     * Always resends form data.
     */
    @Override
    public void onFormResubmission(WebView view, final Message dontResend, final Message resend) {
      // Sending the resend message makes the WebView post the form again without asking the user;
      // dontResend is never sent.
      resend.sendToTarget();
    }

    /**
     * Opens special URL types outside the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // getOverrideUrlType turns the URL into a numeric type. When checkOverrideUrlType accepts
      // that type, the switch below passes the URL to another app and the WebView does not load
      // it.
      int i = WebBrowserUtil.getOverrideUrlType(url);
      if (WebBrowserUtil.checkOverrideUrlType(i)) {
        Intent intent = null;
        switch (i) {
          // Intent URI: launch the target app, or open its store page when not installed.
          case 2:
            try {
              // Parses an intent: URI, adds CATEGORY_BROWSABLE and clears the component and
              // selector, so the system resolves the target from the remaining fields.
              Intent parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
              parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
              parsedIntent.setComponent(null);
              parsedIntent.setSelector(null);
              // A null launch intent sends the user to the package's store details page instead of
              // the parsed intent.
              intent = getPackageManager().getLaunchIntentForPackage(parsedIntent.getPackage());
              if (intent != null) {
                startActivityWithTransition(parsedIntent,noTransition);
              } else {
                Intent targetIntent = new Intent(Intent.ACTION_VIEW);
                targetIntent.setData(Uri.parse("market://details?id=" + parsedIntent.getPackage()));
                startActivityWithTransition(targetIntent,noTransition);
              }
            } catch (ActivityNotFoundException e) {
              if (intent != null) {
                startActivityWithTransition(intent,noTransition);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;

          // Link that cannot be handled: show a notice.
          case 6:
            try {
              DialogHelper.createMessageDialog(activity, R.string.in_app_browser_no_service_tel_link).show();
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;

          // Mail link.
          case 5:
            intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url));
            startActivityWithTransition(intent,noTransition);
            break;

          default:
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityWithTransition(intent,noTransition);
            break;
        }
        // getOriginalUrl is null while the WebView has no loaded page, as when the very first URL
        // is passed to another app; the browser then closes rather than stay blank.
        if (binding.webContainer.getOriginalUrl() == null) {
          finish();
        }
        // Returning true tells the WebView not to load the URL itself.
        return true;
      } else if (url.startsWith("https://play.google.com/store/apps/details?id=")) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        InWebBrowserActivity.this.startActivity(intent);
        return true;
      } else {
        return super.shouldOverrideUrlLoading(view, url);
      }
    }

    /**
     * Handles SSL errors based on user consent.
     */
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
      // The dialog cannot be cancelled by back or an outside touch, so the SSL error stays pending
      // until a button is pressed. The deny button also runs onBackPressed, which closes the menu,
      // goes back in history or leaves the activity.
      if (activity.isFinishing()) {
        return;
      }

      try {
        final MessageDialog dialog = new MessageDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessageRes(R.string.in_app_browser_ssl_error_msg);
        dialog.setPositiveButton(R.string.button_text_allow, (dialogIn, which) -> {
          dialog.dismiss();
          handler.cancel();
        });
        dialog.setNegativeButton(R.string.button_text_deny, (dialogIn, which) -> {
          dialog.dismiss();
          handler.cancel();
          InWebBrowserActivity.this.onBackPressed();
        });
        dialog.show();
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
  }

  /**
   * WebChromeClient subclass to customize chrome-level events.
   */
  private class BrowserChromeClient extends WebChromeClient {

    /**
     * Updates progress bar based on current load progress.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // Progress is passed through unchanged (WebView reports 0 to 100). Visibility of the loader
      // is handled by onPageStarted and onPageFinished.
      if (isFinishing() || view == null) {
        return;
      }

      try {
        binding.progressLoader.setProgress(newProgress);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Updates title bar with page title.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      binding.titleText.setText(TextUtils.isEmpty(title) ? "UnTitled" : title);
    }

    /**
     * Shows fullscreen custom view (video etc.).
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      // Only one custom view is shown at a time; a second request is refused at once by reporting
      // it as hidden.
      if (customView != null) {
        callback.onCustomViewHidden();
        return;
      }

      // The container goes into the decor view, above the whole activity layout, and its touch
      // handling keeps taps from reaching the WebView underneath.
      FrameLayout decor = (FrameLayout)getWindow().getDecorView();
      customViewContainer = new FullscreenContainer(InWebBrowserActivity.this.activity);
      customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT);
      decor.addView(customViewContainer, ViewGroup.LayoutParams.MATCH_PARENT);

      InWebBrowserActivity.this.customView = view;
      InWebBrowserActivity.this.customViewCallback = callback;
      // The current orientation request is saved so onHideCustomView can restore it, then
      // fullscreen is forced to landscape.
      originalOrientation = getRequestedOrientation();
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Hides custom fullscreen view and restores orientation.
     */
    @Override
    public void onHideCustomView() {
      // Hide requests with nothing shown are ignored. The container is removed and the fields
      // cleared before the callback is told, then the saved orientation is restored.
      if (customView == null) {
        return;
      }
      FrameLayout decor = (FrameLayout)getWindow().getDecorView();
      decor.removeView(customViewContainer);
      customView = null;
      customViewContainer = null;
      customViewCallback.onCustomViewHidden();
      setRequestedOrientation(originalOrientation);
    }

    /**
     * 위치 권한 허가/요청.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback gc) {
      // In gc.invoke(origin, allow, false) the last argument means the choice is not retained, so
      // the prompt can appear again for the same origin.
      if (activity.isFinishing()) {
        return;
      }

      try {
        final MessageDialog dialog = new MessageDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessageRes(R.string.in_app_browser_gps_access_desc);
        dialog.setPositiveButton(R.string.button_text_allow, (dialogIn, which) -> {
          gc.invoke(origin,true,false);
          dialog.dismiss();
        });
        dialog.setNegativeButton(R.string.button_text_deny, (dialogIn, which) -> {
          gc.invoke(origin,false,false);
          dialog.dismiss();
        });
        dialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onCloseWindow(WebView view) {
      super.onCloseWindow(view);
    }
  }

  /**
   * JavaScript interface exposing 'close' to web, controlling UI closure.
   */
  private class JsBridge {

    /**
     * Close this activity from web context (unless it is already finishing).
     */
    @JavascriptInterface
    public void close() {
      // JavaScript interface methods run on a WebView background thread, so finish() is posted to
      // the handler created on the main thread. The isFinishing check keeps repeated calls from
      // finishing twice.
      handler.post(() -> {
        if (!isFinishing()) {
          finish();
        }
      });
    }
  }

  /**
   * Activity lifecycle: onCreate.
   * Sets up click listeners and the WebView, then loads the URL.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = WebBrowserBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.moreMenu.setOnClickListener(this);
    binding.closeLayout.setOnClickListener(this);
    binding.dropMenuOverlay.setOnClickListener(this);
    binding.dropMenuContainer.setOnClickListener(this);
    binding.newBrowserText.setOnClickListener(this);
    binding.linkCopyText.setOnClickListener(this);

    Intent intent = getIntent();
    if(intent != null && intent.hasExtra("intent.param")){
      url = getIntent().getStringExtra("intent.param");
    }

    if (TextUtils.isEmpty(url)||TextUtils.isEmpty(url.trim())) {
      DialogHelper.createMessageDialog(activity, R.string.in_app_browser_invalid_url, this::finish).show();
      return;

    } else if(!url.startsWith("http")) {
      url = "http://" + url;
    }

    WebSettings setting = binding.webContainer.getSettings();

    // JavaScript must stay enabled for JsBridge to be reachable. The geolocation database lives in
    // the app's files directory, and built-in zoom is on with the on-screen zoom buttons hidden.
    setting.setJavaScriptEnabled(true);
    setting.setUseWideViewPort(true);
    setting.setLoadWithOverviewMode(true);
    setting.setSupportZoom(true);
    setting.setBuiltInZoomControls(true);
    setting.setJavaScriptCanOpenWindowsAutomatically(true);
    setting.setDomStorageEnabled(true);
    setting.setSupportMultipleWindows(true);
    setting.setGeolocationEnabled(true);
    setting.setGeolocationDatabasePath(getFilesDir().getPath());
    setting.setCacheMode(WebSettings.LOAD_NO_CACHE); //캐시를 사용하지 않도록 설정
    setting.setDatabaseEnabled(true);
    setting.setDisplayZoomControls(false);

    binding.webContainer.setWebChromeClient(new BrowserChromeClient());
    binding.webContainer.setWebViewClient(new BrowserWebViewClient());

    // Page scripts see JsBridge as the global object ZZALApp, so a page can call ZZALApp.close()
    // to close this browser.
    binding.webContainer.addJavascriptInterface(new JsBridge(), "ZZALApp");

    binding.webContainer.loadUrl(url);
  }

  /**
   * Activity lifecycle: onDestroy.
   * Cleans up fullscreen container and destroys WebView instance safely.
   */
  @Override
  protected void onDestroy() {
    // A fullscreen view still showing is torn down as in onHideCustomView, except that the
    // orientation is not restored because the activity is going away.
    if (customView != null) {
      FrameLayout decor = (FrameLayout)getWindow().getDecorView();
      decor.removeView(customViewContainer);
      customView = null;
      customViewContainer = null;
      customViewCallback.onCustomViewHidden();
    }

    // about:blank replaces the current page before the cache (including disk files) is cleared.
    // destroy comes last because the WebView cannot be used after it.
    binding.webContainer.loadUrl("about:blank");
    binding.webContainer.clearCache(true);
    binding.webContainer.removeAllViews();
    binding.webContainer.destroy();
    super.onDestroy();
  }

  /**
   * Activity lifecycle: onPause.
   */
  @Override
  protected void onPause() {
    super.onPause();
  }

  /**
   * Activity lifecycle: onResume.
   */
  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * FullscreenContainer: simple FrameLayout that captures touches for fullscreen mode.
   */
  static class FullscreenContainer extends FrameLayout {

    /**
     * Constructor.
     * Sets black background for fullscreen video.
     */
    public FullscreenContainer(Context context) {
      super(context);
      // A black background fills the area the fullscreen video does not cover.
      setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Intercept all touches to prevent passing them to WebView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
      // Consuming every touch stops taps from falling through to views under the overlay. Child
      // views such as the video still receive their touches first.
      return true;
    }
  }
}
