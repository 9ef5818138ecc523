/*
 * Runs a Naver smart store product wishlist (zzim) offerwall task in a WebView: the landing page
 * opens, the user marks the product, then taps the check button. start passes the advertisement
 * through the static pendingEntity, and onCreate accepts only the PRODUCT_ZZIM type. The check
 * injects a fetch of the keeps endpoint for productCode, whose response text returns through the
 * naver_store bridge and is parsed by JsonParser.parseWishStatus. A positive result leads to
 * submitAdvertise, which reports completion, broadcasts an offerwall refresh and closes after a
 * dialog. Page alert and confirm calls become native dialogs.
 */
package com.zalsatix.aos.ui.offerwall.naver.productzzim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ZzimType;
import com.zalsatix.aos.biz.entity.network.request.advertising.OfferwallActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingActionResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AdvertisingApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.IntentBroadcaster;
import app.core.JsonParser;
import app.error.ErrorHelper;
import app.ui.binding.NaverProductZzimBinding;
import offerwall.AdditionalContents;
import paging.CustomToast;

public class NaverProductZzimActivity extends AppBaseActivity implements View.OnClickListener {
    public static final String TAG = NaverProductZzimActivity.class.getSimpleName();
    /**
     * Written by start before the launch and read once in onCreate; null there means there is
     * nothing to show.
     */
    public static OfferwallAdvertiseResponse pendingEntity;
    private NaverProductZzimBinding binding;
    private String productCode;
    private String valueParam;
    private ZzimType zzimType = ZzimType.NONE;

    private void checkZzimStatus() {
        // GETs the product's keep state from the smart store with the page's cookies. productCode
        // is appended to the path as is, and the raw text goes to nativeResponseZZim.
        final String script = "javascript: (function() {\n    fetch('https://m.smartstore.naver.com/i/v1/keeps/products/" + productCode + "', {\n        method: 'GET',\n        credentials: 'include',\n        headers: {\n            'Content-Type': 'application/json'\n        }\n    }).then(res => Promise.resolve(res.text())).then(res => naver_store.nativeResponseZZim(res))})();";
        binding.webviewMain.post(() -> loadScript(script));
        if (AppConfig.loggable) Log.i(TAG, TAG + " --> checkRequestZZim -> javascript: " + script);
    }

