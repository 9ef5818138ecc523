/*
 * A WebView for the game pages that, once inflated from layout, enables JavaScript and DOM
 * storage, turns off caching and zoom, and installs two clients. The URL client catches geniefun
 * links: close finishes the host activity, webViewOpen opens the offerwall screen with the decoded
 * target, and browserOpen hands it to an external app. Listed load errors show a dialog that
 * finishes the activity. The Chrome client answers page alert and confirm boxes through app
 * dialogs. The Activity from the constructor and the webView field set during setup are shared by
 * all of these paths.
 */
package com.zalsatix.aos.ui.game.genifun.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.game.genifun.ZZalGenifunOfferwallActivity;

import app.core.DialogHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import prefs.AppPreferences;

public class ZZalGeniefunGameWebView extends WebView {

    //region [ Var ]

    public static final String TAG = ZZalGeniefunGameWebView.class.getSimpleName();
    private Activity activity;
    private ZZalGeniefunGameWebView webView;
    private AppPreferences bridge;

    //endregion

    //region [ Constructor ]

    public ZZalGeniefunGameWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZZalGeniefunGameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only an Activity context sets activity; with any other context it stays null, and every
        // handler below that finishes it, starts from it or shows dialogs on it would throw a
        // NullPointerException.
        if (!(context instanceof Activity)) return;

