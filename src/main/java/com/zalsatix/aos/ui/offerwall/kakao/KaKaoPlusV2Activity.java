/*
 * Shows an advertised chat channel page in a WebView and rewards the user once the page reports
 * that they have added the channel as a friend. start puts the ad in a static field before
 * launching. onCreate reads that field, builds the channel URL from a remote-config format and the
 * ad's ID, and loads the page only after the advertising ID fetch succeeds. When a page on the
 * channel or check host finishes loading, requestCheckChannel injects script that fetches the
 * check URL and passes the response body to the KKPF bridge, which sets isFriend. The check button
 * then reports action 1 to the server, or asks the user to add the friend first.
 */
package com.zalsatix.aos.ui.offerwall.kakao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.domain.FriendInfo;
import com.zalsatix.aos.biz.entity.network.request.advertising.OfferwallActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingActionResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AdvertisingApi;
import app.core.AdIdHelper;
import app.core.DialogHelper;
import app.core.IntentBroadcaster;
import app.core.ProfileParser;
import app.core.RemoteConfigLoader;
import app.ui.binding.KakaoBinding;
import app.error.ErrorHelper;
import config.KakaoChannelConfig;

public class KaKaoPlusV2Activity extends AppBaseActivity implements View.OnClickListener {

    private static final String logTag = "KaKaoPlusV2Activity";