    /**
     * Without a value= marker in the landing URL, an error toast is shown and the screen closes
     * before anything loads.
     */
    private void setupLanding() {
        String linkUrl = pendingEntity.additionalContents.landingUrl;
        if (TextUtils.isEmpty(linkUrl) || !linkUrl.contains("value=")) {
            CustomToast.makeText(this, R.string.warning_message_common_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.tvTitle.setText(pendingEntity.title);
        binding.lyNaverProductZzimTutorial.setVisibility(settings.isShowProductZzimTutorial() ? View.VISIBLE : View.GONE);
        // The page to open follows the "value=" parameter of the landing URL.
        valueParam = linkUrl.substring(linkUrl.indexOf("value=") + 6);
        new Handler().post(this::loadLandingUrl);
    }

    private void loadScript(String script) {
        binding.webviewMain.loadUrl(script);
    }

    private void loadLandingUrl() {
        binding.webviewMain.loadUrl(valueParam);
    }

    /**
     * Reports completion with the progress dialog shown. It must run on the UI thread, so the
     * bridge calls it through runOnUiThread.
     */
    private void submitAdvertise() {
        if (!isFinishing()) dialogHelper.show();
        String userKey = settings.getUserKey();
        String advertisingID = pendingEntity.advertiseID;
        String offerwallID = pendingEntity.offerwallID;
        AdvertisingApi.completeOfferwall(new OfferwallActionRequest(userKey, advertisingID, offerwallID, 1),
                new ConveyResponse() {
                    @Override
                    public void onSuccess(ConveyResponseEntity entity) {
                        handleSuccess((AdvertisingActionResponse) entity);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity response) {
                        // Late callbacks after finishing began are ignored, so no dialog is shown
                        // on a closing window.
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            // With responseInspect set, ErrorHelper decides; otherwise the list is
                            // refreshed and a message dialog is shown with its finish flag set to
                            // true.
                            if (response.responseInspect) {
                                ErrorHelper.handleFailure(activity, response);
                            } else {
                                IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                                ErrorHelper.showMessageDialogWithFinish(activity, response, true);
                            }
                        }
                    }

                    public void handleSuccess(AdvertisingActionResponse response) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            // The screen closes only when the completion dialog's callback runs.
                            IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                            DialogHelper.createMessageDialogWithCallback(activity, R.string.request_common_advertise_complete, () -> finishActivity()).show();
                        }
                    }

                    private void finishActivity() {
                        finish();
                    }
                });
    }

    private class ZzimPageClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The WebView stays invisible while the loading layout shows, until onPageFinished
            // swaps them back.
            binding.lyLoadingView.setVisibility(View.VISIBLE);
            binding.webviewMain.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (AppConfig.loggable) Log.e(AppConfig.APP_NAME_UPPER, "onPageFinished : " + url);
            binding.lyLoadingView.setVisibility(View.GONE);
            binding.webviewMain.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (AppConfig.loggable) {
                Log.i(TAG, TAG + " --> shouldOverrideUrlLoading -> url: " + request.getUrl());
                Log.i(TAG, TAG + " --> shouldOverrideUrlLoading -> url2: " + view.getUrl());
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Returning true from onJsAlert or onJsConfirm means the app answers the JsResult itself. The
     * page script waits until confirm or cancel is called, so each dialog path calls one of them.
     */
    class ZzimChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Posted to the main looper so the dialog is built on the UI thread.
            new Handler(getMainLooper()).post(() -> showAlert(message, result));
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            new Handler(getMainLooper()).post(() -> showConfirm(message, result));
            return true;
        }

        /**
         * onPositive calls cancel and onNegative calls confirm, so the page's confirm() returns
         * false or true to match.
         */
        private void showConfirm(String message, JsResult result) {
            DialogHelper.createTwoButtonTextDialog(NaverProductZzimActivity.this, message, new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {
                    result.cancel();
                }

                @Override
                public void onNegative() {
                    result.confirm();
                }
            }).show();
        }

        private void showAlert(String message, JsResult result) {
            // The dialog's callback confirms the alert, which lets the waiting page script
            // continue.
            DialogHelper.createTextDialog(NaverProductZzimActivity.this, message, result::confirm).show();
        }
    }

    /**
     * JavaScript is needed for the injected check script and bridge callbacks. LOAD_NO_CACHE asks
     * for fresh responses, and text zoom 100 ignores the system font scale.
     */
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(getFilesDir().getPath());
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Exposed as naver_store; page scripts call it on a background thread, so dialogs and the
     * submit step are posted with runOnUiThread.
     */
    class ZzimJsBridge {
        @JavascriptInterface
        public void nativeResponseZZim(String checkStatus) {
            if (AppConfig.loggable)
                Log.i(TAG, TAG + " --> @InnerJavascriptInterface(nativeResponseZZim) -> [ zzimID: " + productCode + " / resSaveData: " + checkStatus + " ]");
            try {
                // Only the zzim flag that parseWishStatus derives for productCode decides. Parse
                // exceptions are printed and swallowed, so no dialog appears.
                if (JsonParser.parseWishStatus(checkStatus, productCode).zzim) {
                    runOnUiThread(NaverProductZzimActivity.this::submitAdvertise);
                } else if (!isFinishing()) {
                    runOnUiThread(() -> DialogHelper.createMessageDialog(NaverProductZzimActivity.this, R.string.warning_alert_need_zzim_product).show());
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Stores the advertisement statically instead of in Intent extras, then applies the slide
     * transition, whose Pair holds the enter and exit animation ids.
     */
    public static void start(Activity context, OfferwallAdvertiseResponse offerwallAdvertiseResponse) {
        pendingEntity = offerwallAdvertiseResponse;
        Intent intent = new Intent(context, NaverProductZzimActivity.class);
        context.startActivity(intent);
        Pair enterAnimation = AppConfig.TransitionAnimations.slideEnterAnim;
        context.overridePendingTransition(((Integer) enterAnimation.first).intValue(), ((Integer) enterAnimation.second).intValue());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the screen only from the first
        // page.
        if (binding.webviewMain.canGoBack()) {
            binding.webviewMain.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.lyClose.getId()) {
            finish();
        } else if (viewId == binding.btCheck.getId()) {
            // Starts the keep check; the answer arrives asynchronously in nativeResponseZZim.
            checkZzimStatus();
        } else if (viewId == binding.tvNaverProductZzimTutorialNeverShow.getId()) {
            // Saving false keeps setupLanding from showing the tutorial again.
            settings.setShowProductZzimTutorial(false);
            AnimationHelper.fadeOut(binding.lyNaverProductZzimTutorial);
        } else if (viewId == binding.lyClose.getId()) {
            AnimationHelper.fadeOut(binding.lyNaverProductZzimTutorial);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NaverProductZzimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when start was not used or the process was recreated; the screen closes with an
        // error instead.
        if (pendingEntity == null) {
            CustomToast.makeText(this, R.string.warning_message_common_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        configureWebView(binding.webviewMain);
        binding.webviewMain.setWebViewClient(new ZzimPageClient());
        binding.webviewMain.setWebChromeClient(new ZzimChromeClient());
        // Added before any page loads so the injected script can reach naver_store.
        binding.webviewMain.addJavascriptInterface(new ZzimJsBridge(), "naver_store");
        binding.btCheck.setOnClickListener(this);
        binding.lyClose.setOnClickListener(this);
        binding.tvNaverProductZzimTutorialNeverShow.setOnClickListener(this);
        binding.lyClose.setOnClickListener(this);
        AdditionalContents additionalContents = pendingEntity.additionalContents;
        productCode = additionalContents.nvZZimProductCode;
        zzimType = additionalContents.nvZZimType;
        // Only PRODUCT_ZZIM campaigns are handled; other types show an unsupported notice and
        // close.
        if (zzimType == ZzimType.PRODUCT_ZZIM) {
            setupLanding();
        } else {
            CustomToast.makeText(this, R.string.warning_alert_not_supported_product, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