        activity = (Activity) context;
    }

    //endregion

    //region [ Override ]

    @Override
    protected void onFinishInflate() {
        // Settings and clients are applied only here, so a view built in code rather than inflated
        // from XML gets none of them and its webView field stays null.
        super.onFinishInflate();
        configureSettings();
    }

    //endregion

    //region [ Method ]
    private String decodeUrl(String url) {
        String decodeUrl;

        try {
            decodeUrl = URLDecoder.decode(url, "UTF-8").replaceAll("\\s+", "");

            if (AppConfig.loggable)
                Log.d(AppConfig.appNameUpper, TAG + "-> MyWebViewClient -> getURLDecode() -> decodeUrl: " + decodeUrl);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            decodeUrl = null;
        }

        return decodeUrl;
    }

    /**
     * Works on the webView field, which configureSettings sets to this view. Blanking the page,
     * wiping memory and disk cache, removing children and destroying the view run in that order,
     * and nulling the field makes a second call do nothing. Any exception is logged when logging
     * is on and otherwise swallowed.
     */
    public void destroyWebView() {
        if (webView != null) {
            try {
                webView.loadUrl("about:blank");
                webView.clearCache(true);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Exception exception) {
                if (AppConfig.loggable)
                    Log.e(AppConfig.appNameUpper, TAG + " -> Destroy -> Exception:" + exception.getMessage());

            }
        }
    }

    //endregion

    //region [ Config ]

    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Off: no new window is ever made, so a link or window.open meant for one loads in this view.
        settings.setSupportMultipleWindows(false);
        // Every load fetches from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fixed 100 percent text zoom ignores the system font-size setting, so the game layout
        // stays unchanged.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Single-column layout is applied only on API 26 and below.
        if (Build.VERSION.SDK_INT <= 26) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        settings.setLoadWithOverviewMode(true);

        setWebChromeClient(new ChromeClient());

        // UrlInterceptingClient is abstract, so an empty anonymous subclass is made to install it.
        setWebViewClient(new UrlInterceptingClient() {
        });

        // Setting webView here is what lets destroyWebView and onKeyDown act; until this runs they
        // see null.
        webView = this;
        // Leaves 300 pixels of padding below the content.
        setPadding(0, 0, 0, 300);
        bridge = AppPreferences.getInstance(activity);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);

        int imetype = outAttrs.imeOptions;

        // When the focused field is numeric, the keyboard is hinted to open in numeric mode, and
        // any other field gets an English-mode hint; the connection itself is returned unchanged.
        boolean isNumeric =
                (outAttrs.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
        if (isNumeric)
            outAttrs.privateImeOptions = "defaultInputmode=numeric;";
        else
            outAttrs.privateImeOptions = "defaultInputmode=english;";

        return conn;
    }

    /**
     * Both shouldOverrideUrlLoading overloads apply the same rules in the same order: close first,
     * then webViewOpen, then browserOpen. Anything else returns false so the web view loads it
     * normally. Matching uses contains, so a marker anywhere in the URL counts.
     */
    abstract class UrlInterceptingClient extends WebViewClient {
        private void finishHostActivity() {
            ZZalGeniefunGameWebView.this.activity.finish();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {

            if (AppConfig.loggable)
                Log.i(AppConfig.appNameUpper, TAG + "-> MyWebViewClient -> shouldOverrideUrlLoading((SDK_INT < VERSION_CODES.N)) -> url: " + url);

            if (url.contains("geniefun://close")) {
                ZZalGeniefunGameWebView.this.activity.finish();
                return true;
            }

            if (url.contains("geniefun://webViewOpen?url=")) {
                url = url.replace("geniefun://webViewOpen?url=", "");

                // The screen opens only when a view is passed, but true is returned either way, so
                // the custom link is never loaded.
                if (view != null)
                    ZZalGenifunOfferwallActivity.startOfferwall(
                            ZZalGeniefunGameWebView.this.activity,
                            "",
                            decodeUrl(url));

                return true;
            }

            if (url.contains("geniefun://browserOpen?url=")) {
                url = url.replace("geniefun://browserOpen?url=", "");

                if (view != null) {
                    // The decoded address is handed to whatever app handles it; with no such app
                    // the exception is printed and the page stays as it is.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodeUrl(url)));
                    try {
                        ZZalGeniefunGameWebView.this.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            return false;
        }

        // Called on Nougat and above
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            final String requestURL = request.getUrl().toString();

            if (AppConfig.loggable)
                Log.i(AppConfig.appNameUpper, TAG + "-> MyWebViewClient -> shouldOverrideUrlLoading((SDK_INT >= VERSION_CODES.N)) -> url: " + requestURL);

            if (requestURL.contains("geniefun://close")) {
                ZZalGeniefunGameWebView.this.activity.finish();
                return true;
            }

            if (requestURL.contains("geniefun://webViewOpen?url=")) {
                final String url = requestURL.replace("geniefun://webViewOpen?url=", "");

                if (view != null)
                    ZZalGenifunOfferwallActivity.startOfferwall(
                            ZZalGeniefunGameWebView.this.activity,
                            "",
                            decodeUrl(url));

                return true;
            }

            if (requestURL.contains("geniefun://browserOpen?url=")) {
                final String url = requestURL.replace("geniefun://browserOpen?url=", "");

                if (view != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodeUrl(url)));
                    try {
                        ZZalGeniefunGameWebView.this.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (view != null) {
                // Posting requestLayout lets the view measure itself again after the page content
                // is in.
                view.post(view::requestLayout);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);

            // Each listed code, ERROR_UNKNOWN included, shows a common error dialog whose callback
            // finishes the host activity; codes not listed show nothing.
            switch (errorCode) {
                case ERROR_AUTHENTICATION: // user authentication failed on server
                case ERROR_BAD_URL: // malformed url
                case ERROR_CONNECT: // failed to connect to the server
                case ERROR_FAILED_SSL_HANDSHAKE: // failed to perform SSL handshake
                case ERROR_FILE: // generic file error
                case ERROR_FILE_NOT_FOUND: // file not found
                case ERROR_HOST_LOOKUP: // server or proxy hostname lookup failed
                case ERROR_IO: // failed to read or write to the server
                case ERROR_PROXY_AUTHENTICATION: // user authentication failed on proxy
                case ERROR_REDIRECT_LOOP: // too many redirects
                case ERROR_TIMEOUT: // connection timed out
                case ERROR_TOO_MANY_REQUESTS: // too many requests during this load
                case ERROR_UNSUPPORTED_AUTH_SCHEME: // unsupported authentication scheme
                case ERROR_UNSUPPORTED_SCHEME: // unsupported url scheme
                case ERROR_UNKNOWN: {
                    DialogHelper.createTextDialog(
                            ZZalGeniefunGameWebView.this.activity,
                            ZZalGeniefunGameWebView.this.activity.getString(R.string.warning_message_common_error),
                            this::finishHostActivity
                    ).show();
                }
            }
        }
    }

    class ChromeClient extends WebChromeClient {
        /**
         * The page's alert result is confirmed from the dialog callback, which releases the
         * waiting script.
         */
        private void showAlertDialog(String message, JsResult jsResult) {
            DialogHelper
                    .createTextDialog(
                            ZZalGeniefunGameWebView.this.activity,
                            message,
                            jsResult::confirm
                    ).show();
        }

        private void showConfirmDialog(String message, JsResult jsResult) {
            // The positive button cancels the script's confirm, so it sees false, and the negative
            // button confirms it, so it sees true.
            DialogHelper
                    .createTwoButtonTextDialog(
                            ZZalGeniefunGameWebView.this.activity,
                            message,
                            new DialogHelper.ChoiceCallback() {
                                @Override
                                public void onPositive() {
                                    jsResult.cancel();
                                }

                                @Override
                                public void onNegative() {
                                    jsResult.confirm();
                                }
                            }
                    ).show();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true tells the web view the alert is handled here; the dialog is posted to
            // the main looper, and the script waits until the result is confirmed.
            new Handler(ZZalGeniefunGameWebView.this.activity.getMainLooper()).post(
                    () -> showAlertDialog(message, result)
            );

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A blank 10 by 10 bitmap replaces the default video poster image.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Like onJsAlert, it claims the dialog and answers later through showConfirmDialog's
            // buttons.
            new Handler(ZZalGeniefunGameWebView.this.activity.getMainLooper()).post(
                    () -> showConfirmDialog(message, result)
            );

            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history steps back and consumes the key; any other key, or back with no
        // history, returns false without calling super, so the web view's own key handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    //endregion
}
