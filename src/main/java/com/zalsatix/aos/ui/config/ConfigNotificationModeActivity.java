/*
 * Radio group screen for the alarm mode, stored as an int code: 0 none, 1 sound, 2 vibrate, 3
 * sound and vibrate. Each change of the checked button writes its code at once, and onResume
 * checks the button that matches the stored code.
 */
package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.util.Pair;
import android.widget.RadioGroup;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.ui.binding.ConfigNotificationModeBinding;

public class ConfigNotificationModeActivity extends AppBaseActivity {
    private ConfigNotificationModeBinding binding;

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideEnterAnim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ConfigNotificationModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.componentHeaderView.setBack((v)->finish());
        // Registered before onResume, so checking the stored mode there also fires this listener
        // and writes the same code back.
        binding.rdConfigAlarmModeOptions.setOnCheckedChangeListener(this::onModeChecked);
    }

    @Override
    protected void onResume() {
        updateCheckedMode();
        super.onResume();
    }

    /**
     * An id that matches no option, such as -1 when the group is cleared, leaves the stored mode
     * unchanged.
     */
    private void onModeChecked(RadioGroup radioGroup, int checkedId) {
        if(checkedId==binding.rdConfigAlarmModeOptionSoundVibrate.getId()){
            settings.setAlarmMode(3);
        }else if(checkedId==binding.rdConfigAlarmModeOptionSound.getId()){
            settings.setAlarmMode(1);
        }else if(checkedId==binding.rdConfigAlarmModeOptionVibrate.getId()){
            settings.setAlarmMode(2);
        }else if(checkedId==binding.rdConfigAlarmModeOptionNone.getId()){
            settings.setAlarmMode(0);
        }
    }

    private void updateCheckedMode() {
        // A code outside 0 to 3 checks no button here.
        int mode =settings.getAlarmMode();
        switch (mode) {
            case 0:
                binding.rdConfigAlarmModeOptionNone.setChecked(true);
                break;
            case 2:
                binding.rdConfigAlarmModeOptionVibrate.setChecked(true);
                break;
            case 1:
                binding.rdConfigAlarmModeOptionSound.setChecked(true);
                break;
            case 3:
                binding.rdConfigAlarmModeOptionSoundVibrate.setChecked(true);
                break;
        }
    }
}
