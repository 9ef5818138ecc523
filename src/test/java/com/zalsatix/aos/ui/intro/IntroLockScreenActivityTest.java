/*
 * Checks the lock-screen intro with no backend: on start it shows today's date as year, month and
 * day, each followed by a dot and space except the last, with month and day unpadded; after a
 * delay it sets RESULT_OK and finishes.
 */
package com.zalsatix.aos.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalsatix.aos.ui.ScreenTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

/** The lock-screen intro that the intro shows a signed-in user: today's date, then it hands back after a moment. */
@RunWith(RobolectricTestRunner.class)
public class IntroLockScreenActivityTest {
    @Test
    public void showsTodayThenReturns() {
        IntroLockScreenActivity intro = Robolectric.buildActivity(IntroLockScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroLockScreenActivity.class)).setup().get();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so January reads 0 and needs the +1 to match the
        // displayed 1.
        assertTrue(ScreenTexts.shows(intro, today.get(Calendar.YEAR) + ". " + (today.get(Calendar.MONTH) + 1) + ". " + today.get(Calendar.DATE)));

        // Advances the paused main looper by 2.5 seconds so that the screen's delayed hand-back
        // runs before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertTrue(intro.isFinishing());
    }
}
