/*
 * Re-verifies the user's phone by SMS code and then repeats the login, for an account flagged as
 * dormant or as needing phone re-verification. onCreate reads the error type from the intent,
 * checks the phone-number permission and prefills the device number. The send button requests a
 * verification id and starts a three-minute countdown that drives which inputs are enabled. The
 * confirm button submits the typed code with that id, then saves the number and calls
 * loginWithPhone. A login can open the main screen or the join screen, or relaunch this screen
 * with another error type. The state these steps share is verificationId, phoneNumber,
 * codeExpired, sendCount, retryCount and countDownTimer.
 */
package com.zalsatix.aos.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ErrorCode;
import com.zalsatix.aos.biz.entity.base.PurposeType;
import com.zalsatix.aos.biz.entity.network.response.account.PhoneInUseResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.biz.entity.network.response.account.VerificationIdResponse;
import com.zalsatix.aos.ui.join.JoinActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DeviceUtils;

import java.util.Locale;

import app.api.AccountApi;
import app.ui.binding.PhoneVerificationBinding;
import app.core.DialogHelper;
import app.core.GoogleSignInHelper;
import app.core.PermissionUtils;
import app.core.UserDataWriter;
import app.error.ErrorHelper;
import paging.CustomToast;
import paging.MessageDialog;
import prefs.AppPreferences;

public class LoginPhoneVerificationActivity extends AppBaseActivity implements View.OnClickListener {

    public final static String TAG = LoginPhoneVerificationActivity.class.getSimpleName();

    private PhoneVerificationBinding binding;

    /**
     * Set from the device by loadPhoneInfo and overwritten from the number box on every send, so
     * the value confirmed and logged in with is the last one a code was sent to.
     */
    String phoneNumber;
    String carrierName;
    /**
     * Id returned by the latest successful send. verifySmsCode pairs it with the typed code, so
     * only the newest code can be confirmed.
     */
    String verificationId;

    CountDownTimer countDownTimer;

    /**
     * The resend button is enabled only while fewer than 30 seconds remain, that is, after 150 of
     * the 180 seconds have passed.
     */
    final int resendIntervalSeconds = 30;
    /**
     * 102 on Android R and later, 101 below. Both values are accepted in onActivityResult and
     * onRequestPermissionsResult.
     */
    int permissionRequestCode;
    /**
     * Length of the countdown shown after each successful send. When it runs out, the code is
     * treated as expired.
     */
    final long countdownMillis = 180000; //3 * 60 * 1000
    String permissionName;

    /**
     * Sent as the purpose of the verification request. handleErrorType sets it to DORMANT_LIFT or
     * PHONE_VERIFY.
     */
    PurposeType verificationState = PurposeType.NONE;
    ErrorCode errorType = ErrorCode.NONE;
    /**
     * Counts login failures that get the retry dialog. The check runs after the increment, so the
     * first three failures retry and the fourth goes back to LoginActivity.
     */
    int retryCount = 0;
    /**
     * Successful sends so far. At 5, sendSmsCode stops sending, and it picks the "resend" toast
     * over the "send" toast when this is above 0.
     */
    int sendCount = 0;
    /**
     * Cleared on every countdown tick and set when the countdown finishes or is stopped. While it
     * is true, verifySmsCode only shows a toast.
     */
    boolean codeExpired = false;

    /**
     * Maps the intent's error type to a verification purpose and to the title, icon and
     * description. A missing extra or any other error type finishes the activity.
     */
    private void handleErrorType() {

        Intent intent = getIntent();

        if(intent != null && intent.hasExtra("intent.login.error.type")) {

            String errorTypeStr = intent.getStringExtra("intent.login.error.type");

            // A null or empty extra is turned into "" before ErrorCode.from, so from never
            // receives null.
            errorType = ErrorCode.from(TextUtils.isEmpty(errorTypeStr) ? "" : errorTypeStr);

            if(errorType == ErrorCode.DORMANT) {

                verificationState = PurposeType.DORMANT_LIFT;

                binding.tvPhoneVerificationTitle.setText(R.string.login_phone_verification_dormant_title);
                binding.ivPhoneVerificationIcon.setImageResource(R.drawable.icon_dormant);
                binding.tvPhoneVerificationDescription.setText(R.string.login_phone_verification_dormant_description);
            }
            else if(errorType == ErrorCode.PHONE_VERIFICATION) {

                verificationState = PurposeType.PHONE_VERIFY;

                binding.tvPhoneVerificationTitle.setText(R.string.login_phone_verification_reapp_title);
                binding.ivPhoneVerificationIcon.setImageResource(R.drawable.icon_appre);
                binding.tvPhoneVerificationDescription.setText(R.string.login_phone_verification_reapp_description);
            }
            else {
                finish();
            }
        }
        else {
            finish();
        }
    }

