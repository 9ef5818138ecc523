/*
 * Main settings menu that opens the lock screen, notice, security and effect mode screens, resets
 * hidden advertisements and toggles the notification bar. onResume refreshes the effect mode
 * label, the reset button and the bar switch from stored settings, and each click that changes
 * state refreshes the affected view straight away. The bar switch shows on only when the bar
 * setting and system notification permission are both on; otherwise refreshNotiSwitch cancels the
 * bar so the two agree.
 */
package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.welrilio.sap.utils.Sap_Func;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.core.NotificationUtil;
import app.core.PermissionUtils;
import app.ui.binding.ConfigMainActivityBinding;

public class ConfigMainActivity extends AppBaseActivity implements View.OnClickListener {
    private ConfigMainActivityBinding binding;

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideEnterAnim;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.mainMenuLockScreenText.getId()) {
            startClassWithTransition(ConfigLockScreenActivity.class,AppConfig.TransitionAnimations.slideExitAnim);
        } else if (id == binding.mainMenuNoticeText.getId()) {
            startClassWithTransition(ConfigPushNotiActivity.class,AppConfig.TransitionAnimations.slideExitAnim);
        } else if (id == binding.mainMenuSecureText.getId()) {
            startClassWithTransition(ConfigSecureMainActivity.class,AppConfig.TransitionAnimations.slideExitAnim);
        } else if (id == binding.advertiseHideRevertButton.getId()) {
            // An empty string means no advertisements are hidden, so the following refresh
            // disables this button.
            settings.setHiddenAdvertises("");
            refreshClearButton();
        } else if (id == binding.mainMenuGgulText.getId() || id == binding.ggulEffectModeText.getId()) {
            startClassWithTransition(ConfigGGulEffectModeActivity.class,AppConfig.TransitionAnimations.slideExitAnim);
        } else if (id == binding.notiBarButton.getId()) {
            // A tap while the bar is on turns it off. Turning it on needs notification permission
            // and a passing battery optimization check, or nothing is posted.
            if (Sap_Func.isNotiBarState(ConfigMainActivity.this)) {
                Sap_Func.notiCancel(ConfigMainActivity.this);
            } else {
                if (NotificationUtil.areNotificationsAllowed(this)) {
                    // 배터리 최적화 예외 체크
                    if (PermissionUtils.checkBatteryOptimization(this)) {
                        Sap_Func.notiUpdate(ConfigMainActivity.this);
                    }
                } else {
                    // 알림이 비활성화된 경우 설정 화면으로 유도
                    NotificationUtil.showNotificationSettingsDialog(this);
                }
            }
            // Runs even when nothing was posted, so the switch reflects the real state after a
            // denied permission or a failed battery check.
            refreshNotiSwitch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfigMainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.mainMenuLockScreenText.setOnClickListener(this);
        binding.mainMenuNoticeText.setOnClickListener(this);
        binding.mainMenuSecureText.setOnClickListener(this);
        binding.advertiseHideRevertButton.setOnClickListener(this);
        binding.mainMenuGgulText.setOnClickListener(this);
        binding.ggulEffectModeText.setOnClickListener(this);
        binding.notiBarButton.setOnClickListener(this);
        binding.header.setBack((v)->finish());
    }

    @Override
    protected void onResume() {
        // Refreshed on each resume because the sub screens and system settings can change these
        // values while this activity is hidden.
        updateEffectModeText();
        refreshClearButton();
        refreshNotiSwitch();
        super.onResume();
    }

    private void refreshClearButton() {
        // TextUtils.isEmpty treats null and "" alike, so either one disables the button.
        if (TextUtils.isEmpty(settings.getHiddenAdvertises())) {
            binding.advertiseHideRevertButton.setEnabled(false);
        } else {
            binding.advertiseHideRevertButton.setEnabled(true);
        }
    }

    void refreshNotiSwitch() {
        boolean isNotiBarState = Sap_Func.isNotiBarState(ConfigMainActivity.this);
        boolean isNotiAllowed = NotificationUtil.areNotificationsAllowed(this);
        // Both checks must hold. A bar setting left on while notifications are blocked is
        // cancelled in the else branch, so this method can change state as well as display it.
        if (isNotiBarState && isNotiAllowed) {
            binding.notiBarButton.setBackgroundResource(com.zalsatix.aos.R.drawable.switch_press);
        } else {
            // notibar 설정이 On되어있는데 notification이 비활성화된 경우 removePush
           Sap_Func.notiCancel(this);
            binding.notiBarButton.setBackgroundResource(com.zalsatix.aos.R.drawable.switch_off);
        }
    }

    private void updateEffectModeText() {
        // Codes are 0 none, 1 sound, 2 vibrate and 3 both; any other value leaves the label's
        // previous text.
        int mode = settings.getGgulEffectMode();
        switch (mode) {
            case 0:
                binding.ggulEffectModeText.setText(com.zalsatix.aos.R.string.config_ggul_effect_mode_none);
                break;
            case 1:
                binding.ggulEffectModeText.setText(com.zalsatix.aos.R.string.config_ggul_effect_mode_sound);
                break;
            case 2:
                binding.ggulEffectModeText.setText(com.zalsatix.aos.R.string.config_ggul_effect_mode_vibrate);
                break;
            case 3:
                binding.ggulEffectModeText.setText(com.zalsatix.aos.R.string.config_ggul_effect_mode_sound_vibrate);
                break;
        }
    }
}
