/*
 * Sorts URLs that a WebView is about to load by their prefix and opens them in other apps.
 * getOverrideUrlType maps a URL to one of the type constants, and checkOverrideUrlType says which
 * types count as special. WebBrowserClient uses the type to start an external activity for each
 * link. setDefaultWebSettings applies one fixed WebView setup.
 */
package com.zalsatix.library.support.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

public class WebBrowserUtil {

    /**
     * Results of getOverrideUrlType; BASE covers empty input and any URL that matches no prefix.
     */
    public static final int BASE = 0;
    public static final int ZZAL = 1;
    public static final int INTENT = 2;
    public static final int MARKET = 3;
    public static final int PLAYSTORE = 4;
    public static final int MAILTO = 5;
    public static final int TEL = 6;


    /**
     * Enables JavaScript, including letting scripts open windows without a user gesture, and hides
     * the on-screen zoom buttons.
     */
    public static void setDefaultWebSettings(@NonNull WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setTextZoom(100); // Webview Font 사이즈조절 방지
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }


    /* 주소 형식 식별 */
    public static int getOverrideUrlType(String url) {
        // Null and empty input both give BASE, so callers need no null check.
        if (TextUtils.isEmpty(url)) {
            return BASE;
        }

        String val = url.toLowerCase().trim();
        if(val.startsWith("zzal://reward")) {
            return ZZAL;
        }
        if (val.startsWith("market://")) {
            return MARKET;
        }
        if (val.startsWith("intent:")) {
            return INTENT;
        }
        if(val.startsWith("https://play.google.com/store/apps/details?id=")) {
            return PLAYSTORE;
        }
        if(val.startsWith("mailto:")) {
            return MAILTO;
        }
        if(val.startsWith("tel:")) {
            return TEL;
        }

        return BASE;
    }

    public static boolean checkOverrideUrlType(String url) {
        int type = getOverrideUrlType(url);
        return checkOverrideUrlType(type);
    }

    /**
     * True for ZZAL, INTENT, MARKET, MAILTO and TEL; PLAYSTORE and BASE give false.
     */
    public static boolean checkOverrideUrlType(int type) {
        if (type == ZZAL
                || type == INTENT
                || type == MARKET
                || type == MAILTO
                || type == TEL) {
            return true;
        }
        return false;
    }

    /**
     * Sends every link a page tries to open to an external activity instead of loading it in the
     * WebView.
     */
    static public class WebBrowserClient extends WebViewClient {

        /**
         * Starts the activities and turns off their transition animation.
         */
        private final Activity mActivity;

        public WebBrowserClient(Activity activity) {
            mActivity = activity;
        }

        /**
         * Every path returns true, so the WebView never navigates by itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 특정 스킴 분기 처리

            int type = getOverrideUrlType(url);
            // Each case opens the raw URL with ACTION_VIEW, except INTENT, which is resolved
            // through the package it names.
            switch (type) {
                case ZZAL:
                case MARKET:
                case PLAYSTORE: {
                    try {
                        Uri intentUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(0, 0);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;

                case INTENT: {
                    Intent aIntent = null;
                    try {
                        // Parsed here only to read its target package.
                        aIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        // A non-null launch intent shows the package is installed; from here
                        // aIntent holds that launch intent or null.
                        aIntent = mActivity.getPackageManager().getLaunchIntentForPackage(aIntent.getPackage());
                        if (aIntent != null) {
                            // Parses the URI again and clears component and selector, so the
                            // system picks the target from the rest of the intent.
                            Intent bIintent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            bIintent.setComponent(null);
                            bIintent.setSelector(null);
                            mActivity.startActivity(bIintent);
                            mActivity.overridePendingTransition(0, 0);
                        } else {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            // No installed app: opens the store details page for the package named
                            // in the URI.
                            marketIntent.setData(Uri.parse("market://details?id="+Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getPackage()));
                            mActivity.startActivity(marketIntent);
                            mActivity.overridePendingTransition(0, 0);
                        }
                    } catch (ActivityNotFoundException e) {
                        // If the parsed intent could not be started but the app has a launch
                        // intent, the app opens at its start screen instead.
                        if (aIntent != null) {
                            mActivity.startActivity(aIntent);
                            mActivity.overridePendingTransition(0, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;

                // Every other URL, including web links, mailto and tel, goes to whichever app
                // handles it.
                default:
                    try {
                        Uri intentUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
            }
        }
    }
}