    /**
     * With the permission missing, it requests it and the answer arrives in
     * onRequestPermissionsResult. Otherwise it reads the number at once.
     */
    private void ensurePhonePermission() {

        if (!PermissionUtils.hasPermission(this, permissionName)) {
            PermissionUtils.requestPermission(this, permissionName, permissionRequestCode);
        }
        else {
            loadPhoneInfo();
        }
    }

    /**
     * Stores the formatted device number and the carrier name even when they are empty. The number
     * box is filled only with a non-empty number, so the user can type one.
     */
    private void loadPhoneInfo() {

        String phoneNumber = DeviceUtils.getPhoneNumberFormated(this, false);
        String carrierName = DeviceUtils.getPhoneNetworkOperatorName(this);

        this.phoneNumber = phoneNumber;
        this.carrierName = carrierName;

        if(!TextUtils.isEmpty(phoneNumber)) {
            binding.etPhoneVerificationNumber.setText(phoneNumber);
        }
    }

    /**
     * Repeats the login with the stored provider and token and the verified number. On success it saves the
     * session and opens the main screen.
     */
    private void loginWithPhone() {

        dialogHelper.show();
        // Uses the provider name mapped from the stored login provider, the stored login token and
        // the number that was just verified.
        AccountApi.login(GoogleSignInHelper.getProviderName(AppPreferences.getInstance(appContext).getLoginProvider()), AppPreferences.getInstance(appContext).getLoginToken(), phoneNumber, new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {

                SignUpResponse result = (SignUpResponse) responseEntity;

                // The callback can arrive after the screen started closing, so all UI work is
                // skipped then.
                if(!isFinishing()) {
                    dialogHelper.dismiss();
                    onSignUpSuccess(result);
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {

                if(!isFinishing()) {

                    dialogHelper.dismiss();

                    // A JOIN code means the account cannot log in yet. If it is not joinable, a
                    // message dialog asks for an email address when none came back, and otherwise
                    // shows the network error. If it is joinable, the returned account details are
                    // stored and the join screen replaces this one.
                    if(ErrorCode.JOIN.isValid(failureEntity.responseCode)) {

                        // 가입 불가능 상태
                        if(!failureEntity.responseData.isJoinable()) {
                            if(TextUtils.isEmpty(failureEntity.responseData.email)) {
                                DialogHelper.createMessageDialog(activity, R.string.warning_alert_join_need_email_address).show();
                            }
                            else {
                                DialogHelper.createMessageDialog(activity, R.string.error_api_message_network).show();
                            }
                        }
                        else {
                            // 이메일 및 기존 플랫폼 정보 저장
                            AppPreferences.getInstance(appContext).setUserId(failureEntity.responseData.userID);
                            AppPreferences.getInstance(appContext).setOriginProvider(failureEntity.responseData.originProvider);
                            AppPreferences.getInstance(appContext).setProviderUserId(failureEntity.responseData.providerUserID);
                            AppPreferences.getInstance(appContext).setEmail(failureEntity.responseData.email);
                            AppPreferences.getInstance(appContext).setEmailVerified(failureEntity.responseData.emailVerified);
                            AppPreferences.getInstance(appContext).setPhoto(failureEntity.responseData.photo);
                            startClassAndFinish(JoinActivity.class, AppConfig.TransitionAnimations.noTransition);
                        }
                    }
                    else if(ErrorCode.DORMANT.isValid(failureEntity.responseCode)) {

                        AppPreferences.getInstance(appContext).setUserId(failureEntity.responseData.userID);

                        ErrorHelper.showMessageDialog(activity, failureEntity, () -> {

                            // 확인 누르면 휴면 해제 시도
                            startWithErrorType(activity, ErrorCode.DORMANT);

                            finish();
                        });
                    }
                    else if(ErrorCode.PHONE_VERIFICATION.isValid(failureEntity.responseCode)) {

                        AppPreferences.getInstance(appContext).setUserId(failureEntity.responseData.userID);

                        ErrorHelper.showMessageDialog(activity, failureEntity, () -> {

                            // 확인 누르면 폰 재인증
                            startWithErrorType(activity, ErrorCode.PHONE_VERIFICATION);

                            finish();
                        });
                    }
                    else {

                        // Failures with responseInspect set go to ErrorHelper. All others get a
                        // non-cancelable retry dialog, counted by retryCount.
                        if(failureEntity.responseInspect) {
                            ErrorHelper.handleFailure(activity, failureEntity);
                        }
                        else {
                            retryCount ++;

                            MessageDialog errorDialog = new MessageDialog(activity);
                            errorDialog.setCancelable(false);
                            errorDialog.setMessageRes(R.string.error_api_message_login);
                            errorDialog.setPositiveButton(R.string.alert_button_retry, (dialog, which) -> {

                                dialog.dismiss();

                                if(retryCount <= 3) {
                                    // 다시 로그인 시도
                                    loginWithPhone();
                                }
                                else {
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivityAndFinish(intent, AppConfig.TransitionAnimations.noTransition);
                                }
                            });
                            errorDialog.show();
                        }
                    }
                }
            }

            // Saves the login session before opening the main screen, which replaces this one.
            void onSignUpSuccess(SignUpResponse responseEntity) {

                UserDataWriter.saveLoginInfo(LoginPhoneVerificationActivity.this, responseEntity);
                startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.noTransition);
            }
        });
    }

