/*
 * On device boot, asks the server once to turn on the "lockscreen_display" account setting. If
 * that succeeds, it ensures the lock screen and records in AppPreferences that the request was
 * made. onReceive must create the preferences before requestLockScreenSetting runs, because both
 * the access token and the success callback read them. A failed request leaves the flag unset, so
 * the next boot tries again.
 */
package com.zalsatix.aos.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import app.api.AccountApi;
import app.core.LockScreenManager;

import prefs.AppPreferences;

public class AppBootReceiver extends BroadcastReceiver {

    /**
     * Null until onReceive handles a boot broadcast; requestLockScreenSetting depends on it being
     * set first.
     */
    private AppPreferences preferences;

    /**
     * 잠금화면 설정 요청
     */
    private void requestLockScreenSetting(Context context){
        AccountApi.updateSetting(
                this.preferences.getAccessToken(),
                "lockscreen_display",
                "true",
                new ConveyResponse<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse responseEntity) {
                        LockScreenManager.ensureLockScreen(context);

                        // The flag is set only after a successful response, so the boot-time check
                        // skips the request from then on.
                        preferences.setLockScreenSettingRequested(true);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) { }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){

            this.preferences =  new AppPreferences(context);

            // Once the flag is true, later boots do nothing.
            if( ! this.preferences.isLockScreenSettingRequested() ){
                requestLockScreenSetting(context);
            }

        }
    }
}
