package com.zalsatix.aos.ui.lockscreen.zzal;

import static com.zalsatix.aos.ui.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own lock screen: the unlocker dropped on the landing zone opens the app through the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class ZZALLockScreenActivityTest {
    @Test
    public void droppingOnTheLandingZoneOpensTheApp() throws Exception {
        ZZALLockScreenActivity lock = Robolectric.buildActivity(ZZALLockScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZZALLockScreenActivity.class)).setup().get();
        layout(lock.getWindow().getDecorView());
        Screens.drag(lock.findViewById(R.id.unlocker_drag_view), lock.findViewById(R.id.drop_landing_zone_view));

        assertTrue(lock.isFinishing());
        LandingActivity landing = Screens.next(lock);
        assertEquals("000000", landing.getIntent().getStringExtra("landingType"));
        // The main screen isn't open: the landing goes through the intro, which takes the deep link on.
        Intent intro = shadowOf(landing).getNextStartedActivity();
        assertEquals("com.zalsatix.aos.ui.intro.IntroMainActivity", intro.getComponent().getClassName());
        assertEquals("000000", intro.getStringExtra("zzal.deep.link.type"));
    }
}
