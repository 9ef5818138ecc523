/*
 * Shows one notice: reads a notice id from the launching intent under "intent.param" and finishes
 * at once if it is empty, otherwise shows the loading dialog and requests the notice from
 * ContactRewardApi. On success the subject, a date-only string and the HTML body fill the title,
 * date and web view; a blank body or a failed request leads to a dialog whose callback finishes
 * the activity, except for failures passed to ErrorHelper.handleFailure. The web view is emptied
 * and destroyed in onDestroy, and the back key walks its history before leaving the screen.
 */
package com.zalsatix.aos.ui.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.support.NoticeDetailEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DatetimeUtils;
import com.zalsatix.library.support.util.IntentUtils;
import com.zalsatix.library.support.util.WebBrowserUtil;

import app.api.ContactRewardApi;
import app.ui.binding.NoticeDetailBinding;
import app.core.DialogHelper;
import app.error.ErrorHelper;

public class NoticeDetailActivity extends AppBaseActivity {
    public static final String TAG = NoticeDetailActivity.class.getSimpleName();

    private NoticeDetailBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NoticeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerView.setBack(view -> finish());

        // A colour of 0 is fully transparent, so the layout behind the web view shows through.
        binding.contentWebView.setBackgroundColor(0);
        // Passing true also removes the disk cache, so resources referenced by the notice HTML are
        // fetched again.
        binding.contentWebView.clearCache(true);
        binding.contentWebView.setVerticalScrollBarEnabled(false);
        binding.contentWebView.setHorizontalScrollBarEnabled(false);
        binding.contentWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.contentWebView.setWebViewClient(new WebBrowserUtil.WebBrowserClient(this));
        WebBrowserUtil.setDefaultWebSettings(binding.contentWebView);

        // A missing extra falls back to "", which takes the finish branch below.
        String noticeId = IntentUtils.getStringExtra(getIntent(), "intent.param", "");

        if (!TextUtils.isEmpty(noticeId)) {
            loadNotice(noticeId);
        } else {
            finish();
        }
    }


    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The view is blanked, cleared and detached before destroy(); after destroy() the web view
        // must not be used again.
        binding.contentWebView.loadUrl("about:blank");
        binding.contentWebView.clearCache(true);
        binding.contentWebView.removeAllViews();
        binding.contentWebView.destroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the user followed links inside the notice, back returns through that history first
        // and only leaves the activity once nothing is left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.contentWebView.canGoBack()) {
            binding.contentWebView.goBack();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    private void loadNotice(String noticeId) {
        dialogHelper.show();

        ContactRewardApi.getNotice(noticeId, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                showNotice((NoticeDetailEntity) responseEntity);
            }

            @Override
            public void onFailure(final ConveyFailureEntity failureEntity) {
                // The response can arrive after the user has left, so views and the dialog are
                // only touched while the activity is not finishing.
                if (!isFinishing()) {
                    dialogHelper.dismiss();

                    // When responseInspect is set, ErrorHelper handles the failure and this screen
                    // stays open; otherwise a message dialog is shown and its callback closes the
                    // screen.
                    if (failureEntity.responseInspect) {
                        ErrorHelper.handleFailure(activity, failureEntity);
                    } else {
                        ErrorHelper.showMessageDialog(activity, failureEntity, () -> finishOnFailure());
                    }
                }
            }

            public void showNotice(NoticeDetailEntity details) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();

                    // A null response or a body that is empty after trimming counts as an error,
                    // so a generic warning dialog is shown instead of blank content.
                    if (details != null && details.noticeEntity.body.trim().length() > 0) {
                        binding.titleText.setText(details.noticeEntity.subject);
                        binding.dateText.setText(formatDate(details.noticeEntity.lastUpdateDateTime));
                        // The body is loaded as UTF-8 HTML with no base URL.
                        binding.contentWebView.loadDataWithBaseURL(null, details.noticeEntity.body, "text/html", "UTF-8", null);
                    } else {
                        DialogHelper.createMessageDialog(activity, R.string.warning_message_common_error, () -> finishOnError()).show();
                    }
                }
            }

            private void finishOnError() {
                finish();
            }

            private void finishOnFailure() {
                finish();
            }
        });
    }


    /**
     * Empty or null input returns "" without calling the utility; otherwise the value is formatted
     * as yyyy.MM.dd HH:mm and split on the space, keeping only the yyyy.MM.dd part.
     */
    private String formatDate(String datetime) {
        if (TextUtils.isEmpty(datetime)) return "";

        return DatetimeUtils.getDateTimeString(datetime, "yyyy.MM.dd HH:mm").split(" ")[0];
    }

}
