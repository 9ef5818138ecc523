/*
 * Runs the sign-up step that verifies a phone number by SMS code. When the view is created, it
 * settles a phone-read permission and, once the permission is granted, fills the number in from
 * the device. Text watchers enable the request button at ten or more characters and the next
 * button at exactly six. Requesting a code calls the account API, stores the returned verification
 * id and starts a three-minute countdown. The countdown locks the number field, allows a resend
 * only in its last 30 seconds and marks the code expired at zero. Confirming sends that id, the
 * typed code and the number captured at send time, then saves the number and operator name and
 * opens the nickname step.
 */
package app.join.steps;

import android.Manifest;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.entity.base.PurposeType;
import com.zalsatix.aos.biz.entity.network.response.account.PhoneInUseResponse;
import com.zalsatix.aos.biz.entity.network.response.account.VerificationIdResponse;
import com.zalsatix.aos.ui.join.JoinActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DeviceUtils;

import java.util.Locale;

import app.api.AccountApi;
import app.core.DialogHelper;
import app.core.PermissionUtils;
import app.error.ErrorHelper;
import paging.CustomToast;
import app.ui.binding.JoinPhoneNumberFragmentBinding;

import app.base.BaseFragment;

public class PhoneVerifyFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "i";

    JoinActivity activity;
    private JoinPhoneNumberFragmentBinding joinPhoneBinding;
    /**
     * Set in onViewCreated to 102 on Android R and later and to 101 before that; onActivityResult
     * and onRequestPermissionsResult accept both values.
     */
    int permissionRequestCode;
    /**
     * READ_PHONE_NUMBERS from Android O on, READ_PHONE_STATE on older releases.
     */
    String phonePermission;
    CountDownTimer countDownTimer;
    /**
     * A resend becomes possible once fewer than this many whole seconds remain on the countdown.
     */
    final int retrySeconds = 30;
    final long timeoutMillis = 180000L; // 3 minutes
    String operatorName;

    /**
     * Read from the input when a code is requested and reused when confirming, so confirmation
     * goes out with the number the code was sent to.
     */
    String phoneNumber;
    /**
     * Id from the last successful send; verifyCode sends it back with the typed code.
     */
    String verificationId;

    /**
     * Raised only in the success path, so a failed request does not count. Once it reaches five,
     * any further request is refused.
     */
    int sendCount = 0;
    /**
     * Becomes true when the countdown finishes or after a successful confirmation. Every tick sets
     * it back to false, so a new countdown clears it.
     */
    boolean codeExpired = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        joinPhoneBinding = JoinPhoneNumberFragmentBinding.inflate(inflater, container, false);
        return joinPhoneBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        permissionRequestCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? 102
                : 101;
        phonePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? Manifest.permission.READ_PHONE_NUMBERS
                : Manifest.permission.READ_PHONE_STATE;

        joinPhoneBinding.nextButton.setOnClickListener(this);
        joinPhoneBinding.requestSmsButton.setOnClickListener(this);

        joinPhoneBinding.phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the field is disabled during a countdown, edits leave the request button
                // alone, and onTick decides its state.
                if (joinPhoneBinding.phoneNumberInput.isEnabled()) {
                    // A nine-character entry leaves the button disabled, and ten or more enable
                    // it.
                    boolean enable = s.toString().trim().length() >= 10;
                    joinPhoneBinding.requestSmsButton.setEnabled(enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        joinPhoneBinding.authCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (joinPhoneBinding.authCodeInput.isEnabled()) {
                    // Exactly six characters: five or seven both disable next.
                    boolean enable = s.toString().trim().length() == 6;
                    joinPhoneBinding.nextButton.setEnabled(enable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Runs on every view creation. If the permission is already held, the number is filled in
        // at once; otherwise the answer comes back through onRequestPermissionsResult.
        checkPhonePermission();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a JoinActivity, or this cast throws.
        activity = (JoinActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that API and timer callbacks outliving the view can see it is gone; they
        // check for null before touching any view.
        joinPhoneBinding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cancelling here keeps onTick and onFinish from running against a detached fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == joinPhoneBinding.requestSmsButton.getId()) {
            sendVerificationCode();
        } else if (viewId == joinPhoneBinding.nextButton.getId()) {
            verifyCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Results that arrive while the host is missing or finishing are dropped.
        if (hostActivity == null || hostActivity.isFinishing()) return;

        switch (requestCode) {
            default:
                super.onActivityResult(requestCode, resultCode, resultData);
                break;

            // Coming back with either request code re-runs the permission check, which either
            // loads the number or asks again.
            case 101:
            case 102:
                checkPhonePermission();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (hostActivity == null || hostActivity.isFinishing()) return;

        switch (requestCode) {
            case 101:
            case 102: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhoneNumber();
                } else {
                    // A denial opens a dialog aimed at the app's details settings screen. The
                    // dialog is given the same request code that onActivityResult watches for.
                    PermissionUtils.showSettingsDialog(activity, R.string.permission_read_phone_state_message, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissionRequestCode, true);
                }
                break;
            }
        }
    }

    private void checkPhonePermission() {
        if (!PermissionUtils.hasPermission(activity, phonePermission)) {
            PermissionUtils.requestPermission(activity, phonePermission, permissionRequestCode);
        } else {
            loadPhoneNumber();
        }
    }

    private void loadPhoneNumber() {
        // An empty result leaves the input untouched, so the user types the number. The operator
        // name is kept either way and is saved only after confirmation.
        phoneNumber = DeviceUtils.getPhoneNumberFormated(activity, false);
        operatorName = DeviceUtils.getPhoneNetworkOperatorName(activity);
        if (!TextUtils.isEmpty(phoneNumber)) {
            joinPhoneBinding.phoneNumberInput.setText(phoneNumber);
        }
    }

    private void sendVerificationCode() {
        // A count of five means five codes were already sent. The next request disables all three
        // controls and offers a dialog whose negative choice closes every activity.
        if (sendCount >= 5) {
            joinPhoneBinding.nextButton.setEnabled(false);
            joinPhoneBinding.requestSmsButton.setEnabled(false);
            joinPhoneBinding.authCodeInput.setEnabled(false);

            DialogHelper.createTwoButtonDialog(activity, R.string.warning_alert_auth_sms_code_count_over,
                    new DialogHelper.ChoiceCallback() {
                        @Override public void onPositive() {

                        }
                        @Override public void onNegative() {
                            AppApplication.getInstance().finishAllActivities(hostActivity);
                        }
                    }).show();
            return;
        }

        loadingDialog.show();
        // Clearing the field fires its watcher, which disables next while the code field is
        // enabled.
        joinPhoneBinding.authCodeInput.setText("");
        // Read again on every send, so a number edited after expiry is the one that receives the
        // new code.
        phoneNumber = joinPhoneBinding.phoneNumberInput.getText().toString().trim();

        AccountApi.requestPhoneVerification(phoneNumber, PurposeType.SIGN_UP, preferences.getJoinKey(), new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity data) {
                // When the host is going away, the callback returns at once and leaves the loading
                // dialog alone. If only the view is gone, it still dismisses the dialog.
                if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return;
                if (joinPhoneBinding == null) { loadingDialog.dismiss(); return; }

                handleResponse((VerificationIdResponse) data);
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return;

                loadingDialog.dismiss();
                if (joinPhoneBinding == null) return;
                // No countdown was started, so both controls are reopened for a corrected number
                // or a retry.
                joinPhoneBinding.requestSmsButton.setEnabled(true);
                joinPhoneBinding.phoneNumberInput.setEnabled(true);

                // Errors marked for inspection go to the shared handler; otherwise the response
                // code picks the message shown.
                if (error.responseInspect) {
                    ErrorHelper.handleFailure(activity, error);
                } else {
                    switch (error.responseCode) {
                        // These three codes show the server's own display text in a two-button
                        // dialog. The negative choice closes every activity, and the positive
                        // choice only dismisses the dialog.
                        case "ZA1089":
                        case "ZA1073":
                        case "ZA1090":
                            DialogHelper.createTwoButtonTextDialog(hostActivity, error.responseDisplay,
                                    new DialogHelper.ChoiceCallback() {
                                @Override public void onPositive() {

                                }
                                @Override public void onNegative() {
                                    AppApplication.getInstance().finishAllActivities(hostActivity);
                                }
                            }).show();
                            break;

                        // Any other code gets a generic retry toast.
                        default:
                            CustomToast.makeText(hostActivity, R.string.warning_alert_auth_sms_code_retry, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            void handleResponse(VerificationIdResponse response) {
                loadingDialog.dismiss();

                verificationId = response.verificationID;

                // A new countdown replaces any running one, so each resend restores the full three
                // minutes.
                startCountdown();

                // Checked before the increment: the first send, at count 0, shows the
                // send-complete toast, and later sends show the resend-complete toast.
                CustomToast.makeText(activity, (sendCount > 0) ? R.string.warning_alert_auth_sms_code_resend_complete : R.string.warning_alert_auth_sms_code_send_complete, Toast.LENGTH_SHORT).show();

                sendCount++;
            }
        });
    }

    private void verifyCode() {
        // After expiry, or after a confirmation has already succeeded, the code is not sent.
        if (codeExpired) {
            CustomToast.makeText(hostActivity, R.string.warning_alert_auth_sms_code_retry, Toast.LENGTH_SHORT).show();
            return;
        }

        String code = joinPhoneBinding.authCodeInput.getText().toString().trim();
        // The watcher normally prevents this case, but input made only of spaces trims to empty
        // and returns here.
        if (TextUtils.isEmpty(code)) return;

        loadingDialog.show();

        // Uses the phoneNumber captured at send time, not the current contents of the field.
        AccountApi.confirmPhoneVerification(verificationId, code, phoneNumber, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity data) {
                if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return;
                if (joinPhoneBinding == null) { loadingDialog.dismiss(); return; }

                handleResponse((PhoneInUseResponse) data);
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return;

                // Controls stay as they are, so the user can fix the code and retry while the
                // countdown is still running.
                loadingDialog.dismiss();

                if (error.responseInspect) {
                    ErrorHelper.handleFailure(hostActivity, error);
                } else {
                    CustomToast.makeText(hostActivity, R.string.warning_alert_auth_sms_code_error, Toast.LENGTH_SHORT).show();
                }
            }

            private void handleResponse(PhoneInUseResponse response) {
                // Stopping the countdown sets codeExpired, so another tap on next does not send
                // the confirmation again.
                stopCountdown();

                loadingDialog.dismiss();
                joinPhoneBinding.verificationTimerText.setVisibility(View.GONE);

                preferences.setUserPhoneNumber(phoneNumber);
                preferences.setUserOperatorName(operatorName);
                // A number that is already in use only adds a notice first; both branches open the
                // nickname step with the same index.
                if (response.isInUsePhone) {
                    DialogHelper.createMessageDialog(activity, R.string.warning_alert_join_phone_number_exists, new DialogHelper.DialogCallback() {
                        @Override public void onConfirm() {
                            activity.showFragment(new NicknameFragment(), NicknameFragment.TAG, 2);
                        }
                    }).show();
                } else {
                    activity.showFragment(new NicknameFragment(), NicknameFragment.TAG, 2);
                }
            }
        });
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Ticks every 500 ms across 180000 ms.
        countDownTimer = new CountDownTimer(timeoutMillis, 500) {
            @Override public void onTick(long millisUntilFinished) {
                if (hostActivity.isFinishing() || hostActivity.isDestroyed() || joinPhoneBinding == null) return;

                // Rounds up, so the display starts at 03:00. For example, 179600 ms left gives 180
                // s, shown as 03:00; 29400 ms gives 30 s, and resend stays off; 28900 ms gives 29
                // s, which enables resend.
                int sec = (int) Math.ceil(millisUntilFinished / 1000d);
                joinPhoneBinding.verificationTimerText.setVisibility(View.VISIBLE);
                joinPhoneBinding.verificationTimerText.setText(String.format(Locale.getDefault(), "%02d:%02d", sec / 60, sec % 60));

                if (sec < retrySeconds) {
                    // The label changes to the retry text and is not set back anywhere in this
                    // class.
                    joinPhoneBinding.requestSmsButton.setText(R.string.button_text_auth_code_retry);
                }
                joinPhoneBinding.requestSmsButton.setEnabled(sec < retrySeconds);
                // Every tick sets the field states again, so the number stays locked and the code
                // field stays open for the whole countdown.
                joinPhoneBinding.phoneNumberInput.setEnabled(false);
                joinPhoneBinding.authCodeInput.setEnabled(true);

                codeExpired = false;
            }

            @Override public void onFinish() {
                if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return;

                // The expiry work is posted to run as a later message on the current thread's
                // looper, and it checks the host again when it runs.
                new Handler().post(new Runnable() {
                    @Override public void run() {
                        if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return;

                        // Set before the binding check, so verifyCode refuses even if the view is
                        // already gone.
                        codeExpired = true;
                        if (joinPhoneBinding == null) return;
                        joinPhoneBinding.nextButton.setEnabled(false);
                        // Reopens the number field; after that, the request button follows its
                        // text watcher on the next edit.
                        joinPhoneBinding.phoneNumberInput.setEnabled(true);
                        joinPhoneBinding.authCodeInput.setEnabled(false);
                        joinPhoneBinding.verificationTimerText.setVisibility(View.GONE);

                        CustomToast.makeText(hostActivity, R.string.warning_alert_auth_sms_code_expired, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        countDownTimer.start();

    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Marks the code as used, so verifyCode turns away later taps.
        codeExpired = true;
    }

}
