/*
 * Shows the signed-in user's profile and lets the nickname, residence and marriage status be
 * changed through popup screens. Each popup is started for a result with its own request code.
 * onActivityResult reads the returned value and drops it if it is empty or equal to what the
 * settings already hold; otherwise it sends one key and value to the server through updateProfile.
 * Only after the server accepts does the callback write the value into the settings, notify other
 * parts of the app where needed, and redraw the fields with refreshUserInfo. Gender, birth year
 * and sign-in provider are displayed but not editable here.
 */
package com.zalsatix.aos.ui.config;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.ui.common.PopupMarriageActivity;
import com.zalsatix.aos.ui.common.PopupNicknameActivity;
import com.zalsatix.aos.ui.common.PopupResidenceActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AccountApi;
import app.core.GoogleSignInHelper;
import app.core.IntentBroadcaster;
import app.core.LockScreenManager;
import app.error.ErrorHelper;

import app.ui.binding.ConfigUserBinding;

public class ConfigUserActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to the popups and matched again in onActivityResult, so they must stay
     * distinct.
     */
    final int REQUEST_NICKNAME = 100;
    final int REQUEST_RESIDENCE = 200;
    final int REQUEST_MARRIAGE = 300;

    private ConfigUserBinding binding;

    /**
     * Reads every value from the settings before the isFinishing check, then writes them to the
     * views only if the activity is still alive. The residence text is looked up in
     * AppConfig.PickerOptions.yearOptions by the stored location key. A gender of 1 shows the man
     * label, and any other value shows the woman label.
     */
    private void refreshUserInfo() {

        String nickname = settings.getNickname();
        int providerType = GoogleSignInHelper.getProviderLabelRes(appContext);
        String birthYear = settings.getBirthYear();
        CharSequence residence = (CharSequence) AppConfig.PickerOptions.yearOptions.get(settings.getLocation());
        boolean isMarried = settings.isMarried();
        int gender = settings.getGender();

        if (isFinishing() == false) {

            binding.nicknameText.setText(nickname);
            binding.residenceText.setText(residence);
            binding.marriageText.setText(isMarried ? R.string.join_marriage_yes : R.string.join_marriage_no);
            binding.genderText.setText(gender == 1 ? R.string.join_gender_man : R.string.join_gender_woman);
            binding.providerText.setText(providerType);
            binding.birthYearText.setText(birthYear);
        }
    }

    /**
     * key is the server field name and also selects which local setting the success callback
     * updates. value must have the matching type: a String for location and nickname, a Boolean
     * for isMarried. Otherwise the casts there fail.
     */
    private void updateUserInfo(final String key, final Object value) {

        dialogHelper.show();

        AccountApi.updateProfile(settings.getUserId(), key, value, new ConveyResponse<EmptyResponse>() {

            // Skips the dismiss if the activity has finished by the time the delayed call runs.
            private void dismissDialog() {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                }
            }

            @Override
            public void onSuccess(EmptyResponse response) {
                if (!isFinishing()) {

                    // The three ifs are not chained with else, but a key matches at most one of
                    // them. Any other key updates nothing locally and only redraws.
                    if (key.equals("location")) {
                        String location = (String)value;
                        settings.setLocation(location);
                        // Passes null and -1 for the other arguments; only the location argument
                        // carries a value here.
                        LockScreenManager.updateUserProfile(null, null, -1, location);
                    } if (key.equals("isMarried")) {
                        boolean isMarried = (Boolean)value;
                        settings.setMarried(isMarried);
                    } if (key.equals("nickname")) {
                        String nickname = (String)value;
                        settings.setNickname(nickname);
                        // Broadcasts the profile refresh action so that receivers elsewhere can
                        // pick up the new nickname.
                        IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.profile.refresh");
                    }

                    refreshUserInfo();
                    // The progress dialog stays up 250 ms after the redraw before it closes.
                    new Handler().postDelayed(this::dismissDialog, 250);
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {

                if (isFinishing() == false) {

                    dialogHelper.dismiss();

                    // responseInspect selects between the shared failure handler and a message
                    // dialog; the false argument is forwarded as given.
                    if (failureEntity.responseInspect) {
                        ErrorHelper.handleFailure(activity, failureEntity);
                    } else {
                        ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, false);
                    }
                }
            }
        });
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled popup, goes straight to the
        // superclass and leaves the profile untouched.
        if (resultCode == RESULT_OK) {

            String nickname, residenceKey;
            boolean isMarried;

            switch (requestCode) {
                case REQUEST_NICKNAME:
                    nickname = IntentUtils.getStringExtra(data, "intent.result.nickname", "");

                    // For example, returning the stored nickname sends no request. Neither does an
                    // empty string, which is the default when the extra is missing.
                    if (!TextUtils.isEmpty(nickname) && nickname.equals(settings.getNickname()) == false) {
                        updateUserInfo("nickname", nickname);
                    }
                    break;

                case REQUEST_RESIDENCE:
                    residenceKey = IntentUtils.getStringExtra(data, "intent.result.key","");
                    if (!TextUtils.isEmpty(residenceKey) && residenceKey.equals(settings.getLocation()) == false) {
                        updateUserInfo("location", residenceKey);
                    }
                    break;

                case REQUEST_MARRIAGE:

                    // A missing extra reads as false, which sends an update only if the stored
                    // status is married.
                    isMarried = IntentUtils.getBoolExtra(data, "intent.result.married",false);
                    if (settings.isMarried() != isMarried) {
                        updateUserInfo("isMarried", isMarried);
                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == binding.withdrawButton.getId()) {
            startClassWithTransition(ConfigUserWithdrawalActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);

        } else if (id == binding.nicknameButton.getId()) {
            startClassForResultWithTransition(PopupNicknameActivity.class, REQUEST_NICKNAME, AppConfig.TransitionAnimations.noTransition);

        } else if (id == binding.residenceButton.getId()) {
            startClassForResultWithTransition(PopupResidenceActivity.class, REQUEST_RESIDENCE, AppConfig.TransitionAnimations.noTransition);

        } else if (id == binding.marriageButton.getId()) {
            startClassForResultWithTransition(PopupMarriageActivity.class, REQUEST_MARRIAGE, AppConfig.TransitionAnimations.noTransition);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ConfigUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.withdrawButton.setOnClickListener(this);
        binding.nicknameButton.setOnClickListener(this);
        binding.residenceButton.setOnClickListener(this);
        binding.marriageButton.setOnClickListener(this);
        binding.headerView.setBack(view -> finish());

        // Draws the stored values once at creation; later changes are redrawn by the update
        // callback, not on resume.
        refreshUserInfo();
    }

}
