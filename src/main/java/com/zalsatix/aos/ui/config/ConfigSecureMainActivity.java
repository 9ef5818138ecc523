/*
 * Shows the security settings screen with a password switch, a fingerprint switch and a
 * change-password link, and redraws all three from the stored settings each time the screen
 * resumes. All clicks go through one onClick. Turning the password on, changing it, or turning
 * fingerprint on leaves for another screen. Turning either switch off writes the settings here and
 * redraws at once. Because onResume calls refreshSwitches, whatever those other screens stored is
 * shown when the user comes back.
 */
package com.zalsatix.aos.ui.config;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.locker.LockerPasswordActivity;

import app.core.DialogHelper;

import app.ui.binding.ConfigSecureBinding;

public class ConfigSecureMainActivity extends AppBaseActivity implements View.OnClickListener {

    private ConfigSecureBinding binding;

    /**
     * Reused for each locker launch; only the referrer extra differs between the change-password
     * path and the fingerprint path.
     */
    private Intent launchIntent;
    /**
     * Maps the settings onto the widgets. Fingerprint is clickable only while the password flag is
     * on. The change link is active only when the flag is on and a non-empty password is stored;
     * for example, the flag on with an empty password leaves the link greyed and disabled.
     */
    private void refreshSwitches() {

        binding.passwordButton.setBackgroundResource(
                settings.isPasswordEnabled() ? R.drawable.switch_press : R.drawable.switch_off);

        binding.fingerprintButton.setEnabled(settings.isPasswordEnabled());
        binding.fingerprintButton.setBackgroundResource(
                settings.isFingerprintEnabled() ? R.drawable.switch_press : R.drawable.switch_off);

        if (settings.isPasswordEnabled() && !TextUtils.isEmpty(settings.getPassword())) {
            binding.passwordChangeText.setTextColor(Color.parseColor("#564bde"));
            binding.passwordChangeText.setEnabled(true);
        } else {
            binding.passwordChangeText.setTextColor(Color.parseColor("#cfcee1"));
            binding.passwordChangeText.setEnabled(false);
        }
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // With the password flag off this opens the set-up screen. With it on, it opens the locker
        // screen tagged with the password referrer instead.
        if (id == binding.passwordChangeText.getId()) {
            if (settings.isPasswordEnabled() == false) {
                startClassWithTransition(ConfigSecurePasswordActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
            } else {
                launchIntent = new Intent(this, LockerPasswordActivity.class);
                launchIntent.putExtra(AppConfig.IntentKeys.referrerExtra, AppConfig.IntentKeys.referrerPasswordExtra);
                startActivityWithTransition(launchIntent, AppConfig.TransitionAnimations.noTransition);
            }
        } else if (id == binding.passwordButton.getId()) {
            // While no password is on, the switch opens the set-up screen. Otherwise it writes the
            // off state with an empty password and redraws.
            if (!settings.isPasswordEnabled()) {
                startClassWithTransition(ConfigSecurePasswordActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
            } else {
                settings.setPasswordEnabled(false);
                settings.setPassword("");
                refreshSwitches();
            }
        } else if (id == binding.fingerprintButton.getId()) {

            // Turning it on: with no password set, this warns and draws the switch off without
            // changing the stored flag. With a password set, it sends the user through the locker
            // screen tagged with the fingerprint referrer.
            if (!settings.isFingerprintEnabled()) {
                if (!settings.isPasswordEnabled()) {
                    DialogHelper.createTextDialog(this, getString(R.string.warning_alert_config_password_not_set)).show();

                    binding.fingerprintButton.setBackgroundResource(R.drawable.switch_off);
                } else {
                    launchIntent = new Intent(this, LockerPasswordActivity.class);
                    launchIntent.putExtra(AppConfig.IntentKeys.referrerExtra, AppConfig.IntentKeys.referrerFingerprintExtra);
                    startActivityWithTransition(launchIntent, AppConfig.TransitionAnimations.noTransition);
                }
            } else {
                // Turning it off writes the new flag and redraws.
                settings.setFingerprintEnabled(false);
                refreshSwitches();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ConfigSecureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.passwordChangeText.setOnClickListener(this);
        binding.passwordButton.setOnClickListener(this);
        binding.fingerprintButton.setOnClickListener(this);
        binding.header.setBack(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing here, not only at creation, picks up changes that the set-up and locker
        // screens made before they closed.
        refreshSwitches();
    }
}
