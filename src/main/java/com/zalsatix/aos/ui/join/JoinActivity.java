/*
 * Hosts the multi-step sign-up flow in one fragment container. onCreate shows
 * TermsAgreementFragment only when a login provider is stored and the saved join case is 1 to 4;
 * otherwise it signs out through GoogleSignInHelper and returns to the intro screen. showFragment
 * swaps steps, picks the slide direction from the step number, sets the banner and updates five
 * indicator dots. registerAccount, public and not called inside this class, posts the stored
 * profile to createUser and saves the auth info. submitRecommendation then sends any stored
 * recommender, and openCompleteScreen clears it and opens JoinCompleteActivity. Activity and
 * permission results for the listed request codes are forwarded to the current fragment.
 */
package com.zalsatix.aos.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.RecommendType;
import com.zalsatix.aos.biz.entity.network.request.account.SignUpWithProviderRequest;
import com.zalsatix.aos.biz.entity.network.response.account.LoginResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SuccessResponse;
import com.zalsatix.aos.ui.intro.IntroMainActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountApi;
import app.ui.binding.JoinActivityBinding;
import app.core.GoogleSignInHelper;
import app.core.NotificationAlarms;
import app.core.UserDataWriter;
import app.join.steps.TermsAgreementFragment;
import paging.CustomToast;

public class JoinActivity extends AppBaseActivity {
    public static final String TAG = "JoinActivity";

    private JoinActivityBinding binding;
    /**
     * The fragment last passed to showFragment; results and permission callbacks are forwarded to
     * it.
     */
    Fragment currentFragment;
    /**
     * The step shown last, used by showFragment to choose the slide direction.
     */
    int currentStep = 0;
    /**
     * Filled in onCreate with the five indicator views in display order; index i lights when i <=
     * activeCount.
     */
    List<View> indicatorViews = new ArrayList<>();

    FragmentManager fragmentManager;
    public boolean isSignupPending = false;
    public boolean isPermissionRequested = false;
    public boolean isNavigating = false;
    public boolean isLoadingDone = false;
    int joinStep = 0;

    private void openIntro(boolean isCompleted) {
        startClassAndFinish(IntroMainActivity.class, AppConfig.TransitionAnimations.noTransition);
    }

