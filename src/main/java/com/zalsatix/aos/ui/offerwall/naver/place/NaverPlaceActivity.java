/*
 * Runs a Naver Place offerwall task in a WebView: the landing page opens, the user saves the
 * place, then taps the check button. start passes the advertisement through the static
 * pendingEntity, and onCreate accepts only the MY_PLACE type. Checking is a chain of injected
 * fetch scripts whose text results come back through the naver_store bridge. First the saved
 * bookmarks are read, and if they mention placeId the talk-alarm status is fetched. When that
 * passes, submitAdvertise reports completion, broadcasts an offerwall refresh and closes the
 * screen after a dialog.
 */
package com.zalsatix.aos.ui.offerwall.naver.place;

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
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ZzimType;
import com.zalsatix.aos.biz.entity.domain.FriendValidation;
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
import app.ui.binding.NaverPlaceBinding;
import offerwall.AdditionalContents;
import paging.CustomToast;

public class NaverPlaceActivity extends AppBaseActivity implements View.OnClickListener {
    public static final String TAG = NaverPlaceActivity.class.getSimpleName();
    /**
     * Written by start just before the launch and read in onCreate. Being static, it holds only
     * while the process lives, which is why onCreate treats null as an error.
     */
    public static OfferwallAdvertiseResponse pendingEntity;

    private NaverPlaceBinding binding;
    /**
     * URL loaded into the WebView: the landing URL's text after its value= marker.
     */
    private String valueParam;
    private ZzimType zzimType = ZzimType.NONE;
    /**
     * Put into the alarm query and searched for in the bookmark response text.
     */
    private String placeId;

    private void checkAlarmStatus() {
        // POSTs a getPromotions GraphQL query for placeId with the page's cookies (credentials
        // include) and hands the raw response text to nativeAlarmResponse. placeId is concatenated
        // directly into the JSON string.
        final String script = "javascript:(function(){fetch('https://api.place.naver.com/graphql', {" +
                "  method: 'POST', credentials: 'include', headers: {'Content-Type': 'application/json'}," +
                " body: JSON.stringify([{ operationName:'getPromotions', variables: { channelId: \"" + placeId + "\" }," +
                " query:\"query getPromotions($channelId: String) { naverTalk { alarm(channelId: $channelId) { friendYn validation " +
                "__typename } __typename } }\" }]) }).then(res => Promise.resolve(res.text())).then(res => naver_store.nativeAlarmResponse(res))})();";
        // Posted to the WebView because this runs from nativeResponseSave on the JavaScript bridge
        // thread, not on the thread the WebView must be called from.
        binding.webviewMain.post(() -> loadScript(script));
    }

    /**
     * Starts the save check only; the result arrives later and asynchronously in
     * nativeResponseSave.
     */
    private void requestSaveCheck() {
        binding.webviewMain.post(this::loadBookmarkScript);
        // The logged text copies the script in loadBookmarkScript and is output only; nothing here
        // runs it.
        if (AppConfig.loggable) Log.i(TAG, TAG + " --> checkRequestSave -> javascript: javascript: (function() {\n" +
                "    fetch('https://api.place.naver.com/my/profile/graphql', {\n" +
                "        method: 'POST',\n" +
                "        credentials: 'include',\n" +
                "        headers: {\n" +
                "            'Content-Type': 'application/json'\n" +
                "        },\n" +
                "        body: JSON.stringify([{\n" +
                "            \"operationName\": \"SavedPlaceBookmarks\",\n" +
                "            \"variables\": {},\n" +
                "            \"query\": \"query SavedPlaceBookmarks {\\n  savedPlaceBookmarks {\\n    ... on SavedPlaceBookmarks_Succeed {\\n      bookmarkList {\\n        id\\n        place {\\n          id\\n          name\\n          }\\n        }\\n      }\\n    }\\n}\"" +
                "        }])\n" +
                "    }).then(res => Promise.resolve(res.text())).then(res => naver_store.nativeResponseSave(res))})();");
    }

