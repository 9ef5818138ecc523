package com.zalsatix.aos.biz.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsatix.aos.biz.base.AppConfig;

/**
 * Receives Firebase Cloud Messaging callbacks and only logs them, and only when AppConfig.loggable
 * is true. Incoming messages get no other handling.
 */
public class AppMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if( AppConfig.loggable ){
            Log.i(AppConfig.appNameUpper, "AppMessagingService -> onMessageReceived { remoteMessage: " + remoteMessage + " }"
            );
        }
    }

    @Override
    public void onNewToken(String newToken) {
        // The superclass call runs first, so the base token handling still happens whether or not
        // logging is on.
        super.onNewToken(newToken);
        if( AppConfig.loggable ){
            Log.i(AppConfig.appNameUpper, "AppMessagingService -> onNewToken -> onNewTokenValue: " + newToken);
        }
    }
}
