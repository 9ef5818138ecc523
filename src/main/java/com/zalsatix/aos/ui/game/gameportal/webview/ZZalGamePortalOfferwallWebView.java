package com.zalsatix.aos.ui.game.gameportal.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.core.DialogHelper;

import prefs.AppPreferences;

public class ZZalGamePortalOfferwallWebView extends WebView {
	public static final String TAG = "ZZalGamePortalOfferwallWebView";
	
	/**
	 * Set only when the constructing context is an Activity; otherwise it stays null, and the
	 * link, error and dialog handlers that call it need it set.
	 */
	private Activity activity;
 	/**
 	 * Self-reference used by onKeyDown and releaseWebView; it is null until initSettings runs and
 	 * again after releaseWebView.
 	 */
 	private ZZalGamePortalOfferwallWebView webView;
	private AppPreferences helper;
	
	/**
	 * Holds all page, link and error handling. Both shouldOverrideUrlLoading overloads repeat the
	 * same checks, one for the older String callback and one for the WebResourceRequest callback,
	 * so a change to one must be copied to the other.
	 */
	abstract class BaseViewClient extends WebViewClient {
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			if (view != null) {				
				// Posting queues the relayout to run after this callback returns, not inside it.
				view.post(() -> view.requestLayout());
			}
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(AppConfig.loggable) {
				Log.i(AppConfig.appNameUpper, TAG + "-> MyWebViewClient -> shouldOverrideUrlLoading((SDK_INT < VERSION_CODES.N)) -> url: " + url);
			}
			
			// Checks use contains, so a command matches anywhere in the URL; close is tested
			// first, so a URL holding both close and an open command only finishes the Activity.
			if (url.contains("geniefun://close")) {
				activity.finish();
				return true;
			}
			
			if (url.contains("geniefun://webViewOpen?url=")) {
				String url1 = decodeUrl(url.replace("geniefun://webViewOpen?url=", ""));
				if (view != null && isWebUrl(url1)) {
					view.loadUrl(url1);
				}
				return true;
			}
			
			// The decoded target goes to another app through a browsable ACTION_VIEW intent; its
			// scheme is not checked, and a target that no app opens is dropped.
			if (url.contains("geniefun://browserOpen?url=")) {
				String url1 = url.replace("geniefun://browserOpen?url=", "");
				if (view != null) {
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(decodeUrl(url1)));
					in.addCategory(Intent.CATEGORY_BROWSABLE);
					try {
						activity.startActivity(in);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
			// False lets the WebView load every other URL itself.
			return false;
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();
			
			if(AppConfig.loggable) {
				Log.i(AppConfig.appNameUpper, TAG + "-> MyWebViewClient -> shouldOverrideUrlLoading((SDK_INT >= VERSION_CODES.N)) -> url: " + url);
			}
			
			if (url.contains("geniefun://close")) {
				activity.finish();
				return true;
			}
			
			if (url.contains("geniefun://webViewOpen?url=")) {
				String url1 = decodeUrl(url.replace("geniefun://webViewOpen?url=", ""));
				if (view != null && isWebUrl(url1)) {
					view.loadUrl(url1);
				}
				return true;
			}
			
			if (url.contains("geniefun://browserOpen?url=")) {
				String url1 = url.replace("geniefun://browserOpen?url=", "");
				if (view != null) {
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(decodeUrl(url1)));
					in.addCategory(Intent.CATEGORY_BROWSABLE);
					try {
						activity.startActivity(in);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
			return false;
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Only the listed codes show the dialog and any other code is ignored; the dialog's
			// callback finishes the Activity.
			switch (errorCode) {
				case WebViewClient.ERROR_CONNECT:
				case WebViewClient.ERROR_HOST_LOOKUP:
				case WebViewClient.ERROR_REDIRECT_LOOP:
				case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
				case WebViewClient.ERROR_FILE:
				case WebViewClient.ERROR_FILE_NOT_FOUND:
				case WebViewClient.ERROR_AUTHENTICATION:
				case WebViewClient.ERROR_TIMEOUT:
				case WebViewClient.ERROR_IO:
				case WebViewClient.ERROR_BAD_URL:
				case WebViewClient.ERROR_PROXY_AUTHENTICATION:
				case WebViewClient.ERROR_TOO_MANY_REQUESTS:
				case WebViewClient.ERROR_UNKNOWN:
				case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
				case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
					DialogHelper.createTextDialog(activity, activity.getString(R.string.warning_message_common_error), () -> {
						finishActivity();
					}).show();
					break;
			}
		}
		
		private void finishActivity() {
			activity.finish();
		}
	}
	
	/**
	 * Returning true from onJsAlert and onJsConfirm tells the WebView the app completes the
	 * JsResult, so the page's script waits until the dialog confirms or cancels it.
	 */
	class OfferwallChromeClient extends WebChromeClient {
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
		
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Posting to the Activity's main looper builds the dialog on the UI thread.
			new Handler(activity.getMainLooper()).post(() -> showAlert(message, result));
			return true;
		}
		
		private void showAlert(String message, JsResult result) {
			// result::confirm is handed over as the dialog's callback, which is the only way this
			// alert's result gets completed.
			DialogHelper.createTextDialog(activity, message, result::confirm).show();
		}
		
		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			new Handler(activity.getMainLooper()).post(() -> showConfirm(message, result));
			return true;
		}
		
		private void showConfirm(String message, JsResult result) {
			DialogHelper.createTwoButtonTextDialog(activity, message, new ChromeDialogCallback(result)).show();
		}
		
		private class ChromeDialogCallback implements DialogHelper.ChoiceCallback {
			JsResult result;
			
			public ChromeDialogCallback(JsResult jsResult) {
				result = jsResult;
			}
			
			@Override
			public void onPositive() {
				result.cancel();
			}
			
			@Override
			public void onNegative() {
				result.confirm();
			}
		}
		
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return super.onConsoleMessage(consoleMessage);
		}
		