    /**
     * Stores the ad in the static field that onCreate reads, so it must run before the activity is
     * created; a later call replaces the ad for any instance created after it.
     */
    public static void start(Activity activity, OfferwallAdvertiseResponse advertisement) {
        KaKaoPlusV2Activity.advertisement = advertisement;
        activity.startActivity(new Intent(activity, KaKaoPlusV2Activity.class));
        Pair<Integer, Integer> pair = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(pair.first, pair.second);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * Shared by all instances; when it is null, onCreate shows the warning dialog and never loads
     * a page.
     */
    private static OfferwallAdvertiseResponse advertisement;

    private String kakaoTalkId;
    private String channelUrl;
    /**
     * Volatile because the WebView client writes it on the UI thread and the JavaScript bridge
     * reads it on another thread.
     */
    private volatile String pageHost;

    /**
     * Only the bridge sets this, after parsing a check response; it stays false if no check ran or
     * parsing threw.
     */
    private boolean isFriend = false;
    private KakaoChannelConfig kakaoFriendSettings;

    private KakaoBinding binding;

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // A confirmed friend gets the completion report, posted so it runs after this click
        // returns; otherwise the add-friend reminder is shown again.
        if (id == binding.btCheckIsFriend.getId()) {
            if (isFriend) {
                new Handler().post(this::showAdvertiseCompleteAlert);
            } else {
                DialogHelper.createMessageDialog(this, R.string.kakao_friend_add_alert).show();
            }
        } else if (id == binding.lyClose.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KakaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lyClose.setOnClickListener(this);
        binding.btCheckIsFriend.setOnClickListener(this);
        binding.webview.setWebViewClient(new KaKaoWebViewClient());
        binding.webview.setWebChromeClient(new KaKaoProgressChromeClient());
        // Exposes KaKaoJsBridge to page script as window.KKPF, which the script built in
        // requestCheckChannel calls.
        binding.webview.addJavascriptInterface(new KaKaoJsBridge(), "KKPF");
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setUserAgentString("user-agent-string");

        // Both early returns happen before channelUrl and kakaoFriendSettings are set, so
        // isChannelHost stays false and no channel check can run; the warning dialog closes the
        // screen when dismissed.
        if (advertisement == null) {
            reportAdvertise(999, getString(R.string.del_warning_alert_advertise));
            return;
        }
        if (TextUtils.isEmpty(advertisement.additionalContents.kakaotalkID)) {
            reportAdvertise(999, getString(R.string.del_warning_alert_advertise));
            return;
        }
        binding.tvTitle.setText(advertisement.title);
        kakaoTalkId = advertisement.additionalContents.kakaotalkID;
        kakaoFriendSettings = RemoteConfigLoader.getServiceRemoteConfig().kakaoFriend;
        // baseUrl is a format string with one placeholder for the ID, so a format ending in "/%s"
        // with ID "abc" gives a URL ending in "/abc".
        channelUrl = String.format(kakaoFriendSettings.baseUrl, kakaoTalkId);
        showFriendAddAlert();

        // The advertising ID value is not used here; a successful fetch only gates the page load,
        // which is skipped if the activity is finishing. A failed fetch shows a network error
        // dialog that finishes the activity.
        new AdIdHelper(this, true).fetchAdId(new AdIdHelper.AdIdCallback() {
            @Override
            public void onSuccess(String advertisingId) {
                if (!KaKaoPlusV2Activity.this.isFinishing()) {
                    binding.webview.loadUrl(channelUrl);
                }
            }

            @Override
            public void onFailure() {
                DialogHelper.createTextDialog(
                        KaKaoPlusV2Activity.this.activity,
                        getString(R.string.error_api_message_network),
                        this::finishActivity
                ).show();
            }

            private void finishActivity() {
                KaKaoPlusV2Activity.this.activity.finish();
            }
        });
    }

    private void showAdvertiseCompleteAlert() {
        reportAdvertise(1, getString(R.string.kakao_friend_add_alert_advertise_complete));
    }

    private void loadUrl(String url) {
        binding.webview.loadUrl(url);
    }

    private void closeActivity() {
        activity.finish();
    }

    /**
     * Returns null for a null or empty URL; otherwise the host that Uri parses, which may also be
     * null for a URL without a host.
     */
    private static String hostOf(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    /**
     * Compares the host ignoring case against both the channel URL host and the host of the check
     * URL built from addChannelUrl. Any null input or missing setting gives false, so a page host
     * that differs from the channel host only in letter case still matches.
     */
    private boolean isChannelHost(String host) {
        if (host == null || channelUrl == null || kakaoFriendSettings == null)
            return false;
        String channelHost = hostOf(channelUrl);
        String checkHost = hostOf(String.format(kakaoFriendSettings.addChannelUrl, kakaoTalkId));
        return host.equalsIgnoreCase(channelHost) || host.equalsIgnoreCase(checkHost);
    }

    // Requests the channel state inside the page session and reports the result through the KKPF bridge
    private void requestCheckChannel() {
        // The script runs inside the loaded page, and withCredentials sends that page's cookies
        // with the GET. A 200 body goes to nativeCheckChannelResponse; any other status only shows
        // an alert with the status code and leaves isFriend as it was.
        String javascript = "javascript: " +
                "(function() {" +
                "    var xhr = new XMLHttpRequest();" +
                "    xhr.open('GET', '" + String.format(kakaoFriendSettings.addChannelUrl, kakaoTalkId) + "', true);" +
                "    xhr.onload = () => {" +
                "        if (xhr.status == 200) {" +
                "            let result = xhr.response;" +
                "        javascript:window.KKPF.nativeCheckChannelResponse(result);" +
                "        } else {" +
                "            alert(\"ERROR LOAD\" + this.status);" +
                "        }" +
                "    };" +
                "    xhr.withCredentials = true;" +
                "    xhr.send();" +
                "})();";
        if (AppConfig.loggable)
            Log.d(AppConfig.appNameUpper, logTag + " --> requestCheckChannelUrl  --> javascript ->  " + javascript);

        // Posting queues the load on the WebView's thread, so the script runs after the current
        // onPageFinished call returns.
        binding.webview.post(() -> loadUrl(javascript));
    }

    // Action 999 only shows the message without reporting to the server
    private void reportAdvertise(int action, String successMessage) {
        if (isFinishing())
            return;

        if (action == 999) {
            if (!TextUtils.isEmpty(successMessage))
                showMessageDialog(successMessage);
        } else {
            // Any other action shows the progress dialog and sends the user ID, ad ID, offerwall
            // ID and action. Each callback dismisses the dialog only while the activity is not
            // finishing.
            dialogHelper.show();
            AdvertisingApi.completeOfferwall(
                    new OfferwallActionRequest(
                            settings.getUserId(),
                            advertisement.advertiseID,
                            advertisement.offerwallID,
                            action
                    ),
                    new ConveyResponse() {
                        @Override
                        public void onSuccess(ConveyResponseEntity response) {
                            handleSuccess((AdvertisingActionResponse) response);
                        }

                        public void handleSuccess(AdvertisingActionResponse response) {
                            if (!isFinishing()) {
                                dialogHelper.dismiss();
                                // Broadcasts a refresh of the offerwall list before showing the
                                // message, whose dismissal closes this screen.
                                IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");

                                if (!TextUtils.isEmpty(successMessage))
                                    showMessageDialog(successMessage);
                            }
                        }

                        @Override
                        public void onFailure(ConveyFailureEntity entity) {
                            if (!isFinishing()) {
                                dialogHelper.dismiss();
                                // When responseInspect is set, ErrorHelper handles the failure.
                                // Otherwise the list refresh is still broadcast and the error
                                // dialog is shown with its finish flag set to true.
                                if (entity.responseInspect) {
                                    ErrorHelper.handleFailure(activity, entity);
                                } else {
                                    IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                                    ErrorHelper.showMessageDialogWithFinish(activity, entity, true);
                                }
                            }
                        }
                    }
            );
        }
    }

    private void showMessageDialog(String message) {
        // Dismissing the dialog finishes the activity, so every message shown through here ends
        // the screen, including the 999 warnings from onCreate.
        DialogHelper.createTextDialog(activity, message, this::closeActivity).show();
    }

    private void showFriendAddAlert() {
        // Skipped once the stored flag is off. onPositive turns the flag off so later openings
        // skip the dialog; onNegative only closes the dialog.
        if (!settings.isKakaoFriendAlertEnabled())
            return;

        DialogHelper.createTwoButtonDialog(
                this,
                R.string.kakao_friend_add_alert,
                R.string.kakao_friend_add_alert_never_show, R.string.kakao_friend_add_alert_comfirm,
                new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {
                        settings.setKakaoFriendAlertEnabled(false);
                    }

                    @Override
                    public void onNegative() {

                    }
                }
        ).show();
    }

    private class KaKaoJsBridge {
        @JavascriptInterface
        public void nativeCheckChannelResponse(String responseResult) {
            if (AppConfig.loggable)
                Log.i(AppConfig.appNameUpper, "JavaInterface -> @InnerJavascriptInterface(nativeCheckChannelResponse) -> responseResult -> \n" + responseResult);

            if (!isChannelHost(pageHost))
                return;

            try {
                FriendInfo friendInfo = ProfileParser.parseProfile(responseResult);
                isFriend = friendInfo.is_friend;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class KaKaoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (AppConfig.loggable)
                Log.d(AppConfig.appNameUpper, logTag + " --> shouldOverrideUrlLoading --> { url:" + url + " }");

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updated at page start so that a response arriving while a new page loads is checked
            // against the new host, not the old one.
            pageHost = hostOf(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (AppConfig.loggable)
                Log.d(AppConfig.appNameUpper, logTag + " --> onPageFinished --> { loadUrl:" + url + " }");

            // Every finished load on a matching host starts a new check, so reloads and navigation
            // within that host repeat it.
            pageHost = hostOf(url);
            if (isChannelHost(pageHost))
                requestCheckChannel();
        }
    }

    private class KaKaoProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Updates that arrive after finishing or with no view are ignored; an exception from
            // the progress bar is printed and not rethrown.
            if (!isFinishing() && view != null) {
                try {
                    binding.progressLoader.setProgress(newProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
