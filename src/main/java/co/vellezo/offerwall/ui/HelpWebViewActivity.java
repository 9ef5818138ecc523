/*
 * Shows a full-screen WebView page whose start address comes from the "url" intent extra, under a
 * custom toolbar titled from the "title" extra. onCreate builds the toolbar, configures the
 * WebView, registers a JsBridge as SharedWeb plus a PageClient and a file-chooser client, then
 * loads the start URL. PageClient keeps links with the start URL's scheme and host inside the
 * WebView and sends the rest to the system. A failed load shows a retry view built by reflection.
 * The filePathCallback field carries a pending file request from onShowFileChooser to
 * onActivityResult.
 */
package co.vellezo.offerwall.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.data.VellezoError;

import java.lang.reflect.Constructor;

import javax.net.ssl.SSLException;

import offerwall.ui.OfwLog;
import vellezo.offerwall.DeepLinkRouter;
import vellezo.offerwall.VellezoSdk;
import vellezo.offerwall.VellezoParams;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.ParticipateListener;

/**
 * Lint's warning is suppressed because onCreate turns JavaScript on for the page and the SharedWeb
 * bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HelpWebViewActivity extends AppCompatActivity {

    /**
     * Log tag used only by the bridge's helloWorld debug call.
     */
    private static final String Z = OfwLog.tagOf(HelpWebViewActivity.class);

    /**
     * Request code that onActivityResult matches to tell a file-chooser result apart from other
     * results.
     */
    private static final int FILE_SELECT_CODE = 1;

    /**
     * Created from the layout in onCreate; the close button, lifecycle callbacks and bridge calls
     * all assume it is non-null after that.
     */
    protected WebView webView = null;
    protected TextView titleLabel;

    /**
     * The retry view currently added to contentFrame, or null when none is shown; removeRetryView
     * clears it.
     */
    private RetryErrorView retryView;
    private FrameLayout contentFrame;
    private View rootView;
    /**
     * Fallback result for a successful chooser that returns no intent; onActivityResult parses it
     * into the single-element result array.
     */
    private String imageUri;
    /**
     * Pending callback from the page's file input; it is answered and cleared in onActivityResult,
     * or answered with null when a new request replaces it.
     */
    private ValueCallback filePathCallback;

    /**
     * Switches status and navigation bar icons to their dark variant for light bar backgrounds,
     * but only when the SDK config asks for it and the window exists.
     */
    private void setLightSystemBars() {
        if (!VellezoSdk.INSTANCE.getConfig().useLightSystemBars()) {
            return;
        }
        if (getWindow() == null) {
            return;
        }
        final WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and decor are built with the
        // no-action-bar theme that lets the Toolbar act as the action bar.
        setTheme(R.style.Vellezo_AppTheme_NoActionBar);

        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing puts content under the system bars, which is why setupInsets later
        // pads rootView by the bar insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_shared_web);
        rootView = findViewById(R.id.ao_help_web_root);
        contentFrame = (FrameLayout) findViewById(R.id.contentFrame);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            // The toolbar layout comes from SDK config and must contain btn_back, lbl_title and
            // btn_help, since each lookup below is used without a null check.
            View root = getLayoutInflater().inflate(VellezoSdk.getReadyInstance().getConfig().getToolbarLayout(), null);

            View closeButton = root.findViewById(R.id.btn_back);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loading is stopped before finish so a page still loading does not keep
                    // fetching while the activity closes.
                    webView.stopLoading();
                    finish();
                }
            });
            String title = getIntent().getStringExtra("title");
            titleLabel = root.findViewById(R.id.lbl_title);
            // A missing or empty "title" extra leaves the label's layout text; the page can still
            // change it later through the bridge's setTitle.
            if (title != null && !title.isEmpty()) {
                titleLabel.setText(title);
            }
            View right = root.findViewById(R.id.btn_help);
            right.setVisibility(View.GONE);

            actionBar.setCustomView(root, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));

            // After setCustomView the custom root sits inside the Toolbar; zeroing its content
            // insets and padding lets the custom view span the full width.
            Toolbar parent = (Toolbar) root.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.setPadding(0, 0, 0, 0);
        }

        webView = (WebView) findViewById(R.id.view_web);
        setupInsets();
        setLightSystemBars();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // This switch applies to every WebView in the process, not only this one, and follows the
        // SDK debug flag.
        WebView.setWebContentsDebuggingEnabled(OfwSdk.INSTANCE.isDebugEnabled());
        // Compatibility mode lets an HTTPS page load some HTTP subresources such as images instead
        // of blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes JsBridge to page scripts as window.SharedWeb; its methods run on a WebView
        // thread, so those touching views post to the UI thread.
        webView.addJavascriptInterface(new JsBridge(), "SharedWeb");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new PageClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A request still pending is answered with null first; otherwise the WebView would
                // wait forever on the replaced callback.
                if (HelpWebViewActivity.this.filePathCallback != null) {
                    HelpWebViewActivity.this.filePathCallback.onReceiveValue(null);
                }
                HelpWebViewActivity.this.filePathCallback = filePathCallback;
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                galleryIntent.setType("image/*");

                Intent[] intentArray = {};
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Returning true tells the WebView the request is handled here; the answer arrives
                // through onActivityResult under FILE_SELECT_CODE.
                startActivityForResult(chooserIntent, FILE_SELECT_CODE);
                return true;
            }
        });
        loadUrlFromIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (VellezoSdk.INSTANCE.getConfig().isWebViewTimerControlEnabled()) {
            // pauseTimers pauses JavaScript timers for all WebViews in the process, so it is only
            // done when the SDK config enables timer control, matched by resumeTimers in onResume.
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        if (VellezoSdk.INSTANCE.getConfig().isWebViewTimerControlEnabled()) {
            webView.resumeTimers();
        }

        try {
            // Calls the page's global onResume function on every resume; if the page defines none,
            // the script error stays inside the WebView.
            final String script = "javascript:onResume()";
            webView.loadUrl(script);
        } catch (Exception e) {
        }
    }

    /**
     * Routes navigation and tracks whether the current load failed, so onPageFinished knows
     * whether to reveal the page or keep the retry view.
     */
    private class PageClient extends WebViewClient {
        /**
         * Set true when a load starts and false on an error; onPageFinished, which can still
         * follow a failed load, reads it.
         */
        private boolean showPage = true;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same-origin links are loaded through loadUrl so setLoading runs; returning true
            // below stops the WebView from also loading the URL itself.
            if (isSameOrigin(url)) {
                loadUrl(url);
            } else {
                try {
                    // Links to another host or scheme open in whatever app handles ACTION_VIEW; if
                    // none does, the exception is dropped and the page stays put.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showPage = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                // Hides the page's loading state and shows the retry view; showPage is cleared so
                // the following onPageFinished does not remove the retry view.
                setLoading(false);
                showPage = false;
                showRetryView();
            } catch (Exception e) {
                OfwLog.log("error=%s", e.getMessage());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setLoading(false);
            if (showPage) {
                webView.setVisibility(View.VISIBLE);
                removeRetryView();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
            // The base implementation cancels the load; the error text is then only logged through
            // the caught SSLException.
            super.onReceivedSslError(view, handler, e);
            try {
                throw new SSLException(e.toString());
            } catch (Exception ex) {
                OfwLog.log("error=%s", ex.getMessage());
            }
        }
    }

    private VellezoParams getProfile() {
        return VellezoSdk.INSTANCE.getParams();
    }

    /**
     * Compares scheme and host, ignoring case, with the "url" extra. For example, a start URL with
     * scheme https and host h matches a link with HTTPS and H, while the same host over http does
     * not. Ports and paths are ignored, and a null start or link returns false, so that link opens
     * externally.
     */
    private boolean isSameOrigin(String url) {
        String start = getIntent().getStringExtra("url");
        if (start == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(start);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * Methods exposed to page JavaScript. Dialog and title work is posted with runOnUiThread
     * because bridge calls arrive off the UI thread.
     */
    private class JsBridge {
        @JavascriptInterface
        public void showAlert(final String msg) {
            HelpWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the SDK reports its context ready, a platform AlertDialog is used;
                    // otherwise a MessageDialog whose submit button only dismisses.
                    if (VellezoSdk.INSTANCE.isContextReady()) {
                        AlertDialog dialog = new AlertDialog.Builder(HelpWebViewActivity.this).create();
                        dialog.setMessage(msg);
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        showDialog(msg, null);
                    }
                }
            });
        }

        @JavascriptInterface
        public void showAlert(final String msg, final String action) {
            HelpWebViewActivity.this.runOnUiThread(() -> showConfirmDialog(action, msg));
        }

        private void evaluateAndDismiss(String action, DialogInterface dialog, int which) {
            evaluateScript(action);
            dialog.dismiss();
        }

        /**
         * Both paths route the button through evaluateAndDismiss; on the MessageDialog path the
         * wrapper in MessageDialog.Builder dismisses first and then calls this listener.
         */
        private void showConfirmDialog(String action, String msg) {
            DialogInterface.OnClickListener listener = (DialogInterface dialog, int which) -> evaluateAndDismiss(action, dialog, which);
            if (VellezoSdk.INSTANCE.isContextReady()) {
                AlertDialog dialog = new AlertDialog.Builder(HelpWebViewActivity.this).create();
                dialog.setMessage(msg);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "확인", listener);
                dialog.show();
            } else {
                showDialog(msg, listener);
            }
        }

        @JavascriptInterface
        public String participate(int id) {
            try {
                OfwLog.log("participate11 ");
                if (getProfile().getUid() == null) {
                    // getSettings() is not expected to return without a uid
                    VellezoSdk.INSTANCE.getSettings();
                    // Throwing null raises a NullPointerException that the catch below logs, so
                    // participation is skipped when no uid is set.
                    throw null;
                }
                VellezoSdk.INSTANCE.participate(id,
                        new ParticipateListener() {
                            @Override
                            public boolean shouldOpenUrl(String url) {
                                return true;
                            }

                            @Override
                            public void onError(VellezoError error) {
                                // SDK errors are shown in a MessageDialog with a plain dismiss
                                // button.
                                showDialog(error.getMessage(), null);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {

                            }
                        }
                );
            } catch (Exception e) {
                OfwLog.log("e=%s", e);
            }
            return null;
        }

        @JavascriptInterface
        public boolean close() {
            try {
                finish();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public boolean perform(String url) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = DeepLinkRouter.createIntent(HelpWebViewActivity.this, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public String getUid() {
            try {
                return getProfile().getUid();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public int getBirthYear() {
            try {
                return getProfile().getBirthYear();
            } catch (Exception e) {
                return 0;
            }
        }

        @JavascriptInterface
        public String getGender() {
            try {
                // A missing gender makes getValue throw, which returns null to the page.
                return getProfile().getGender().getValue();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public String getAdvertisingId() {
            try {
                return getProfile().getGoogleAdId();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public String getDeviceModel() {
            try {
                return getProfile().getDeviceModel();
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public void helloWorld() {
            OfwLog.debug(Z, "Hello World");
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // The label is null when the action bar was missing in onCreate, so the check skips
            // the update then.
            HelpWebViewActivity.this.runOnUiThread(() -> {
                if (titleLabel != null) {
                    titleLabel.setText(title);
                }
            });
        }
    }

    /**
     * Every navigation goes through here so setLoading(true) is paired with the setLoading(false)
     * in PageClient's finish and error callbacks.
     */
    private void loadUrl(final String url) {
        try {
            setLoading(true);
            webView.loadUrl(url);
        } catch (Exception e) {
        }
    }

    /**
     * Used for the first load and by the retry view, so a retry reloads the start URL, not the URL
     * that failed.
     */
    private void loadUrlFromIntent() {
        if (getIntent().hasExtra("url")) {
            loadUrl(getIntent().getStringExtra("url"));
        }
    }

    protected void removeRetryView() {
        if (retryView != null) {
            retryView.hide();
            retryView = null;
        }
    }

    public void setLoading(boolean show) {

    }

    /**
     * Shows a one-button MessageDialog; a null listener leaves the button's default behaviour of
     * only dismissing.
     */
    public void showDialog(String message, DialogInterface.OnClickListener listener) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setMessage(message)
                .setSubmitButton("확인", listener);
        builder.create().show();
    }

    /**
     * Any current retry view is removed first so at most one is in contentFrame. The view class
     * comes from the SDK and must have a constructor taking Context and extend RetryErrorView; if
     * lookup, construction or the cast fails, nothing is shown.
     */
    protected void showRetryView() {
        removeRetryView();
        RetryErrorView retry = null;
        try {
            Class<?> retryClass = VellezoSdk.INSTANCE.getNetworkErrorViewClass();
            Constructor<?> constructor = retryClass.getDeclaredConstructor(Context.class);
            retry = (RetryErrorView) constructor.newInstance(this);
        } catch (Exception e) {
        }
        if (retry == null) {
            return;
        }
        retry.setOnRetryListener(() -> loadUrlFromIntent());
        contentFrame.addView(retry);
        retryView = retry;
    }

    public void evaluateScript(final String action) {
        // Scripts run directly on the main thread; from any other thread the call is posted to the
        // WebView and re-enters this method on the UI thread.
        Looper current = Looper.myLooper();
        Looper main = Looper.getMainLooper();
        if (current == main) {
            webView.evaluateJavascript(action, null);
        } else {
            webView.post(() -> runScript(action));
        }
    }

    private void runScript(final String action) {
        evaluateScript(action);
    }

    private WindowInsetsCompat applyInsets(View v, WindowInsetsCompat windowInsets) {
        // Pads the root by the status and navigation bar insets that edge-to-edge drawing exposes.
        // Returning CONSUMED stops child views from applying the same insets again.
        Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        rootView.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    private void setupInsets() {
        // The listener is set on contentFrame but pads rootView, so both must be bound before this
        // runs in onCreate.
        ViewCompat.setOnApplyWindowInsetsListener(contentFrame, this::applyInsets);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result array is null when the user cancels or nothing is returned; either way the
        // callback is answered and cleared so the page's file input can be used again.
        if (requestCode == FILE_SELECT_CODE && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    if (imageUri != null) {
                        results = new Uri[]{Uri.parse(imageUri)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
