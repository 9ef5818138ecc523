/*
 * Settings screen for the lock screen, with an on/off switch, a vibrate switch and three video
 * autoplay options. refreshSwitches redraws every control from settings and the BuzzScreen state.
 * It runs in onCreate, in onResume, after the snooze screen returns RESULT_OK, and after each
 * server reply. Turning the lock screen on and picking a video option go through updateSetting,
 * which sends the key and value with AccountApi. Only on success does it copy them into local
 * settings and the SDK. Turning it off opens ConfigLockScreenSnoozeActivity for a result instead.
 * The vibrate switch is stored locally, with no request.
 */
package com.zalsatix.aos.ui.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AccountApi;
import app.core.LockScreenManager;
import app.error.ErrorHelper;
import app.ui.binding.ConfigLockscreenBinding;

/**
 * 설정 > 잠금화면 사용
 */
public class ConfigLockScreenActivity extends AppBaseActivity implements View.OnClickListener
{
    //----------------------------------------------------------------------------------------------
    // member variables
    //----------------------------------------------------------------------------------------------

    private ConfigLockscreenBinding binding;
    /**
     * Request code for the snooze screen; onActivityResult matches results against it.
     */
    final int requestCode = 10101;


    //----------------------------------------------------------------------------------------------
    // override methods
    //----------------------------------------------------------------------------------------------

    @Override
    public Pair<Integer, Integer> getExitTransition()
    {
        return TransitionAnimations.slideExitAnim;
    }


    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        if(viewId == binding.btConfigLockscreenEndabled.getId())
        {
            // The lock screen counts as on only when the local flag is set, the SDK is activated
            // and it is not snoozed. refreshSwitches uses the same test, so the switch's look and
            // its action always agree.
            final boolean isEnabled = settings.isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();
            if(isEnabled)
            {   // 끄기는 팝업 띄우고!
                final Intent intent = new Intent(this, ConfigLockScreenSnoozeActivity.class);
                startActivityForResultWithTransition(intent, requestCode, TransitionAnimations.noTransition);
            }
            else
            {   // 켜기는 서버에 설정 요청
                updateSetting("lockscreen_display", "true");
            }

        }
        else if(viewId == binding.btConfigLockscreenVibrate.getId())
        {
            final boolean isVibrateEnabled = settings.isLockScreenVibrate();
            // Vibrate is a local setting only: the flag is flipped and the switches are redrawn
            // without a server call.
            settings.setLockScreenVibrate(!isVibrateEnabled);
            refreshSwitches();
        }
        else if(viewId == binding.rdConfigLockscreenOption1.getId())
        {
            // Each option sends a string value, which handleResponse later turns into a stored
            // code: always 1, wifi 2, none 3.
            updateSetting("lockscreen_video_play_type", "always");
        }
        else if(viewId == binding.rdConfigLockscreenOption2.getId())
        {
            updateSetting("lockscreen_video_play_type", "wifi");
        }
        else if(viewId == binding.rdConfigLockscreenOption3.getId())
        {
            updateSetting("lockscreen_video_play_type", "none");
        }
        else if(viewId == binding.lyConfigLockscreenSecureContainer.getId()
                && settings.isLockScreenEnabled()
                && BuzzScreen.getInstance().isActivated())
        {
            BuzzScreen.getInstance().isSnoozed();
        }
    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // inflate
        binding = ConfigLockscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // listeners
        binding.btConfigLockscreenEndabled.setOnClickListener(this);
        binding.btConfigLockscreenVibrate.setOnClickListener(this);

        binding.rdConfigLockscreenOption1.setOnClickListener(this);
        binding.rdConfigLockscreenOption2.setOnClickListener(this);
        binding.rdConfigLockscreenOption3.setOnClickListener(this);

        binding.lyConfigLockscreenSecureContainer.setOnClickListener(this);
        binding.lyConfigLockscreenSecureContainer.setVisibility(View.GONE);

        // view setting
        binding.componentHeaderView.setBack(v -> finish());

