package com.zenvitec.buzzscreen.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Calendar;

/**
 * The base of the app's lock screens: the app draws the screen and is told of the campaign
 * (onCurrentCampaignUpdated) and of the time, as the screen starts and at every minute.
 */
public abstract class BaseLockerActivity extends CoreLockerActivity {
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTimeUpdated(Calendar.getInstance());
        }
    };

    protected abstract void onTimeUpdated(Calendar calendar);

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeTickReceiver, filter);
        onTimeUpdated(Calendar.getInstance());
    }

    @Override
    protected void onStop() {
        unregisterReceiver(timeTickReceiver);
        super.onStop();
    }
}
