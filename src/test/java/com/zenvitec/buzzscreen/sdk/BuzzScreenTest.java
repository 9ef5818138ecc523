package com.zenvitec.buzzscreen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuzzScreenTest {
    /** A lock screen as the app writes one: it keeps the campaign it was given. */
    public static class LockScreen extends BaseLockerActivity {
        Campaign shown;
        @Override protected void onCurrentCampaignUpdated(Campaign campaign) { shown = campaign; }
        @Override protected void onTimeUpdated(Calendar calendar) { }
    }

    private Application app;

    @Before
    public void initAsTheAppDoes() {
        app = RuntimeEnvironment.getApplication();
        BuzzScreen.init("app-key", app, LockScreen.class, 0);
    }

    @Test
    public void activateSnoozeAndDeactivateKeepTheirState() {
        assertFalse(BuzzScreen.getInstance().isActivated());
        BuzzScreen.getInstance().activate();
        assertTrue(BuzzScreen.getInstance().isActivated());
        assertEquals(LockerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        BuzzScreen.getInstance().snooze(60 * 60 * 2);
        assertTrue(BuzzScreen.getInstance().isSnoozed());
        assertTrue(BuzzScreen.getInstance().isActivated());
        BuzzScreen.getInstance().activate();
        assertFalse(BuzzScreen.getInstance().isSnoozed());

        BuzzScreen.getInstance().deactivateUntilReboot();
        assertTrue(BuzzScreen.getInstance().isDeactivatedUntilReboot());
        BuzzScreen.getInstance().deactivate();
        assertFalse(BuzzScreen.getInstance().isActivated());
        assertFalse(BuzzScreen.getInstance().isDeactivatedUntilReboot());
    }

    @Test
    public void screenOffBringsUpTheLockScreenThroughTheLockerService() {
        BuzzScreen.getInstance().activate();
        Robolectric.buildService(LockerService.class).create().startCommand(0, 1);

        BuzzScreen.getInstance().snooze(60);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        BuzzScreen.getInstance().activate();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
    }
}
