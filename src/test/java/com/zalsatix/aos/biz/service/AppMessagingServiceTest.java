/*
 * Builds the messaging service with Robolectric and hands it one push message carrying landingCode
 * MISSION and a notification part. It then checks that no notification was posted and that a log
 * line under AppConfig.appNameUpper mentions onMessageReceived and the message data.
 */
package com.zalsatix.aos.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.zalsatix.aos.biz.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** A push message reaching the app's messaging service: the service builds no notification of its own, it logs the message. */
@RunWith(RobolectricTestRunner.class)
public class AppMessagingServiceTest {

    @Test
    public void aPushMessageIsLoggedAndPostsNoNotification() {
        Application app = RuntimeEnvironment.getApplication();
        AppMessagingService service = Robolectric.buildService(AppMessagingService.class).create().get();
        // Logs written while the service was being created are cleared, so only lines logged for
        // this message are searched.
        ShadowLog.clear();

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("landingCode", "MISSION"),
                new RemoteMessage.Notification("새 미션", "미션이 열렸어요")));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // The data map is expected in the log as a map prints it, so the check looks for
        // "landingCode=MISSION".
        assertTrue(ShadowLog.getLogsForTag(AppConfig.appNameUpper).stream()
                .anyMatch(log -> log.msg.contains("onMessageReceived") && log.msg.contains("landingCode=MISSION")));
    }
}
