/*
 * Keeps a screen-state receiver alive for as long as the service lives. onCreate registers it for
 * screen off and on, onStartCommand puts the service in the foreground with the shared
 * notification, and onDestroy unregisters it.
 */
package com.zenvitec.buzzscreen.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.zenvitec.locker.ForegroundNotificationHelper;
import com.zenvitec.locker.ScreenReceiver;

/**
 * Runs in the foreground while BuzzScreen is activated and listens for the screen going off and
 * on (these broadcasts reach only receivers registered at run time).
 */
public class LockerService extends Service {
    private ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // It is not exported, so other apps cannot send it these actions.
        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(ForegroundNotificationHelper.NOTIFICATION_ID, ForegroundNotificationHelper.buildNotification(this, false));
        // START_STICKY has the system recreate the service after killing it, and onStartCommand
        // then runs again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
