/*
 * Lets the user pick one of four effect modes with radio buttons and stores the choice in settings
 * as an int code. onResume copies the stored code onto the radio group through syncEffectMode. The
 * group's change listener writes each new selection back through onEffectModeChanged, so settings
 * and the radio group mirror each other through these two methods.
 */
package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.util.Pair;
import android.widget.RadioGroup;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;

import app.ui.binding.GgulEffectModeBinding;

/**
 * 설정 > 이펙트 모드 선택
 *      - 3 : 진동 + 사운드
 *      - 1 : 사운드
 *      - 2 : 진동
 *      - 0 : 없음
 */
public class ConfigGGulEffectModeActivity extends AppBaseActivity
{
    //----------------------------------------------------------------------------------------------
    // member variables
    //----------------------------------------------------------------------------------------------

    private GgulEffectModeBinding binding;


    //----------------------------------------------------------------------------------------------
    // override methods
    //----------------------------------------------------------------------------------------------

    @Override
    public Pair<Integer, Integer> getExitTransition()
    {
        return TransitionAnimations.slideExitAnim;
    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // inflate
        binding = GgulEffectModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // view setting
        binding.componentHeaderView.setBack(v -> finish());
        // The listener is registered in onCreate, before onResume runs the sync. So when
        // syncEffectMode checks a button in code, this listener can also fire and write the same
        // code back to settings.
        binding.rdConfigGgulModeOptions.setOnCheckedChangeListener((radioGroup, viewId) -> onEffectModeChanged(radioGroup, viewId));
    }


    @Override
    protected void onResume()
    {
        // 현재 설정된 옵션 값 UI 에 적용
        syncEffectMode();

        super.onResume();
    }


    //----------------------------------------------------------------------------------------------
    // private methods
    //----------------------------------------------------------------------------------------------

    private void syncEffectMode()
    {
        int effectMode = settings.getEffectMode();
        // A stored code outside 0 to 3 matches no case and leaves the radio group unchanged.
        switch(effectMode)
        {
            case 3:
                binding.rdConfigGgulModeOptionSoundVibrate.setChecked(true);
                break;

            case 1:
                binding.rdConfigGgulModeOptionSound.setChecked(true);
                break;

            case 2:
                binding.rdConfigGgulModeOptionVibrate.setChecked(true);
                break;

            case 0:
                binding.rdConfigGgulModeOptionNone.setChecked(true);
                break;
        }
    }


    private void onEffectModeChanged(RadioGroup radioGroup, int optionViewId)
    {
        // The mapping mirrors syncEffectMode: sound and vibrate 3, sound 1, vibrate 2, none 0. An
        // id that matches no option, such as -1 when the group is cleared, writes nothing.
        if(optionViewId == binding.rdConfigGgulModeOptionSoundVibrate.getId())
        {
            settings.setEffectMode(3);
        }
        else if(optionViewId == binding.rdConfigGgulModeOptionSound.getId())
        {
            settings.setEffectMode(1);
        }
        else if(optionViewId == binding.rdConfigGgulModeOptionVibrate.getId())
        {
            settings.setEffectMode(2);
        }
        else if(optionViewId == binding.rdConfigGgulModeOptionNone.getId())
        {
            settings.setEffectMode(0);
        }
    }

}