        refreshSwitches();
    }


    @Override
    protected void onResume()
    {
        refreshSwitches();

        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only this request code is handled here; results for other codes go to the superclass.
        if(requestCode == this.requestCode)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                refreshSwitches();
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    //----------------------------------------------------------------------------------------------
    // private methods
    //----------------------------------------------------------------------------------------------

    private void refreshSwitches()
    {
        // video type
        int n = settings.getLockScreenVideoPlayType();
        // Stored code 1 selects always and 3 selects none; any other value, including 2 or an
        // unset default, selects the wifi option.
        switch(n)
        {
            case 1:
                binding.rdConfigLockscreenOption1.setChecked(true);
                break;

            case 3:
                binding.rdConfigLockscreenOption3.setChecked(true);
                break;

            default:
                binding.rdConfigLockscreenOption2.setChecked(true);
                break;
        }


        // 활성화 정보
        boolean isEnabled = settings.isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();
        binding.btConfigLockscreenEndabled.setBackgroundResource(isEnabled ? R.drawable.switch_press : R.drawable.switch_off);

        // When the lock screen is off, the video options are disabled and their group is dimmed to
        // half opacity, and the vibrate switch is disabled and hidden.
        binding.rdConfigLockscreenOption1.setEnabled(isEnabled);
        binding.rdConfigLockscreenOption2.setEnabled(isEnabled);
        binding.rdConfigLockscreenOption3.setEnabled(isEnabled);

        binding.rgConfigLockscreenOptions.setAlpha(isEnabled ? 1.0f : 0.5f);

        boolean isVibrateEnabled = settings.isLockScreenVibrate();
        binding.btConfigLockscreenVibrate.setBackgroundResource(isVibrateEnabled ? R.drawable.switch_press : R.drawable.switch_off);
        binding.btConfigLockscreenVibrate.setEnabled(isEnabled);

        binding.btConfigLockscreenVibrate.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }


    private void updateSetting(final String key, final String value)
    {
        // The loading dialog goes up before the request. A failure dismisses it at once, while a
        // success dismisses it 350 ms after the redraw.
        dialogHelper.show();
        AccountApi.updateSetting(settings.getUserId(), key, value, new ConveyResponse()
        {
            private void refreshUi()
            {
                refreshSwitches();
            }


            private void dismissLoading()
            {
                if(!isFinishing())
                {
                    dialogHelper.dismiss();
                }
            }


            @Override
            public void onSuccess(ConveyResponseEntity response)
            {
                handleResponse((EmptyResponse) response);
            }


            @Override
            public void onFailure(ConveyFailureEntity failureResponse)
            {
                if(!isFinishing())
                {
                    dialogHelper.dismiss();

                    if(failureResponse.responseInspect)
                    {
                        ErrorHelper.handleFailure(activity, failureResponse);
                    }
                    else
                    {
                        // The dialog's callback redraws the switches, so a radio that the user
                        // checked but the server rejected falls back to the stored value.
                        ErrorHelper.showMessageDialog(activity, failureResponse, this::refreshUi);

                    }
                }
            }


            public void handleResponse(EmptyResponse response)
            {
                if(!isFinishing())
                {
                    // updateSetting is only called with "true" for this key, so a success here
                    // always means turning on. A snoozed SDK is activated again; otherwise
                    // LockScreenManager.ensureLockScreen is asked to set the lock screen up.
                    if(key.equals("lockscreen_display"))
                    {
                        settings.setLockScreenEnabled(true);
                        if(BuzzScreen.getInstance().isSnoozed())
                        {   // 일시 중지 상태면 다시 활성화
                            BuzzScreen.getInstance().activate();
                        }
                        else
                        {
                            LockScreenManager.ensureLockScreen(ConfigLockScreenActivity.this);
                        }
                    }

                    if(key.equals("lockscreen_video_play_type"))
                    {
                        // Any value other than always or wifi is treated as none, disabling
                        // autoplay and storing code 3.
                        if(value.equals("always"))
                        {
                            BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.ENABLED);
                            settings.setLockScreenVideoPlayType(1);
                        }
                        else if(value.equals("wifi"))
                        {
                            BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.ON_WIFI);
                            settings.setLockScreenVideoPlayType(2);
                        }
                        else
                        {
                            BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.DISABLED);
                            settings.setLockScreenVideoPlayType(3);
                        }
                    }

                    refreshSwitches();

                    // The Handler uses the current thread's looper. dismissLoading checks
                    // isFinishing again because the activity may close during the 350 ms delay.
                    new Handler().postDelayed(this::dismissLoading, 350);
                }
            }

        });
    }
}
