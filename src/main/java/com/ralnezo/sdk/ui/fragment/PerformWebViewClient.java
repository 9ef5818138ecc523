/*
 * WebViewClient for GadPerformFragment that forwards page events to the fragment's script object
 * as call strings, with each URL quoted as a string literal. Page start shows progress, and page
 * finish hides it only when the script's onPageFinished returns null. The script may claim a URL
 * load; otherwise intent: URLs open in a matching app or their fallback URL.
 */
package com.ralnezo.sdk.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public final class PerformWebViewClient extends WebViewClient {
    public final GadPerformFragment fragment;

    public PerformWebViewClient(GadPerformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        fragment.script.run("onLoadResource(" + quote(url) + ")");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.script.run("onPageFinished(" + quote(url) + ")") == null) {
            fragment.hideProgress();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.showProgress();
        fragment.script.run("onPageStarted(" + quote(url) + ")");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // The script decides first. A null or non-Boolean result throws, is caught and logged,
            // and handling falls through to the intent check.
            if ((Boolean) fragment.script.run("shouldOverrideUrlLoading(" + quote(url) + ")")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // intent: links open a matching app, or the fallback URL when none is installed
        if(!TextUtils.isEmpty(url) && url.startsWith("intent")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if(intent != null) {
                    // The BROWSABLE category is added and the explicit component and selector are
                    // cleared, so only activities that accept browsable links can resolve the
                    // intent.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.stopLoading();
                    if(view.getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        fragment.startActivity(intent);
                    } else {
                        // With no matching app, the browser_fallback_url extra is loaded instead;
                        // in both cases the intent: URL itself is not loaded.
                        view.loadUrl(intent.getStringExtra("browser_fallback_url"));
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    private static String quote(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\' || c == '\'') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
