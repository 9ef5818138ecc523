package com.zenvitec.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.BuzzScreenTest;
import com.zenvitec.buzzscreen.sdk.LockerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A locker service start that Android refuses (the app is in the background) is made again by the worker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackgroundServiceStartWorkerTest.BackgroundApp.class)
public class BackgroundServiceStartWorkerTest {
    /** Refuses its first foreground-service start, as Android does for an app in the background. */
    public static class BackgroundApp extends Application {
        boolean refused;

        @Override
        public ComponentName startForegroundService(Intent service) {
            if (!refused) {
                refused = true;
                throw new IllegalStateException("startForegroundService() not allowed");
            }
            return super.startForegroundService(service);
        }
    }

    @Test
    public void aRefusedStartOfTheLockerServiceIsMadeByTheWorker() throws InterruptedException {
        BackgroundApp app = (BackgroundApp) RuntimeEnvironment.getApplication();
        // Android names the app's process after its package (WorkManager runs work only there) and
        // starts the manifest's providers with the app; Robolectric leaves both to the test.
        app.getApplicationInfo().processName = app.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class);
        BuzzScreen.init("app-key", app, BuzzScreenTest.LockScreen.class, 0);
        BuzzScreen.getInstance().activate();
        assertTrue(app.refused);

        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
            if (started == null) Thread.sleep(20);
        }
        assertEquals(LockerService.class.getName(), started.getComponent().getClassName());
    }
}
