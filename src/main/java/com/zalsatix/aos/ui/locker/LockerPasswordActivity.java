/*
 * Checks a four-digit code typed on a keypad against the stored lock password. onKeyPadNumClick
 * appends each digit and lights the matching indicator, and onKeyPadDelClick removes the last
 * digit and turns its indicator off. A full-length mismatch plays a shake animation that blocks
 * input while it runs, and shows a dialog that closes the screen. A match calls finishWithResult,
 * which routes by the referrer mode read in init.
 */
package com.zalsatix.aos.ui.locker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.config.ConfigSecureFingerPrintActivity;
import com.zalsatix.aos.ui.config.ConfigSecurePasswordActivity;

import app.core.DialogHelper;

import app.ui.binding.LockerPasswordBinding;

public class LockerPasswordActivity extends AppBaseActivity {
    private LockerPasswordBinding binding;


    private String mode;
    /**
     * The array length (4) sets the code length; index i is the indicator for digit i+1.
     */
    private int[] indicatorIds = {
            R.id.iv_indicator_1,
            R.id.iv_indicator_2,
            R.id.iv_indicator_3,
            R.id.iv_indicator_4,
    };
    private String enteredPassword = "";
    private String savedPassword = "";
    /**
     * Cleared when the shake starts and restored 100 ms after it ends; only the digit handler
     * checks it.
     */
    private boolean inputEnabled = true;

    /**
     * savedPassword comes from the inherited settings object. mode stays null when the referrer
     * extra is absent, which later leads to the error dialog.
     */
    private void init() {
        savedPassword = settings.getLockPassword();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(AppConfig.IntentKeys.referrerExtra)) {
                mode = bundle.getString(AppConfig.IntentKeys.referrerExtra);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockerPasswordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // init runs after setContentView, so the bound views already exist.
        init();
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    public void onKeyPadDelClick(View v) {
        if (enteredPassword.length() > 0) {
            enteredPassword = enteredPassword.substring(0, enteredPassword.length() - 1);
            // After trimming, the new length is the index of the removed digit. Example: "12"
            // becomes "1", length 1, so indicatorIds[1], the second indicator, is turned off.
            ImageView indicator = (ImageView) findViewById(indicatorIds[enteredPassword.length()]);
            indicator.setImageResource(R.drawable.icon_sp_pw_off);
        }
    }

    public void onKeyPadNumClick(View v) {
        if (!inputEnabled) {
            return;
        }

        // The digit comes from the key view's tag, appended through its string form.
        enteredPassword += v.getTag();
        // The new length minus one indexes the digit just added; the third digit lights
        // indicatorIds[2].
        ImageView indicator = (ImageView) findViewById(indicatorIds[enteredPassword.length() - 1]);
        indicator.setImageResource(R.drawable.icon_sp_pw_on);

        // A mismatch is judged only at full length, while the match test below runs after every
        // digit.
        if (enteredPassword.length() == indicatorIds.length
                && !enteredPassword.equals(savedPassword)) {

            Animation shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(),
                    R.anim.ani_shake);
            shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The no-argument Handler posts to the calling thread's looper, here the UI
                    // thread, so the flag is restored on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputEnabled = true;
                        }
                    }, 100);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    inputEnabled = false;
                }
            });
            binding.lockerIndicatorLayout.startAnimation(shakeAnimation);
            // The dialog is shown alongside the shake. Its dismissal finishes without setting a
            // result, so the caller sees Activity's default RESULT_CANCELED.
            DialogHelper.createTextDialog(this,
                            getString(R.string.warning_alert_config_password_not_equal),
                            this::onMismatchDismissed)
                    .show();
        } else if (enteredPassword.equals(savedPassword)) {
            finishWithResult(true);
        }
    }

    /**
     * In the shown code this is called only with true, after a match.
     */
    private void finishWithResult(boolean succeeded) {
        if (succeeded) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        // The constants are the receivers of equals, so a null mode falls through to the error
        // dialog. A store referrer just returns the result to the caller, while the password and
        // fingerprint referrers open their config screens.
        if (AppConfig.IntentKeys.referrerStoreExtra.equals(this.mode)) {
            finish();
        } else if (AppConfig.IntentKeys.referrerPasswordExtra.equals(this.mode)) {
            startClassAndFinish(ConfigSecurePasswordActivity.class,
                    AppConfig.TransitionAnimations.noTransition);
        } else if (AppConfig.IntentKeys.referrerFingerprintExtra.equals(this.mode)) {
            startClassAndFinish(ConfigSecureFingerPrintActivity.class,
                    AppConfig.TransitionAnimations.noTransition);
        } else {
            DialogHelper.createTextDialog(this,
                            getString(R.string.warning_message_common_error),
                            this::onErrorDismissed)
                    .show();
        }
    }

    /**
     * Closing the error dialog ends the screen, keeping the result already set.
     */
    private void onErrorDismissed() {
        finish();
    }

    /**
     * Closing the mismatch dialog ends the screen, so a wrong code allows no second attempt here.
     */
    private void onMismatchDismissed() {
        finish();
    }
}
