/*
 * Covers the lock screen SDK from the host app's side. It tests the activate, snooze and
 * deactivate flags, the locker service bringing up the lock activity when the screen goes off, the
 * cases that keep it down, the activation event bus, and the weather widget on the lock screen.
 * Each test starts from init with the LockScreen subclass as the activity to launch. The service
 * tests build and start LockerService by hand, because Robolectric records service starts without
 * running them.
 */
package com.zenvitec.buzzscreen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvitec.buzzscreen.sdk.model.eventbus.ActivationEventBus;
import com.zenvitec.buzzscreen.sdk.weather.WeatherWidgetContainerFragment;

import io.reactivex.disposables.CompositeDisposable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuzzScreenTest {
    /** A lock screen as the app writes one: it keeps the campaign it was given. */
    public static class LockScreen extends BaseLockerActivity {
        /**
         * Stays null until the base activity delivers a campaign. LockScreenCampaignTest polls
         * this field.
         */
        Campaign shown;
        @Override protected void onCurrentCampaignUpdated(Campaign campaign) { shown = campaign; }
        @Override protected void onTimeUpdated(Calendar calendar) { }
    }

    private Application app;

    @Before
    public void initAsTheAppDoes() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so every test finds the singleton set up with this app key and
        // lock activity.
        BuzzScreen.init("app-key", app, LockScreen.class, 0);
    }

    @Test
    public void activateSnoozeAndDeactivateKeepTheirState() {
        assertFalse(BuzzScreen.getInstance().isActivated());
        BuzzScreen.getInstance().activate();
        assertTrue(BuzzScreen.getInstance().isActivated());
        // activate is expected to start LockerService, which is read back from the recorded
        // service starts.
        assertEquals(LockerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // 60 * 60 * 2 = 7200 is passed as the snooze length. Snoozing leaves the SDK activated,
        // and the next activate clears the snooze.
        BuzzScreen.getInstance().snooze(60 * 60 * 2);
        assertTrue(BuzzScreen.getInstance().isSnoozed());
        assertTrue(BuzzScreen.getInstance().isActivated());
        BuzzScreen.getInstance().activate();
        assertFalse(BuzzScreen.getInstance().isSnoozed());

        // deactivate clears both the activation and the until-reboot flag in one call.
        BuzzScreen.getInstance().deactivateUntilReboot();
        assertTrue(BuzzScreen.getInstance().isDeactivatedUntilReboot());
        BuzzScreen.getInstance().deactivate();
        assertFalse(BuzzScreen.getInstance().isActivated());
        assertFalse(BuzzScreen.getInstance().isDeactivatedUntilReboot());
    }

    @Test
    public void screenOffBringsUpTheLockScreenThroughTheLockerService() {
        BuzzScreen.getInstance().activate();
        // Starting the service directly is what makes it listen for the screen-off broadcasts
        // below.
        Robolectric.buildService(LockerService.class).create().startCommand(0, 1);

        BuzzScreen.getInstance().snooze(60);
        // Robolectric delivers the broadcast on the main looper, so idle() runs the receiver
        // before the check. While snoozed, no activity starts.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        BuzzScreen.getInstance().activate();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Once reactivated, the same broadcast starts the app's LockScreen class.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aCallOrAVoicemailAppKeepsTheLockScreenDownWhenTheScreenGoesOff() {
        BuzzScreen.getInstance().activate();
        Robolectric.buildService(LockerService.class).create().startCommand(0, 1);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        // A ringing call mode alone keeps the lock screen from starting.
        audio.setMode(AudioManager.MODE_RINGTONE);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The mode goes back to normal first, so in this step only the running voicemail process
        // can be what suppresses the launch.
        audio.setMode(AudioManager.MODE_NORMAL);
        ActivityManager.RunningAppProcessInfo voicemail = new ActivityManager.RunningAppProcessInfo();
        voicemail.processName = "com.samsung.vvm:remote";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(voicemail));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theActivationEventBusTellsItsListenersOfActivationUntilUnregistered() {
        List<String> heard = new ArrayList<>();
        // A newly made bus still hears BuzzScreen's activate and deactivate, so delivery does not
        // depend on which bus instance the singleton holds.
        ActivationEventBus bus = new ActivationEventBus();
        CompositeDisposable registration = bus.register(new BuzzScreen.OnActivationListener() {
            @Override public void onActivated() { heard.add("on"); }
            @Override public void onDeactivated() { heard.add("off"); }
        });
        BuzzScreen.getInstance().activate();
        BuzzScreen.getInstance().deactivate();
        // After unregistering, the third activate adds nothing, so the list holds exactly one "on"
        // then one "off".
        bus.unregister(registration);
        BuzzScreen.getInstance().activate();
        assertEquals(List.of("on", "off"), heard);
    }

    @Test
    public void theWeatherWidgetOnTheLockScreenHoldsItsWeatherUntilItsBackgroundIsTapped() {
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        FragmentManager fragments = lock.getSupportFragmentManager();
        WeatherWidgetContainerFragment widget = WeatherWidgetContainerFragment.newInstance();
        // commitNow attaches the widget at once, so its views exist before a fragment is nested
        // into it.
        fragments.beginTransaction().add(android.R.id.content, widget).commitNow();
        Fragment weather = new Fragment(R.layout.view_simple_waiting_progress);
        widget.insertNestedFragment(weather);
        shadowOf(Looper.getMainLooper()).idle();
        // The nested fragment's view is expected to sit directly inside the widget's
        // widgetContainer.
        assertEquals(R.id.widgetContainer, ((android.view.View) weather.requireView().getParent()).getId());

        // A tap on the widget's root view removes the widget itself, and no fragment remains under
        // the tag "WeatherFragmentTag".
        widget.requireView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(widget.isAdded());
        assertNull(fragments.findFragmentByTag("WeatherFragmentTag"));
    }
}
