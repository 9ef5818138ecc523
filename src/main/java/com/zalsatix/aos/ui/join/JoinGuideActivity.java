/*
 * Decides the user's join case and shows the sign-up guide. onCreate logs a guide_view event with
 * the advertising ID once AdIdHelper returns one, then calls loadGuide. With a phone number,
 * loadGuide asks fetchReward and passes isRewarded on to applyJoinCase; without one it calls
 * applyJoinCase(false, true) at once. applyJoinCase computes the case from the stored UTM values,
 * stores it in settings for JoinActivity, and fades the content in for cases 1 to 4. The start
 * button finishes with RESULT_OK.
 */
package com.zalsatix.aos.ui.join;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.RewardType2;
import com.zalsatix.aos.biz.entity.network.response.account.ProviderAccountResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import java.util.HashMap;

import app.api.AccountApi;
import app.api.AnalyticsLogger;
import app.ui.binding.JoinGuideBinding;
import app.core.AdIdHelper;
import app.core.AnimationHelper;
import app.core.DeviceRegistration;
import app.core.GoogleSignInHelper;
import app.core.NotificationAlarms;
import app.error.ErrorHelper;
import paging.CustomToast;

public class JoinGuideActivity extends AppBaseActivity implements View.OnClickListener {
    public static final String TAG = "JoinGuideActivity";

    private JoinGuideBinding binding;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * Sets RESULT_OK before finish so the caller's onActivityResult sees it.
     */
    private void finishWithResult(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onGuideConfirmed() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(@NonNull View v) {
        int viewId = v.getId();
        if (viewId == binding.nextButton.getId()) {
            onGuideConfirmed();
        } else if (viewId == binding.startButton.getId()) {
            // A tap on start finishes the activity with RESULT_OK.
            finishWithResult(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JoinGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.nextButton.setOnClickListener(this);
        binding.startButton.setOnClickListener(this);
        trackGuideView();
        loadGuide();
    }

    void trackGuideView() {
        // The event is logged only when an ad ID is obtained; on failure nothing is sent.
        new AdIdHelper(activity, false).fetchAdId(new AdIdHelper.AdIdCallback() {

            @Override
            public void onSuccess(String adId) {
                HashMap parameters = new HashMap<>();
                parameters.put("deviceGoogleAdid", adId);

                AnalyticsLogger.logEvent("guide_view", parameters);
            }

            @Override
            public void onFailure() {
            }

        });
    }

    /**
     * isRemote tells whether a reward lookup ran, and isNew carries its isRewarded value (true
     * when no phone number was found).
     */
    void applyJoinCase(boolean isRemote, boolean isNew) {
        String utmSource = settings.getUtmSource();
        String utmMedium = settings.getUtmMedium();

        int joinCase = NotificationAlarms.getJoinCaseValue(utmSource, utmMedium, isRemote, isNew);

        // Stored before any UI work; JoinActivity reads it back and accepts only 1 to 4.
        settings.setJoinCase(joinCase);

        // The same guide image is used for every case.
        binding.guideImage.setImageResource(R.drawable.join_guide_case1);

        // The four checks exclude each other. A case outside 1 to 4 is still stored but gets no
        // fade-in, so the container stays as laid out.
        if (joinCase == 1) {
            AnimationHelper.fadeInDuration(binding.containerLayout, 250);
            onCaseShown();

            // Only case 1 with UTM medium "cpa" or "cpe" schedules the welcome notification, with
            // a delay of 1000*8 = 8000, and only if it has not been shown.
            if (utmMedium.equals("cpa") || utmMedium.equals("cpe")) {

                if (!settings.isWelcomeNoticeShown()) {
                    NotificationAlarms.scheduleWelcomeNotification(this, (long) (1000 * 8));
                }
            }

            // Debug-only toast naming the case, shown when AppConfig.loggable is set; each case
            // below has the same pattern.
            if (AppConfig.loggable) {
                CustomToast.makeTextFromString(this, "가입동선-1 : 오가닉 & CPE > 가입보상 미수령", Toast.LENGTH_LONG).show();
            }
        }

        if (joinCase == 2) {
            AnimationHelper.fadeInDuration(binding.containerLayout, 250);
            onCaseShown();
            if (AppConfig.loggable) {
                CustomToast.makeTextFromString(this, "가입동선-2 : 오가닉 & CPE > 가입보상 수령 또는 번호가 없는 디바이스", Toast.LENGTH_LONG).show();
            }
        }

        if (joinCase == 3) {
            AnimationHelper.fadeInDuration(binding.containerLayout, 250);
            onCaseShown();
            if (AppConfig.loggable) {
                CustomToast.makeTextFromString(this, "가입동선3 :오프라인 쿠폰 - 가입보상 수령 또는 번호가 없는 디바이스", Toast.LENGTH_LONG).show();
            }
        }

        if (joinCase == 4) {
            AnimationHelper.fadeInDuration(binding.containerLayout, 250);
            onCaseShown();
            if (AppConfig.loggable) {
                CustomToast.makeTextFromString(this, "가입동선4 : 오프라인 쿠폰 - 가입보상 미수령", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The progress dialog is shown first; each path below dismisses it unless the activity is
     * finishing.
     */
    void loadGuide() {
        dialogHelper.show();

        String phoneNumber = DeviceRegistration.getPhoneNumber(appContext);
        // With no readable phone number the reward lookup is skipped and the user is treated as
        // new and non-remote.
        if (!TextUtils.isEmpty(phoneNumber)) {

            AccountApi.fetchReward(settings.getUserId(),
                    phoneNumber,
                    RewardType2.JOIN,
                    new ConveyResponse() {

                        public void handleResponse(ProviderAccountResponse providerAccountResponse) {
                            if (!isFinishing()) {
                                // Fills in the login provider only when none is stored (-1) and
                                // the server names an origin provider; a code of -1 from
                                // getProviderCode leaves it unset.
                                if (settings.getLoginProvider() == -1 && !TextUtils.isEmpty(providerAccountResponse.originProvider)) {
                                    int provider = GoogleSignInHelper.getProviderCode(providerAccountResponse.originProvider);
                                    if (provider != -1)
                                        settings.setLoginProvider(String.valueOf(provider));
                                }

                                dialogHelper.dismiss();
                                // The dialog is dismissed before applyJoinCase starts its fade-in.
                                applyJoinCase(true, providerAccountResponse.isRewarded);
                            }
                        }

                        @Override
                        public void onFailure(ConveyFailureEntity cfe) {
                            if (!isFinishing()) {
                                dialogHelper.dismiss();
                                if (cfe.responseInspect) {
                                    ErrorHelper.handleFailure(activity, cfe);
                                } else {
                                    // The message dialog's action calls retry, which reruns
                                    // loadGuide and shows the progress dialog again.
                                    ErrorHelper.showMessageDialog(activity, cfe, () -> retry());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(ConveyResponseEntity entity) {
                            handleResponse((ProviderAccountResponse) entity);
                        }

                        private void retry() {
                            loadGuide();
                        }

                    });
        } else {
            dialogHelper.dismiss();
            applyJoinCase(false, true);
        }
    }

    public void onCaseShown() {

    }
}
