/*
 * Runs an offerwall mission in which the user joins a band inside a WebView, then reports the
 * outcome to the advertising API. start stores the advertisement in a static field. onCreate
 * checks and normalises the landing URL and fetches the ad id, which opens a login-check screen;
 * when that returns OK, the page moves to the ready stage and a one-second timer starts polling
 * the WebView URL. Injected scripts call back through the naverBand interface to move the shared
 * pageStatus field, and every UI change is posted to the main looper. When the URL reaches the
 * band page, the current stage decides whether success or failure is reported.
 */
package com.zalsatix.aos.ui.offerwall.naver.band;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.request.advertising.OfferwallActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingActionResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import app.api.AdvertisingApi;
import app.api.AnalyticsLogger;
import app.ui.binding.NaverBandBinding;
import app.core.AdIdHelper;
import app.core.DialogHelper;
import app.core.IntentBroadcaster;
import app.error.ErrorHelper;
import paging.CustomToast;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class NaverBandWebActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String							TAG							= "BAND@NAVER";

    private static final int							REQUEST_CODE				= 123;

    /**
     * Starting value of retryCount, also restored on each return to the ready stage; pollPageState
     * treats a counter of zero as meaning no retry chain is running yet.
     */
    private static final int							RETRY_COUNT					= 0;

    //
    //	Page status constant
    //

    private static final int							STATUS_LOADING				= -1;
    private static final int							STATUS_READY				= 0;									// 매체 상세페이지 준비
    private static final int							STATUS_SUCCESS_INVITE_LINK	= 1;									// 홍보글 초대링크 가져오기 성공
    private static final int							STATUS_BROWSER				= 2;									// 밴드에 도착하고 브라우저선택 화면
    private static final int							STATUS_INVITE_CONFIRM		= 3;									// 초대조건 확인 선택 화면
    private static final int							STATUS_LOGIN				= 4;									// 로그인 화면
    private static final int							STATUS_LANDING				= 5;									// 타겟 콘텐츠 화면
    /**
     * Terminal stage: once pageStatus holds this value, setPageStatus ignores every further
     * request.
     */
    private static final int							STATUS_RESULT				= 6;									// 미션 결과

    //
    // Offerwall status constant
    //
    private static final int							OFFERWALL_STATUS_SUCCESS						= 1;
    /**
     * Reported when the band page is reached while still in the invite-link stage; the result
     * stage then shows the already-used dialog instead of closing at once.
     */
    private static final int							OFFERWALL_STATUS_FAILURE						= 3;

    //
    //	Data
    //
    private static OfferwallAdvertiseResponse			advertisement						= null;				// 광고

    private NaverBandBinding			binding						= null;				// 뷰 모음
    private int							pageStatus					= STATUS_LOADING;	// 홍보페이지 단계
    private int							offerStatus					= -1;				// 미션 진행 상태
    /**
     * Counts the empty checks made by checkMsgInterface during the ready stage.
     */
    private int							retryCount					= RETRY_COUNT;		// 재시도
    /**
     * Each retry waits one second in scheduleMessageCheck, so the continue button is sought for at
     * least about 200 seconds before the common error is shown.
     */
    private int							maxRetryCount				= 200;				// 최대 재시도
    /**
     * Set once the browser-choice script finds no continue button; until then pollPageState
     * re-sends that script on every tick of the invite-link stage.
     */
    private boolean						linkbrowserOpened			= false;			// 브라우저선택화면
    // controller
    private Timer						pollTimer;										// timer
    /**
     * Runs on the timer's own thread and only posts pollPageState to the main looper.
     */
    private TimerTask					pollTask;										// job
    /**
     * Set in onCreate from the advertisement, unwrapped from any value= parameter and forced to
     * https.
     */
    private String						landingUrl;										// 랜딩 URL

    /**
     * Used to build the exact band URL that pollPageState compares against the current page.
     */
    private String						bandId;

    /**
     * 밴드 웹 화면 열기
     *
     * @param activity
     */
    public static void start(Activity activity, OfferwallAdvertiseResponse advertisement) {
        // The advertisement travels in this static field rather than in the Intent; when it is
        // null, onCreate shows a warning and closes.
        NaverBandWebActivity.advertisement = advertisement;
        activity.startActivity(new Intent(activity, NaverBandWebActivity.class));
        activity.overridePendingTransition(AppConfig.TransitionAnimations.SLIDE_ENTER_ANIM.first, AppConfig.TransitionAnimations.SLIDE_ENTER_ANIM.second);
    }

    //////////////////////////////////////////////////

    //
    //	JavaScript Interface
    //
    //////////////////////////////////////////////////

    class BandJsInterface {

        /**
         * Receives the count and first text of the continue-in-web elements. It acts only in the
         * ready stage: an empty result retries one second later until retryCount equals
         * maxRetryCount, then shows the common error without an API call. A found button leads to
         * showButtons. For example, a count of 199 rises to 200 and another check is queued; the
         * next empty result at 200 ends the wait.
         */
        @JavascriptInterface
        public void checkMsgInterface(int size, String msg) {

            if (AppConfig.loggable) Log.d(TAG, "JavascriptInterface --> checkMsgInterface { size:" + size + ", msg:" + msg + ", retry count:" + retryCount + " }");

            if (activity.isFinishing()) return;

            if (pageStatus == STATUS_READY) {
                // msg is the literal text "null" that the script sends by default, not a Java
                // null.
                if (size == 0 || msg.equals("null")) {
                    if (retryCount == maxRetryCount) {
                        runOnUiThread(() -> requestOfferWallComplete(999, getString(R.string.warning_message_common_error)));
                        return;
                    } else if (retryCount < maxRetryCount) {
                        retryCount++;
                        scheduleMessageCheck();
                        return;
                    }
                }
                showButtons();
            }
        }

        /**
         * The script reports whether the accept button exists and clicks it only after this call
         * returns true. A missing button shows the removed-advertisement warning without an API
         * call; a found one moves to the invite-confirm stage and logs participation with that
         * stage code.
         */
        @JavascriptInterface
        public void inviteConfirmCallback(boolean success) {

            if (activity.isFinishing()) return;

            if (AppConfig.loggable) Log.d(TAG, "inviteConfirmCallback:" + success);
            if (!success) {
                runOnUiThread(() -> requestOfferWallComplete(999, getString(R.string.del_warning_alert_advertise)));
            } else {
                setPageStatus(STATUS_INVITE_CONFIRM);
                sendParticipateLog(STATUS_INVITE_CONFIRM);
            }
        }

        /**
         * A false value means no continue-in-web button was on the page; this marks the browser
         * screen as reached and stops pollPageState from re-sending the script. A true value means
         * the button was clicked, so another message check is queued.
         */
        @JavascriptInterface
        public void inviteLinkBrowserCallback(boolean success) {

            if (activity.isFinishing()) return;

            if (AppConfig.loggable) Log.d(TAG, "inviteLinkBrowserCallback:" + success);
            if (!success) {
                linkbrowserOpened = true;
                setPageStatus(STATUS_BROWSER);
            } else {
                scheduleMessageCheck();
            }
        }
    }

    /**
     * Loads on the calling thread, which is why confirmInvite posts it to the main looper first.
     */
    private void loadUrlOnMainLooper(final String url, final int wait) {
        if (AppConfig.loggable) Log.d(TAG, "call --> loadUrlToMainLooper:" + url);
        binding.webview.loadUrl(url);
    }

    /**
     * After one second, counts the continue-in-web elements and sends the count and the first
     * element's text to checkMsgInterface, which may queue this check again.
     */
    private void scheduleMessageCheck() {

        if (AppConfig.loggable) Log.d(TAG, "checkMsg");
        final Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                binding.webview.loadUrl("javascript:(function(){var items = document.getElementsByClassName('_btnContinueInWeb'); var text = \"null\";var size = items.length;if( size > 0 ) {text = items[0].innerText;};javascript:window.naverBand.checkMsgInterface(size, text);})();");
            }
        }, 1000);
    }

    /**
     * Each timer tick posts to the main looper because the WebView URL may only be read on the UI
     * thread; the current URL and the stage then decide the next move.
     */
    private void pollPageState() {

        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {

            public void run() {

                String invitationUrl = String.format("https://band.us/band/%s", bandId);
                String currentUrl = binding.webview.getUrl();

                // No page has loaded yet, so the tick does nothing.
                if (currentUrl == null) {
                    return;
                }
                // While the counter is zero, every tick starts another check; once a check comes
                // back empty, the counter rises and the self-scheduling chain in checkMsgInterface
                // takes over.
                if (retryCount == 0) {
                    scheduleMessageCheck();
                }
                // Re-sends the browser-choice script each second until its callback reports that
                // no continue button is left.
                if (pageStatus == STATUS_SUCCESS_INVITE_LINK && !linkbrowserOpened) {
                    openInviteLinkBrowser();
                }

                // Reaching the band page ends the mission: still in the invite-link stage reports
                // failure, the browser or invite-confirm stage reports success, and any other
                // stage closes with nothing sent.
                if (currentUrl.equals(invitationUrl)) {

                    if (pageStatus == STATUS_SUCCESS_INVITE_LINK) {
                        requestOfferWallComplete(OFFERWALL_STATUS_FAILURE, "");
                    } else if (pageStatus == STATUS_BROWSER || pageStatus == STATUS_INVITE_CONFIRM) {
                        requestOfferWallComplete(OFFERWALL_STATUS_SUCCESS, "");
                    } else {
                        activity.finish();
                    }

                } else if (currentUrl.equals("https://band.us/") || currentUrl.contains("https://report.band.us") || currentUrl.contains("https://band.us/setting")) {

                    // The settings page means the profile is unfinished, so a short prompt is
                    // shown before closing.
                    if (currentUrl.contains("https://band.us/setting")) {
                        CustomToast.makeTextFromString(activity, "프로필 작성을 완료해주세요.", Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();

                } else if (currentUrl.startsWith("https://auth.band.us/login")) {
                    // Marks the login stage so that shouldOverrideUrlLoading can go back to ready
                    // when the login redirects to the landing URL.
                    setPageStatus(STATUS_LOGIN);
                }
            }
        });
    }

    /**
     * Runs when the add-band button is pressed; the script looks for the accept button, reports
     * the result to inviteConfirmCallback, and clicks the button when it is found.
     */
    private void confirmInvite() {
        if (AppConfig.loggable) Log.d(TAG, "inviteConfirm");
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {

            public void run() {
                loadUrlOnMainLooper("javascript:(function(){var items = document.getElementsByClassName('uBtn -point -hLarge -w100 _btnAccept');var value = true;if( items.length <= 0 ) value = false;javascript:window.naverBand.inviteConfirmCallback(value);if(value){items[0].click()};})();", 1000);
            }
        });
    }

    /**
     * After half a second, clicks the continue-in-web button if there is one and reports to
     * inviteLinkBrowserCallback whether it was found.
     */
    private void openInviteLinkBrowser() {

        if (AppConfig.loggable) Log.d(TAG, "inviteLinkBrowser");
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                binding.webview.loadUrl("javascript:(function(){var items = document.getElementsByClassName('_btnContinueInWeb');var value = true;if( items.length <= 0 ) value = false;javascript:window.naverBand.inviteLinkBrowserCallback(value);if(value){items[0].click()};})();");
            }
        }, 500);
    }

    /**
     * Shows progress while the ad id is fetched. Failure shows a network error that closes the
     * activity; success opens BandLoginCheckActivity with the advertisement title, and its result
     * is handled in onActivityResult.
     */
    private void requestAdvertise() {
        dialogHelper.show();

        final AdIdHelper adIdHelper = new AdIdHelper(this, true);
        adIdHelper.fetchAdId(new AdIdHelper.AdIdCallback() {

            @Override
            public void onFailure() {
                dialogHelper.dismiss();
                DialogHelper.createTextDialog(activity, getString(R.string.error_api_message_network), new DialogHelper.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        activity.finish();
                    }

                }).show();
            }

            @Override
            public void onSuccess(String adid) {

                // The id arrives asynchronously, so the activity may already be closing.
                if (isFinishing()) {
                    return;
                }
                dialogHelper.dismiss();

                Handler handler = new Handler();
                handler.post(new Runnable() {

                    public void run() {
                        Intent intent = new Intent(NaverBandWebActivity.this, BandLoginCheckActivity.class);
                        intent.putExtra("intent.param", advertisement.title);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            }
        });
    }

    /**
     * Stops polling, then reports status to the API unless it is 999, which here marks a local
     * error that must not be sent. A non-empty errorMessage shows a dialog that closes the
     * activity.
     */
    private void requestOfferWallComplete(final int status, String errorMessage) {

        if (AppConfig.loggable) Log.d(TAG, "requestOfferWallComplete");

        // Cancelling stops later ticks from reporting a second time; the null check covers calls
        // made from onCreate before the timer exists.
        if (pollTimer != null) {
            pollTimer.cancel();
        }

        dialogHelper.show();
        if (status != 999) {
            AdvertisingApi.completeOfferwall(new OfferwallActionRequest(settings.getUserId(), advertisement.advertiseID, advertisement.offerwallID, status), new ConveyResponse<AdvertisingActionResponse>() {

                @Override
                public void onSuccess(AdvertisingActionResponse response) {

                    if (!isFinishing()) {
                        dialogHelper.dismiss();
                        IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                        // Stored before the stage change because the result stage reads it to
                        // choose its dialog.
                        offerStatus = status;
                        setPageStatus(STATUS_RESULT);
                    }
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {
                    if (!isFinishing()) {
                        dialogHelper.dismiss();

                        // Inspected failures go to ErrorHelper; any other failure refreshes the
                        // offerwall list and shows a message that closes the activity.
                        if (failureEntity.responseInspect) {
                            ErrorHelper.handleFailure(activity, failureEntity);

                        } else {
                            IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                            ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, true);
                        }
                    }
                }

            });
        }

        // API calls pass an empty message, so only their callbacks close the screen; the 999 path
        // closes through this dialog.
        if (!TextUtils.isEmpty(errorMessage)) {
            showErrorAndFinish(errorMessage);
        }
    }

    /**
     * zzimType is the stage code that triggered the log, for example 3 after the invite is
     * confirmed.
     */
    private void sendParticipateLog(int zzimType) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseID", advertisement.advertiseID);
        params.put("zzimType", zzimType);

        AnalyticsLogger.logEvent("advertise_participate", settings.getUserId(), params);
    }

    /**
     * Hides the page's own button area and shows the native invite button and its description, so
     * the user continues through this activity.
     */
    private void showButtons() {
        if (AppConfig.loggable) Log.d(TAG, "setButton");
        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                binding.webview.loadUrl("javascript:(function(){var items = document.getElementsByClassName('buttonWrap');if( items.length > 0) items[0].style.display = 'none';})();");
                binding.btInviteMain.setVisibility(View.VISIBLE);
                binding.lyRequestDesc.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 홍보단계 제어
     *
     * @param pageStatus 단계코드
     */
    private void setPageStatus(final int pageStatus) {

        // Reads the stored stage, which changes only inside the posted runnable; two calls queued
        // before either runs are both applied, in order.
        if (this.pageStatus == STATUS_RESULT) {
            return;
        }

        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                // Every change hides the native controls and shows progress. Each case dismisses
                // the progress dialog except the invite-link stage, which leaves it up.
                binding.btInviteMain.setVisibility(View.GONE);
                binding.lyRequestDesc.setVisibility(View.GONE);
                dialogHelper.show();
                hidePreviewButton();
                switch (pageStatus) {

                    case STATUS_READY:
                        // Starts the ready stage over: the counter is reset, the landing page
                        // reloaded and a new check chain begun.
                        retryCount = RETRY_COUNT;
                        binding.webview.loadUrl(landingUrl);
                        dialogHelper.dismiss();
                        scheduleMessageCheck();
                        break;

                    case STATUS_SUCCESS_INVITE_LINK:
                        // Clearing the flag lets pollPageState re-send the browser-choice script
                        // each tick until a callback sets it again.
                        linkbrowserOpened = false;
                        openInviteLinkBrowser();
                        break;

                    case STATUS_BROWSER:
                        dialogHelper.dismiss();
                        break;

                    case STATUS_INVITE_CONFIRM:
                        dialogHelper.dismiss();
                        break;

                    case STATUS_LOGIN:
                        dialogHelper.dismiss();
                        break;

                    case STATUS_LANDING:
                        dialogHelper.dismiss();
                        break;

                    case STATUS_RESULT:
                        dialogHelper.dismiss();
                        // A failure result waits for the user to confirm the already-used dialog;
                        // a success result closes straight away.
                        if (offerStatus == OFFERWALL_STATUS_FAILURE) {
                            DialogHelper.createTextDialog(activity, getString(R.string.already_used_advertise), new DialogHelper.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    activity.finish();
                                }

                            }).show();
                        } else {
                            activity.finish();
                        }
                        break;

                    default:
                        break;
                }
                logInfo("setPageStatus( " + NaverBandWebActivity.this.pageStatus + ", " + pageStatus + ")");
                // Assigned after the switch, so code run inside it still sees the earlier stage.
                NaverBandWebActivity.this.pageStatus = pageStatus;
            }
        });
    }

    /**
     * Hides the page's next-arrow link on each stage change.
     */
    private void hidePreviewButton() {
        if (AppConfig.loggable) Log.d(TAG, "setVisiblePreviewBtn");

        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                binding.webview.loadUrl("javascript:(function(){var items = document.getElementsByClassName('linkToMove gIcon icon-a-arrow-next2'); if( items.length > 0) items[0].style.display = 'none';})();");
            }
        });
    }

    public void showErrorAndFinish(String message) {
        DialogHelper.createTextDialog(activity, message, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                activity.finish();
            }
        }).show();
    }

    //////////////////////////////////////////////////

    //	Overrided Methods

    //
    //////////////////////////////////////////////////

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.SLIDE_EXIT_ANIM;
    }

    @Override
    public void finish() {
        super.finish();
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a passed login check, the ready stage loads the landing page and polling starts at
        // once, then repeats every 1000 ms. Any other result closes the screen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setPageStatus(STATUS_READY);
            pollTimer.schedule(pollTask, 0, 1000);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NaverBandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btInviteMain.setOnClickListener(this);
        binding.btnAddBand.setOnClickListener(this);

        // wv
        WebSettings settings = binding.webview.getSettings();

        // JavaScript and DOM storage are needed both by the band pages and by the injected
        // scripts.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);

        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        String dbPath = this.getFilesDir().getPath();
        settings.setGeolocationDatabasePath(dbPath);
        settings.setDatabaseEnabled(true);

        binding.webview.setWebViewClient(new BandWebViewClient());
        binding.webview.setWebChromeClient(new BandWebChromeClient());
        BandJsInterface jsInterface = new BandJsInterface();
        // Must match the window.naverBand object that every injected script calls.
        binding.webview.addJavascriptInterface(jsInterface, "naverBand");

        settings.setLoadWithOverviewMode(true);

        // Without an advertisement, the warning is shown through the 999 path, so no API call is
        // made; the timer does not exist yet.
        if (advertisement == null) {
            requestOfferWallComplete(999, getString(R.string.del_warning_alert_advertise));
            return;
        }

        binding.tvTitle.setText(advertisement.title);
        bandId = advertisement.additionalContents.bandID;

        landingUrl = advertisement.additionalContents.landingUrl;

        if ((landingUrl.contains("value="))) {
            landingUrl = landingUrl.substring(landingUrl.indexOf("value=") + 6, landingUrl.length());
        }

        if ((landingUrl.contains("http://"))) {
            landingUrl = landingUrl.replace("http://", "https://");
        }

        if (TextUtils.isEmpty(landingUrl)) {
            requestOfferWallComplete(999, getString(R.string.del_warning_alert_advertise));
            return;
        }

        requestAdvertise();

        // A daemon timer does not keep the process alive; the task is scheduled only in
        // onActivityResult.
        pollTimer = new Timer(true);
        pollTask = new TimerTask() {

            public void run() {
                // Stops the timer from its own thread once the activity is closing.
                if (isFinishing()) {
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer = null;
                    }
                } else {
                    pollPageState();
                }
            }
        };
    }

    public void onClick(View v) {

        int id = v.getId();
        if (id == binding.btnAddBand.getId()) {
            confirmInvite();

        } else if (id == binding.btInviteMain.getId()) {
            // The progress dialog stays up until a later stage change dismisses it.
            dialogHelper.show();
            openInviteLinkBrowser();
        }
    }

    class BandWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            if (AppConfig.loggable) Log.d(TAG, "MyWebViewClient --> onLoadResource : " + url);
            if (pageStatus == STATUS_READY) {
                // While ready, a request that makes an invitation shows that the invite link was
                // obtained.
                if (url.startsWith("https://api.band.us/v1.6.0/make_invitation?")) {
                    setPageStatus(STATUS_SUCCESS_INVITE_LINK);
                }
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (AppConfig.loggable) Log.d(TAG, "MyWebViewClient --> onPageFinished : " + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (AppConfig.loggable) Log.d(TAG, "MyWebViewClient --> onPageStarted : " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (AppConfig.loggable) Log.d(TAG, "MyWebViewClient --> onReceivedError {errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl + " }");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (AppConfig.loggable) Log.d(TAG, "MyWebViewClient --> shouldOverrideUrlLoading : " + url + ", contains : " + url.contains(landingUrl));

            // 로그인 화면에서 타겟 콘텐츠의 URL 로 이동한다면 : 준비 단계로 이동
            if (pageStatus == STATUS_LOGIN) {
                // A contains check, so any URL that embeds the landing URL counts as a return from
                // login.
                if (url.contains(landingUrl)) {
                    setPageStatus(STATUS_READY);
                }
            }
            // The base implementation returns false, so the WebView still loads every URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class BandWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can arrive after closing or with no view, and any failure while updating
            // the bar is only printed.
            if (!isFinishing() && view != null) {
                try {
                    binding.progressLoader.setProgress(newProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // A console message that names the invitation component script is taken as the page
            // being ready, which reloads the landing URL and resets the retry counter each time it
            // appears.
            if (consoleMessage.message().contains("component/invitation/MInvitationComponent.js?")) {
                setPageStatus(STATUS_READY);
            }

            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * Returning false leaves confirm dialogs to the WebView's default handling.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return false;
        }

        /**
         * Returning false leaves alert dialogs to the WebView's default handling.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return false;
        }

    }
}
