/*
 * Collects a four-digit code twice on a keypad and, when both entries match, stores it and turns
 * the password flag on. Digits fill the first entry until it is full, then the confirm entry, and
 * each digit lights the dot at its position. Delete clears the last dot of the confirm entry
 * before touching the first entry. Once both entries are full, a mismatch shakes the screen,
 * blocks input during the animation, then wipes both entries and the stored password; a match
 * saves the code.
 */
package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.core.DialogHelper;

import app.ui.binding.SecurePasswordBinding;

public class ConfigSecurePasswordActivity extends AppBaseActivity {

    private SecurePasswordBinding binding;

    /**
     * The lengths of these arrays set the code length; password and confirmPassword never grow
     * past them.
     */
    private int[] dotIds = {R.id.iv_secure_pw_dot_1, R.id.iv_secure_pw_dot_2, R.id.iv_secure_pw_dot_3, R.id.iv_secure_pw_dot_4};
    private int[] confirmDotIds = { R.id.iv_secure_pw_confirm_dot_1, R.id.iv_secure_pw_confirm_dot_2, R.id.iv_secure_pw_confirm_dot_3, R.id.iv_secure_pw_confirm_dot_4};
    private String password = "";
    private String confirmPassword = "";
    /**
     * False only from the start of the shake until shortly after it ends, so digit taps during the
     * animation are dropped.
     */
    private boolean inputEnabled = true;

    /**
     * Also clears the stored flag and password, so a failed confirmation leaves no password on.
     */
    private void resetPasswordInput() {
        password = "";
        confirmPassword = "";
        resetDots(dotIds);
        resetDots(confirmDotIds);
        settings.setPasswordEnabled(false);
        settings.setPassword("");
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SecurePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headerView.setBack(view -> finish());
    }

    /**
     * Removes the last character first, then uses the new length as the index, which darkens
     * exactly that character's dot. With confirm "12", the length drops to 1 and the second
     * confirm dot turns off. This path is not gated by inputEnabled.
     */
    public void onKeyPadDelClick(View view) {
        if (confirmPassword.length() > 0) {
            confirmPassword = confirmPassword.substring(0, confirmPassword.length() - 1);
            ((ImageView) findViewById(confirmDotIds[confirmPassword.length()])).setImageResource(R.drawable.icon_pw_off);
        } else if (password.length() > 0) {
            password = password.substring(0, password.length() - 1);
            ((ImageView) findViewById(dotIds[password.length()])).setImageResource(R.drawable.icon_pw_off);
        }
    }

    /**
     * The key's tag is appended through string concatenation, so its string form becomes the
     * digit.
     */
    public void onKeyPadNumClick(View view) {

        if (!inputEnabled) {
            return;
        }

        if (password.length() < dotIds.length) {
            password = password + view.getTag();
            ((ImageView) findViewById(dotIds[password.length() - 1])).setImageResource(R.drawable.icon_pw_on);
        } else if (password.length() == dotIds.length && confirmPassword.length() < confirmDotIds.length) {
            confirmPassword = confirmPassword + view.getTag();
            ((ImageView) findViewById(confirmDotIds[confirmPassword.length() - 1])).setImageResource(R.drawable.icon_pw_on);
        }

        // Checked after every tap, so the tap that fills the fourth confirm digit triggers the
        // comparison.
        if (password.length() == dotIds.length && confirmPassword.length() == confirmDotIds.length) {

            if (password.equals(confirmPassword) == false) {
                // shake animation
                Animation shakeAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.ani_shake);
                shakeAni.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        inputEnabled = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The 100 ms delay runs the reset after the animation callback has
                        // returned. Input is re-enabled only after both entries and the stored
                        // password are cleared.
                        new Handler().postDelayed(()->{
                            resetPasswordInput();
                            inputEnabled = true;
                        }, 100);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                binding.root.startAnimation(shakeAni);

                DialogHelper.createTextDialog(this, getString(R.string.warning_alert_config_password_not_equal)).show();
            } else if (password.equals(confirmPassword)) {
                settings.setPasswordEnabled(true);
                settings.setPassword(password);

                // finish is passed to the dialog as its callback rather than called here, so the
                // screen closes from the dialog.
                DialogHelper.createTextDialog(this, getString(R.string.warning_alert_config_password_set_ok),
                        ()->{this.finish();}).show();
            }
        }
    }

    /**
     * Sets every dot in the given id array back to the off icon; the parameter shadows the field
     * of the same name.
     */
    public void resetDots(int[] dotIds) {
        for (int i : dotIds) {
            ((ImageView) findViewById(i)).setImageResource(R.drawable.icon_pw_off);
        }
    }
}