    private void sendSmsCode() {

        // After five successful sends, the confirm button, send button and code box are all
        // disabled. The positive choice does nothing, so they stay disabled, and the negative
        // choice closes all activities.
        if(sendCount >= 5 ) {

            binding.buttonConfirm.setEnabled(false);
            binding.btPhoneVerification.setEnabled(false);
            binding.etPhoneVerificationCode.setEnabled(false);

            DialogHelper.createTwoButtonDialog(activity, R.string.warning_alert_auth_sms_code_count_over, new DialogHelper.ChoiceCallback() {

                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {

                    AppApplication.getInstance().finishAllActivities(activity);
                }
            }).show();

            return;
        }

        dialogHelper.show();
        // Clearing the code fires the code watcher. While the code box is enabled, that disables
        // confirm, because an empty code is not 6 characters.
        binding.etPhoneVerificationCode.setText("");

        // The trimmed number box text replaces the device number. It is used for this request and
        // later for confirm and login.
        phoneNumber = binding.etPhoneVerificationNumber.getText().toString().trim();

        AccountApi.requestPhoneVerification(phoneNumber, verificationState, settings.getUserId(), new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {

                VerificationIdResponse result = (VerificationIdResponse) responseEntity;

                if(!isFinishing() && !isDestroyed()) {

                    dialogHelper.dismiss();

                    // A new id replaces any earlier one, so a code from an older send no longer
                    // matches.
                    verificationId = result.verificationID;

                    // Restarts the countdown from 3:00, cancelling any timer still running.
                    startCountdown();

                    CustomToast.makeText(activity,
                            sendCount > 0 ? R.string.warning_alert_auth_sms_code_resend_complete : R.string.warning_alert_auth_sms_code_send_complete,
                            Toast.LENGTH_SHORT).show();

                    // Incremented after the toast, so the first success shows "send complete" and
                    // each later one "resend complete".
                    sendCount++;
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {

                if(!isFinishing() && !isDestroyed()) {

                    dialogHelper.dismiss();

                    if(failureEntity.responseInspect) {
                        ErrorHelper.handleFailure(activity, failureEntity);
                    } else {

                        // These three server codes show the server's display text in a two-button
                        // dialog whose negative choice closes all activities. Any other code shows
                        // a retry toast.
                        switch (failureEntity.responseCode) {

                            case "ZA1073":
                            case "ZA1089":
                            case "ZA1090":

                                DialogHelper.createTwoButtonTextDialog(activity, failureEntity.responseDisplay,
                                        new DialogHelper.ChoiceCallback() {

                                            @Override
                                            public void onPositive() {

                                            }

                                            @Override
                                            public void onNegative() {

                                                AppApplication.getInstance().finishAllActivities(activity);
                                            }
                                        }).show();

                                break;

                            default:

                                CustomToast.makeText(activity, R.string.warning_alert_auth_sms_code_retry,
                                        Toast.LENGTH_SHORT).show();

                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing with an empty code. In normal use, confirm is enabled only when the code has
     * exactly 6 characters.
     */
    private void verifySmsCode() {

        if(codeExpired) {

            CustomToast.makeText(activity, R.string.warning_alert_auth_sms_code_retry, Toast.LENGTH_SHORT).show();

            return;
        }

        String code = binding.etPhoneVerificationCode.getText().toString().trim();

        if(!TextUtils.isEmpty(code)) {

            dialogHelper.show();

            // Confirms using the id from the latest send, the typed code, and the number that code
            // was sent to.
            AccountApi.confirmPhoneVerification(verificationId, code, phoneNumber, new ConveyResponse() {

                @Override
                public void onSuccess(ConveyResponseEntity responseEntity) {

                    PhoneInUseResponse result = (PhoneInUseResponse) responseEntity;

                    if(!isFinishing() && !isDestroyed()) {

                        // stopCountdown also sets codeExpired, so a second press cannot resubmit
                        // the same code while login runs.
                        stopCountdown();
                        dialogHelper.dismiss();
                        binding.tvPhoneVerificationTimer.setVisibility(View.GONE);

                        // Number and carrier are stored before the login retry, whether or not the
                        // number is already in use.
                        settings.setPhoneNumber(phoneNumber);
                        settings.setCarrierName(carrierName);

                        // If the number is already used by another account, a warning is shown and
                        // the login continues only from the dialog's callback.
                        if(result.isInUsePhone) {
                            DialogHelper.createMessageDialog(LoginPhoneVerificationActivity.this, R.string.warning_alert_join_phone_number_exists,
                                    () -> onRetryLogin()).show();
                        }
                        else {
                            onRetryLogin();
                        }
                    }
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {

                    if(!isFinishing() && !isDestroyed()) {

                        dialogHelper.dismiss();

                        if(failureEntity.responseInspect) {
                            ErrorHelper.handleFailure(activity, failureEntity);
                        }
                        else {
                            CustomToast.makeText(activity, R.string.warning_alert_auth_sms_code_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                void onRetryLogin() {

                    loginWithPhone();
                }
            });
        }
    }

    /**
     * Builds an intent for this screen with CLEAR_TOP and the error type's value as the extra that
     * handleErrorType reads. It starts the screen with no transition animation and returns the
     * intent, which has already been started.
     */
    public static Intent startWithErrorType(Activity activity, ErrorCode errorType) {

        Intent intent = new Intent(activity, LoginPhoneVerificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent.login.error.type", errorType.getValue());
        activity.startActivity(intent);
        Pair transition = AppConfig.TransitionAnimations.noTransition;
        activity.overridePendingTransition((Integer) transition.first, (Integer) transition.second);

        return intent;
    }

    /**
     * Any running timer is cancelled first, so only one timer updates the UI and an old timer's
     * onFinish cannot expire a newly sent code.
     */
    private void startCountdown() {

        if (isFinishing()) {
            return;
        }

        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Ticks every 500 ms, so the seconds display is updated about twice a second.
        countDownTimer = new CountDownTimer(countdownMillis, 500) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // Rounds up so the display starts at full time. For example, 179,600 ms gives 180
                // and "03:00". 29,400 ms gives 30, which keeps resend disabled, while 29,000 ms
                // gives 29 and enables it.
                int totalSecondsCeil = (int) Math.ceil(millisUntilFinished / 1000.0);
                binding.tvPhoneVerificationTimer.setVisibility(View.VISIBLE);
                binding.tvPhoneVerificationTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", totalSecondsCeil / 60, totalSecondsCeil % 60));
                // The retry label is set once and is never set back in this class.
                if(totalSecondsCeil < resendIntervalSeconds) {
                    binding.btPhoneVerification.setText(R.string.button_text_auth_code_retry);
                }
                binding.btPhoneVerification.setEnabled(totalSecondsCeil < resendIntervalSeconds);
                // The number box is locked while a code is pending, and because its watcher acts
                // only when the box is enabled, the watcher stops changing the send button. The
                // code box is unlocked.
                binding.etPhoneVerificationNumber.setEnabled(false);
                binding.etPhoneVerificationCode.setEnabled(true);

                codeExpired = false;
            }

            @Override
            public void onFinish() {

                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // Posts the expiry work to the current thread's looper and checks again that the
                // screen is still open when it runs.
                new android.os.Handler().post(new Runnable() {

                    @Override
                    public void run() {

                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // Marks the code expired, disables confirm and the code box, and unlocks
                        // the number box so a new number can be entered.
                        codeExpired = true;
                        binding.buttonConfirm.setEnabled(false);
                        binding.etPhoneVerificationNumber.setEnabled(true);
                        binding.etPhoneVerificationCode.setEnabled(false);
                        binding.tvPhoneVerificationTimer.setVisibility(View.GONE);

                        CustomToast.makeText(activity, R.string.warning_alert_auth_sms_code_expired, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        countDownTimer.start();
    }

    /**
     * Sets codeExpired even when no timer exists, so verifySmsCode turns down any further
     * submission.
     */
    private void stopCountdown() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null; // 타이머를 사용하지 않을 때 null 처리
        }
        codeExpired = true;
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * 101 and 102 are the permission request codes. Coming back with either one checks the
     * permission again, which can lead to another request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 101:
            case 102:

                ensurePhonePermission();
                break;

            default:

                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhoneVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the request code differs by SDK level. Both values are handled the same way.
        permissionRequestCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 102 : 101;
        // READ_PHONE_NUMBERS on Android O and later, and READ_PHONE_STATE below.
        permissionName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE;

        binding.buttonConfirm.setOnClickListener(this);
        binding.btPhoneVerification.setOnClickListener(this);

        binding.etPhoneVerificationNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Acts only while the number box is enabled, so it does not override the
                // countdown's control of the send button. A number needs at least 10 trimmed
                // characters.
                if(binding.etPhoneVerificationNumber.isEnabled()) {

                    boolean enable = s.toString().trim().length() >= 10;

                    binding.btPhoneVerification.setEnabled(enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etPhoneVerificationCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Acts only while the code box is enabled. Confirm is enabled at exactly 6 trimmed
                // characters, so 5 or 7 leave it disabled.
                if(binding.etPhoneVerificationCode.isEnabled()) {

                    boolean enable = s.toString().trim().length() == 6;

                    binding.buttonConfirm.setEnabled(enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs before the sign-up check, so the error-type UI and purpose are set before any
        // permission request.
        handleErrorType();

        if(UserDataWriter.isSignUpComplete(this)) {
            ensurePhonePermission();
        }
        else {
            // Without a completed sign-up, the user goes back to LoginActivity and no permission
            // is requested.
            startClassAndFinish(LoginActivity.class, AppConfig.TransitionAnimations.noTransition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops ticks and the expiry callback from arriving after destruction.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null; // 타이머를 사용하지 않을 때 null 처리
        }
    }

    @Override
    public void onClick(View v) {

        // Tells the two buttons apart by view id. Any other view does nothing.
        int id = v.getId();

        if (id == binding.buttonConfirm.getId()) {

            verifySmsCode();
        }
        else if (id == binding.btPhoneVerification.getId()) {

            sendSmsCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101 || requestCode == 102) {

            // Only the first result is checked, and an empty array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhoneInfo();
            }
            else {
                // 권한 거부됨 → 설정 유도
                PermissionUtils.showSettingsDialog(this, R.string.permission_read_phone_state_message,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissionRequestCode, true);
            }
        }
    }
}
