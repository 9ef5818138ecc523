/*
 * Typed view binding for the activity_oauth_webview layout. inflate builds the view tree, and bind
 * looks up six required children by ID and keeps them in public final fields, with the
 * RelativeLayout root returned by getRoot. The root passed to bind must be a RelativeLayout, or
 * the cast throws ClassCastException. Lookups run in a fixed order, and the first missing child
 * stops the search and raises NullPointerException naming that resource.
 */
package app.oauth.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.oauth.view.DownloadBanner;
import com.nhn.android.oauth.R;

public final class OAuthWebviewBinding implements ViewBinding {
    public final DownloadBanner downloadBanner;
    public final ProgressBar progressBar;
    private final RelativeLayout rootView;
    public final WebView webView;
    public final ImageView webviewEndKey;
    public final LinearLayout webviewNaviBar;
    public final LinearLayout wholeView;

    private OAuthWebviewBinding(RelativeLayout rootView, DownloadBanner downloadBanner, ProgressBar progressBar, WebView webView, ImageView webviewEndKey, LinearLayout webviewNaviBar, LinearLayout wholeView) {
        this.rootView = rootView;
        this.downloadBanner = downloadBanner;
        this.progressBar = progressBar;
        this.webView = webView;
        this.webviewEndKey = webviewEndKey;
        this.webviewNaviBar = webviewNaviBar;
        this.wholeView = wholeView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static OAuthWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, passing parent only so the inflater can use its layout params,
     * then adds the view by hand when attachToParent is true. parent may be null only when
     * attachToParent is false; otherwise addView throws NullPointerException.
     */
    public static OAuthWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_oauth_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before each lookup, so after a failed lookup it still holds the ID that was
     * missing. For example, if the WebView is absent, id equals R.id.webView and the message names
     * that resource.
     */
    public static OAuthWebviewBinding bind(View rootView) {
        int id = R.id.app_download_banner;
        DownloadBanner downloadBanner = (DownloadBanner) ViewBindings.findChildViewById(rootView, id);
        if (downloadBanner != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    id = R.id.webviewEndKey;
                    ImageView webviewEndKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (webviewEndKey != null) {
                        id = R.id.webviewNaviBar;
                        LinearLayout webviewNaviBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (webviewNaviBar != null) {
                            id = R.id.wholeView;
                            LinearLayout wholeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (wholeView != null) {
                                return new OAuthWebviewBinding((RelativeLayout) rootView, downloadBanner, progressBar, webView, webviewEndKey, webviewNaviBar, wholeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the int ID
        // into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
