/*
 * Dispatches broadcasts by action string. Two actions show fixed notifications through
 * NotificationUtil. A third consumes a pending new-advertise flag and rebroadcasts a notification
 * refresh action. Any other action falls through the switch and is ignored.
 */
package com.zalsatix.aos.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.IntentBroadcaster;
import app.core.NotificationUtil;

import prefs.AppPreferences;

public class AppCommonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A switch on a null String throws NullPointerException, so a null or empty action returns
        // here first.
        if( TextUtils.isEmpty( intent.getAction() ) ) return;

        switch (intent.getAction()) {
            case "zzal.action.welcome.notification": {
                NotificationUtil.showWelcomeNotification(context);
                break;
            }
            case "zzal.action.join.recommend.notification": {
                NotificationUtil.showRecommendNotification(context);
                break;
            }
            case "zzal.action.alarm.advertise.new":
                try{
                    boolean show = AppPreferences.getInstance(context).isNewAdvertiseAlarmPending();
                    if( show ){
                        // Clearing the flag before broadcasting means repeated alarms send at most
                        // one refresh until the flag becomes true again.
                        AppPreferences.getInstance(context).setNewAdvertiseAlarmPending(false);
                        IntentBroadcaster.sendBroadcastAction(context.getApplicationContext(), "zzal.action.notification.refresh");
                    }
                }catch (Exception e){
                    // Errors from preferences or the broadcast are printed and swallowed, so
                    // onReceive always returns normally.
                    e.printStackTrace();
                }
                break;
        }
    }
}
