/*
 * Shows JavaScript alert and confirm calls from the GadPerformFragment's web view as native
 * dialogs. Returning true tells the WebView that the dialog is handled here, so the page's script
 * waits until the JsResult is completed.
 */
package com.ralnezo.sdk.ui.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

public final class PerformChromeClient extends WebChromeClient {
    public final GadPerformFragment fragment;

    public PerformChromeClient(GadPerformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Both OK and dismissing the dialog confirm the alert, so the JsResult is completed either
        // way.
        new AlertDialog.Builder(fragment.requireActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setOnCancelListener(dialog -> result.confirm())
                .show();

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Cancel and dismissal report false to the page; only OK confirms.
        new AlertDialog.Builder(fragment.requireActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();

        return true;
    }
}