		@Override
		public Bitmap getDefaultVideoPoster() {
			// A fully transparent 10x10 ARGB_8888 bitmap, 4 bytes per pixel so 400 bytes, serves
			// as the poster for videos that have none.
			return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		}
	}
	
	/**
	 * Adds nothing; it exists because BaseViewClient is abstract.
	 */
	private class OfferwallViewClient extends BaseViewClient {
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initSettings();
	}
	
	private void initSettings() {
		WebSettings setting = getSettings();
		setting.setDomStorageEnabled(true);
		setting.setJavaScriptEnabled(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		// Off: no new window is ever made, so a link or window.open meant for one loads in this view.
		setting.setSupportMultipleWindows(false);
		// Every load goes to the network instead of using cached responses.
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setting.setTextZoom(100);                 // 텍스트 사이즈 고정
		setting.setSupportZoom(false);        //확대,축소 기능 사용 안함
		setting.setDisplayZoomControls(false);     //안드로이드 내장 줌 표시 안함
		setting.setDefaultTextEncodingName("utf-8");
		// SINGLE_COLUMN layout is applied only up to API 26.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
			setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		setting.setLoadWithOverviewMode(true);
		
		setWebChromeClient(new OfferwallChromeClient());
		setWebViewClient(new OfferwallViewClient());
		
		webView = this;
		
		// Bottom padding is in pixels, so the space it leaves varies with screen density.
		setPadding(0, 0, 0, 300);

		helper = AppPreferences.getInstance(getContext());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through page history while any exists; otherwise false passes the key on.
		// Every other key also returns false without calling super, so WebView's own key handling
		// is skipped.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
	
	private String decodeUrl(String url) {
		String decode = null;
		try {
			decode = URLDecoder.decode(url, "UTF-8");
			decode = decode.replaceAll("\\s+", "");	// 공백 제거
			
			if(AppConfig.loggable) {
				Log.d(AppConfig.appNameUpper, TAG + "-> MyWebViewClient -> getURLDecode() -> decodeUrl: " + decode);
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return decode;
	}
	
	/**
	 * A scheme-less URL parses to a null scheme, so it returns false.
	 */
	private boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
	
	/**
	 * Blanks the page, clears the cache including disk files and destroys the view, then clears
	 * the self-reference so a second call does nothing; an exception along the way is only logged,
	 * and only when logging is on.
	 */
	public void releaseWebView() {
		if (webView != null) {
			try {
				webView.loadUrl("about:blank");
				webView.clearCache(true);
				webView.removeAllViews();
				webView.destroy();
				webView = null;
			} catch (Exception e) {
				if(AppConfig.loggable) {
					Log.e(AppConfig.appNameUpper, TAG + " -> Destroy -> Exception:" + e.getMessage());
				}
			}
		}
	}
	
	public ZZalGamePortalOfferwallWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, -1);
	}
	
	public ZZalGamePortalOfferwallWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		// With a non-Activity context the view is still built, but activity stays null.
		if(!(context instanceof Activity)) {
			return;
		}
		
		activity = (Activity)context;
	}
}