    /**
     * Checks the landing URL, fills the header and tutorial overlay, then queues the page load.
     * Without a value= marker an error toast is shown and the screen closes before anything loads.
     */
    private void setupLanding() {
        String linkUrl = pendingEntity.additionalContents.landingUrl;
        if (TextUtils.isEmpty(linkUrl) || !linkUrl.contains("value=")) {
            CustomToast.makeText(this, R.string.warning_message_common_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.tvTitle.setText(pendingEntity.title);
        // Hidden for good once the user picks never-show in onClick, which clears this setting.
        binding.lyNaverPlaceTutorial.setVisibility(settings.isShowPlaceTutorial() ? View.VISIBLE : View.GONE);
        // The page to open follows the "value=" parameter of the landing URL.
        valueParam = linkUrl.substring(linkUrl.indexOf("value=") + 6);
        new Handler().post(this::loadLandingUrl);
    }

    /**
     * A javascript: URL runs inside the current page, so its fetch calls carry that page's origin
     * and cookies.
     */
    private void loadScript(String script) {
        binding.webviewMain.loadUrl(script);
    }

    /**
     * POSTs the SavedPlaceBookmarks query to the profile GraphQL endpoint with the user's cookies
     * and passes the raw response text to nativeResponseSave, which only looks for placeId in it.
     */
    private void loadBookmarkScript() {
        binding.webviewMain.loadUrl(
                "javascript: (function() {\n" +
                        "    fetch('https://api.place.naver.com/my/profile/graphql', {\n" +
                        "        method: 'POST',\n" +
                        "        credentials: 'include',\n" +
                        "        headers: {\n" +
                        "            'Content-Type': 'application/json'\n" +
                        "        },\n" +
                        "        body: JSON.stringify([{\n" +
                        "            \"operationName\": \"SavedPlaceBookmarks\",\n" +
                        "            \"variables\": {},\n" +
                        "            \"query\": \"query SavedPlaceBookmarks {\\n  savedPlaceBookmarks {\\n    ... on SavedPlaceBookmarks_Succeed {\\n      bookmarkList {\\n        id\\n        place {\\n          id\\n          name\\n          }\\n        }\\n      }\\n    }\\n}\"" +
                        "        }])\n" +
                        "    }).then(res => Promise.resolve(res.text())).then(res => naver_store.nativeResponseSave(res))})();");
    }

    private void loadLandingUrl() {
        binding.webviewMain.loadUrl(valueParam);
    }

    /**
     * Reports the finished task to the server while showing the progress dialog. It touches
     * dialogs, so the bridge methods reach it through runOnUiThread.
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
                        // The cast response is handed on, but handleSuccess never reads its
                        // contents.
                        handleSuccess((AdvertisingActionResponse) entity);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity response) {
                        // Callbacks that arrive after finishing began are dropped, so no dialog is
                        // shown on a closing window.
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            // With responseInspect set the failure goes to
                            // ErrorHelper.handleFailure; otherwise the offerwall list is refreshed
                            // and a message dialog is shown with its finish flag set to true.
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
                            // The refresh broadcast lets listeners reload the offerwall list; the
                            // screen closes only when the user dismisses the completion dialog.
                            IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                            DialogHelper.createMessageDialogWithCallback(activity, R.string.request_common_advertise_complete, () -> finishActivity()).show();
                        }
                    }

                    private void finishActivity() {
                        finish();
                    }
                });
    }

    /**
     * Shows the loading layout while a page loads and keeps the WebView invisible until it
     * finishes; URL handling stays at the defaults.
     */
    private class PlacePageClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.lyLoadingView.setVisibility(View.VISIBLE);
            binding.webviewMain.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.lyLoadingView.setVisibility(View.GONE);
            binding.webviewMain.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * JavaScript must be on for the injected fetch scripts and bridge callbacks. LOAD_NO_CACHE
     * asks the WebView not to use cached responses, and text zoom fixed at 100 ignores the system
     * font scale.
     */
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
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
     * Registered as naver_store. Its methods are called by page scripts on a background thread, so
     * any UI work is posted with runOnUiThread.
     */
    class StoreJsBridge {
        @JavascriptInterface
        public void nativeResponseSave(String resSaveData) {
            if (AppConfig.loggable)
                Log.i(TAG, TAG + " --> @InnerJavascriptInterface(nativeResponseSave) -> [ nvPlaceId: " + placeId + " / resSaveData: " + resSaveData + " ]");
            // A plain substring test: any occurrence of placeId in the text counts as saved, while
            // an empty response counts as not saved and shows the retry dialog.
            if (!TextUtils.isEmpty(resSaveData) && resSaveData.contains(placeId)) {
                checkAlarmStatus();
            } else {
                runOnUiThread(() -> DialogHelper.createMessageDialog(NaverPlaceActivity.this, R.string.warning_alert_need_save_like_alarm_config_retry).show());
            }
        }

        @JavascriptInterface
        public void nativeAlarmResponse(String alarmStatus) {
            if (AppConfig.loggable)
                Log.i(TAG, TAG + " --> @InnerJavascriptInterface(nativeAlarmResponse) -> responseResult -->   " + alarmStatus);
            // When validation is false the task is submitted without looking at friendYn; when it
            // is true, friendYn must also be true. Parse errors are printed and swallowed, so the
            // user sees nothing.
            try {
                FriendValidation friendValidation = JsonParser.parseAlarm(alarmStatus);
                if (friendValidation.validation) {
                    if (friendValidation.friendYn) {
                        runOnUiThread(NaverPlaceActivity.this::submitAdvertise);
                    } else if (!isFinishing()) {
                        runOnUiThread(() -> DialogHelper.createMessageDialog(NaverPlaceActivity.this, R.string.warning_alert_need_save_like_alarm_config_retry).show());
                    }
                } else {
                    runOnUiThread(NaverPlaceActivity.this::submitAdvertise);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Puts the advertisement in the static field rather than in Intent extras, so it must run
     * before the activity is created. The slide Pair holds the enter and exit animation resource
     * ids.
     */
    public static void start(Activity context, OfferwallAdvertiseResponse offerwallAdvertiseResponse) {
        pendingEntity = offerwallAdvertiseResponse;
        Intent intent = new Intent(context, NaverPlaceActivity.class);
        context.startActivity(intent);
        Pair enterAnimation = AppConfig.TransitionAnimations.slideEnterAnim;
        context.overridePendingTransition(((Integer) enterAnimation.first).intValue(), ((Integer) enterAnimation.second).intValue());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the screen only from the first page.
        if (binding.webviewMain.canGoBack()) binding.webviewMain.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.lyClose.getId()) {
            finish();
        } else if (viewId == binding.btCheck.getId()) {
            requestSaveCheck();
        } else if (viewId == binding.tvNaverPlaceTutorialNeverShow.getId()) {
            settings.setShowPlaceTutorial(false);
            AnimationHelper.fadeOut(binding.lyNaverPlaceTutorial);
        } else if (viewId == binding.ivNaverPlaceTutorialClose.getId()) {
            AnimationHelper.fadeOut(binding.lyNaverPlaceTutorial);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NaverPlaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when start was not used or the process was recreated; the screen closes with an
        // error rather than reading the missing entity.
        if (pendingEntity == null) {
            CustomToast.makeText(this, R.string.warning_message_common_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        configureWebView(binding.webviewMain);
        binding.webviewMain.setWebViewClient(new PlacePageClient());
        // Added before any page loads so the injected scripts can call naver_store.
        binding.webviewMain.addJavascriptInterface(new StoreJsBridge(), "naver_store");
        binding.btCheck.setOnClickListener(this);
        binding.lyClose.setOnClickListener(this);
        binding.tvNaverPlaceTutorialNeverShow.setOnClickListener(this);
        binding.ivNaverPlaceTutorialClose.setOnClickListener(this);
        AdditionalContents additionalContents = pendingEntity.additionalContents;
        placeId = additionalContents.nvMyPlaceID;
        zzimType = additionalContents.nvZZimType;
        // Only MY_PLACE campaigns are handled; any other type shows an unsupported notice and
        // closes.
        if (zzimType == ZzimType.MY_PLACE) {
            setupLanding();
        } else {
            CustomToast.makeText(this, R.string.warning_alert_not_supported_product, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
