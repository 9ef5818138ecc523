/*
 * JavaScript calls arrive on a WebView background thread, so the methods that touch the fragment's
 * UI post their work to the root view's queue to run on the main thread.
 */
package com.ralnezo.sdk.ui.fragment;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.ralnezo.sdk.R;

/**
 * Methods exposed to the JavaScript of the page shown in {@link GadPerformFragment}.
 */
public final class JsBridge {
    public final GadPerformFragment fragment;
    public JsBridge(GadPerformFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setProgress(boolean inProgress) {
        fragment.binding.getRoot().post(() -> {
            if(inProgress) {
                fragment.showProgress();
            } else {
                fragment.hideProgress();
            }
        });
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setValid(String valid) {
        // The ad completes only if the string parses as true (case-insensitive) while the fragment
        // is resumed. Any other value, including null, shows the not-completed toast.
        if(Boolean.parseBoolean(valid) && fragment.isResumed()) {
            fragment.binding.getRoot().post(() -> fragment.completeAd());
        } else {
            Toast.makeText(fragment.requireContext(), R.string.gad_sdk_error_msg_ad_not_completed, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void recursiveScript(String script) {
        // Hands the script back to the fragment's script runner on the main thread.
        fragment.binding.getRoot().post(() -> fragment.script.run(script));
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void log(String message) {
    }
}