    /**
     * Values from 0 to 99 light dots 0..activeCount and show the bar; any other value hides the
     * whole bar. showFragment passes step - 2: step 0 gives -2 (hidden), step 2 gives 0 (first
     * dot), step 4 gives 2 (three dots), step 6 gives 4 (all five).
     */
    private void updateIndicators(int activeCount) {
        if (activeCount >= 0 && activeCount < 100) {
            boolean isActive;
            for (int i = 0; i < indicatorViews.size(); i++) {
                isActive = (i <= activeCount);
                if (isActive) {
                    ((ImageView) indicatorViews.get(i)).setImageResource(R.drawable.shape_join_indicator_on);
                } else {
                    ((ImageView) indicatorViews.get(i)).setImageResource(R.drawable.shape_join_indicator_off);
                }
            }

            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * step 0 and negative steps get no custom animation.
     */
    public void showFragment(Fragment fragment, String tag, int step) {
        currentFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (step > 0) {
            // A larger step slides in from the right; an equal or smaller step slides in from the
            // left.
            if (step > currentStep) {
                transaction.setCustomAnimations(R.anim.ani_slide_from_right, R.anim.ani_slide_to_left);
            } else {
                transaction.setCustomAnimations(R.anim.ani_slide_from_left, R.anim.ani_slide_to_right);
            }
        }

        // Only steps 2, 3 and 4 have a banner image; every other step hides it.
        if (step == 2) {
            binding.banner.setImageResource(R.drawable.join_banner_step_01);
            binding.banner.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            binding.banner.setImageResource(R.drawable.join_banner_step_02);
            binding.banner.setVisibility(View.VISIBLE);
        } else if (step == 4) {
            binding.banner.setImageResource(R.drawable.join_banner_step_03);
            binding.banner.setVisibility(View.VISIBLE);
        } else {
            binding.banner.setVisibility(View.GONE);
        }

        transaction.replace(R.id.ly_container, currentFragment, tag);
        transaction.commit();

        // Updated only after the commit, so the direction check above compares against the
        // previous step.
        currentStep = step;
        updateIndicators(step - 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = JoinActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragmentManager = getSupportFragmentManager();

        indicatorViews.add(binding.indicator1);
        indicatorViews.add(binding.indicator2);
        indicatorViews.add(binding.indicator3);
        indicatorViews.add(binding.indicator4);
        indicatorViews.add(binding.indicator5);

        binding.banner.setVisibility(View.GONE);
        // The join case is stored earlier, as JoinGuideActivity does through setJoinCase.
        joinStep = settings.getJoinCase();

        boolean hasLoginProvider = settings.getLoginProvider() > 0;
        // The terms step opens only with a provider code above 0 and a join case of 1 to 4;
        // anything else signs out and returns to the intro.
        if (hasLoginProvider && joinStep >= 1 && joinStep <= 4) {
            showFragment(new TermsAgreementFragment(), TermsAgreementFragment.TAG, 0);
        } else {
            GoogleSignInHelper.logout(activity,
                    (isCompleted) -> openIntro(isCompleted));
        }
    }

    /**
     * Clears the stored recommender so it is not sent again, then finishes so back does not return
     * to sign-up.
     */
    void openCompleteScreen(String utmSource, String utmMedium) {
        settings.setRecommendUserId("");
        settings.setRecommendNickname("");
        JoinCompleteActivity.launchComplete(this, utmSource, utmMedium);
        finish();
    }

    /**
     * Prefers the stored recommender user ID (USERID) and falls back to the nickname (NICKNAME)
     * when the ID is empty. Example: ID "" and nickname "abc" send "abc" as NICKNAME. With both
     * empty no request is made. Every branch dismisses the dialog shown by registerAccount and
     * ends in openCompleteScreen.
     */
    void submitRecommendation(String userID, String utmSource, String utmMedium) {
        String firebaseToken = settings.getAccessToken();

        String userIdFromPref = settings.getRecommendUserId();
        String nicknameFromPref = settings.getRecommendNickname();
        String editedNickname = userIdFromPref;
        RecommendType recommendType = RecommendType.USERID;

        if (TextUtils.isEmpty(userIdFromPref)) {
            editedNickname = nicknameFromPref;
            recommendType = RecommendType.NICKNAME;
        }

        if (!TextUtils.isEmpty(editedNickname)) {
            AccountApi.submitRecommendation(userID, firebaseToken, editedNickname, recommendType, new ConveyResponse() {

                public void handleResponse(SuccessResponse successResponse) {
                    dialogHelper.dismiss();

                    if (successResponse.success) {
                        CustomToast.makeText(appContext, R.string.join_recommend_complete, Toast.LENGTH_SHORT).show();
                    }

                    openCompleteScreen(utmSource, utmMedium);
                }

                @Override
                public void onFailure(ConveyFailureEntity cfe) {
                    dialogHelper.dismiss();

                    // On failure a join-recommend notification is scheduled with a delay of
                    // 1000*60*5 = 300000; InviteRegistrationActivity cancels it after a successful
                    // submission.
                    NotificationAlarms.scheduleJoinRecommendNotification(appContext, (long) (1000 * 60 * 5));
                    openCompleteScreen(utmSource, utmMedium);
                }

                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    handleResponse((SuccessResponse) entity);
                }

            });
        } else {
            dialogHelper.dismiss();
            openCompleteScreen(utmSource, utmMedium);
        }
    }

    /**
     * The progress dialog shown here is dismissed by submitRecommendation or by the failure
     * callback below.
     */
    public void registerAccount() {
        dialogHelper.show();

        int loginType = settings.getLoginProvider();
        // Provider codes map to names: 10001 to "google", 10005 to "naver", and any other value,
        // including -1, to "kakao".
        AccountApi.createUser(new SignUpWithProviderRequest(
                        settings.getProviderUserId(),
                        loginType == 10001 ? "google" : loginType == 10005 ? "naver" : "kakao",
                        settings.getEmail(),
                        settings.isEmailVerified(),
                        settings.getPhoto(),
                        settings.getUserPhoneNumber(),
                        settings.getNickname(),
                        settings.getGender(),
                        settings.getJoinOption(),
                        settings.isMarried(),
                        settings.getSelectedService(),
                        settings.getAdvertisingId(),
                        settings.getStoredAdIdLimit(),
                        settings.getUtmSource(),
                        settings.getUtmMedium(),
                        settings.getUtmTerm(),
                        settings.getUtmContent(),
                        settings.getUtmCampaign(),
                        settings.isPromotionAgreed()),
                new ConveyResponse() {
                    public void handleLogin(LoginResponse loginResponse) {
                        String utmSource = settings.getUtmSource();
                        String utmMedium = settings.getUtmMedium();

                        // Auth info is saved first; submitRecommendation then reads the access
                        // token from settings.
                        UserDataWriter.saveAuthInfo(appContext, loginResponse);
                        submitRecommendation(loginResponse.userID, utmSource, utmMedium);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity cfe) {
                        dialogHelper.dismiss();
                        CustomToast.makeTextFromString(JoinActivity.this, cfe.responseDisplay, Toast.LENGTH_LONG).show();
                        // On failure the server message is toasted and the flow restarts at the
                        // terms step (step 0, no animation).
                        showFragment(new TermsAgreementFragment(), TermsAgreementFragment.TAG, 0);
                    }

                    @Override
                    public void onSuccess(ConveyResponseEntity entity) {
                        handleLogin((LoginResponse) entity);
                    }

                });
    }

    private static final int INTENT_REQUEST_RECOMMENED_USER = 101;
    private static final int INTENT_REQUEST_CODE_INVITE = 102;
    private static final int INTENT_REQUEST_CODE_INVITE_CALLBACK = 105;
    private static final int INTENT_REQUEST_CODE_INVITE_WEB = 106;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the four invite/recommend request codes go to the current fragment; every other
        // code goes to the base class.
        switch (requestCode) {
            case INTENT_REQUEST_RECOMMENED_USER:
            case INTENT_REQUEST_CODE_INVITE:
            case INTENT_REQUEST_CODE_INVITE_CALLBACK:
            case INTENT_REQUEST_CODE_INVITE_WEB: {
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only 101 and 102 are forwarded; the base class has already handled every permission
        // result.
        switch (requestCode) {
            case INTENT_REQUEST_RECOMMENED_USER:
            case INTENT_REQUEST_CODE_INVITE: {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
