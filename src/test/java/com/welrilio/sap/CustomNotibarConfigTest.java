/*
 * Calls Sap_Func.notiUpdate on a plain Application and reads the notification it posts. The bar
 * must have five action slots, and the first and fourth must carry the expected labels. The fourth
 * slot's pending intent is then replayed into Sap_NotibarActivity, which must start the system
 * image-capture action and finish.
 */
package com.welrilio.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.welrilio.sap.launcher.Sap_NotibarActivity;
import com.welrilio.sap.utils.Sap_Func;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Setting the plain Application replaces the manifest's application, so only notiUpdate builds the
 * bar here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomNotibarConfigTest {

    @Test
    public void theBarShowsTheAppsSlotsAndTheCameraSlotFallsBackToImageCapture() {
        Application app = RuntimeEnvironment.getApplication();
        Sap_Func.notiUpdate(app);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bar = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(5, bar.actions.length);
        assertEquals("오퍼월", bar.actions[0].title.toString());
        assertEquals("카메라", bar.actions[3].title.toString());

        // getSavedIntent gives back the Intent that the slot's PendingIntent was built from, so
        // the test can start the activity as a tap would.
        Intent tap = shadowOf(bar.actions[3].actionIntent).getSavedIntent();
        Sap_NotibarActivity slot = Robolectric.buildActivity(Sap_NotibarActivity.class, tap).setup().get();

        // no Samsung camera here: the slot opens the generic image capture and closes
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(slot).getNextStartedActivity().getAction());
        // The slot activity finishes right after starting the camera intent, so it leaves no
        // screen of its own.
        assertTrue(slot.isFinishing());
    }
}
