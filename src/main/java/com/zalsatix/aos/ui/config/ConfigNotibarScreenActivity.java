/*
 * Settings screen with a single switch for the notification bar. A tap turns the bar off if it is
 * on. Otherwise it posts the bar when notification permission is granted and the battery
 * optimization check passes, or opens the notification settings dialog when permission is missing.
 * refreshSwitch runs after each tap and on each resume, showing the switch on only when the bar
 * setting and system permission are both on, and cancelling the bar in every other case.
 */
package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.welrilio.sap.utils.Sap_Func;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.core.NotificationUtil;
import app.core.PermissionUtils;
import app.ui.binding.ActivityConfigNotibarBinding;

public class ConfigNotibarScreenActivity extends AppBaseActivity implements View.OnClickListener {
    private ActivityConfigNotibarBinding binding;

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideEnterAnim;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.btHuvleNotibar.getId()) {
            if (Sap_Func.isNotiBarState(ConfigNotibarScreenActivity.this)) {
                Sap_Func.notiCancel(ConfigNotibarScreenActivity.this);
            } else {
                if (NotificationUtil.areNotificationsAllowed(this)) {
                    // 배터리 최적화 예외 체크
                    if (PermissionUtils.checkBatteryOptimization(this)) {
                        Sap_Func.notiUpdate(ConfigNotibarScreenActivity.this);
                    }
                } else {
                    // 알림이 비활성화된 경우 설정 화면으로 유도
                    NotificationUtil.showNotificationSettingsDialog(this);
                }
            }
            // Called whether or not the bar was posted, so a failed battery check or a missing
            // permission leaves the switch off.
            refreshSwitch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigNotibarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btHuvleNotibar.setOnClickListener(this);
        binding.componentHeaderView.setBack((v) -> finish());
    }

    @Override
    protected void onResume() {
        // Picks up permission changes made in system settings while this screen was hidden.
        refreshSwitch();
        super.onResume();
    }

    void refreshSwitch() {
        boolean isNotiBarState = Sap_Func.isNotiBarState(ConfigNotibarScreenActivity.this);
        boolean isNotiAllowed = NotificationUtil.areNotificationsAllowed(this);
        // If the bar is on but notifications are blocked, the else branch cancels it so the saved
        // state matches what can be shown.
        if (isNotiBarState && isNotiAllowed) {
            binding.btHuvleNotibar.setBackgroundResource(com.zalsatix.aos.R.drawable.switch_press);
        } else {
            // notibar 설정이 On되어있는데 notification이 비활성화된 경우 removePush
            Sap_Func.notiCancel(this);
            binding.btHuvleNotibar.setBackgroundResource(com.zalsatix.aos.R.drawable.switch_off);
        }
    }
}
