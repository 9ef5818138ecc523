/*
 * Builds the fingerprint lock with Robolectric through create, start and resume. It then checks
 * that the fingerprint view is visible and that a click on it leaves the activity running.
 */
package com.zalsatix.aos.ui.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.zalsatix.aos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fingerprint lock shows its fingerprint button and stays open when it is touched. */
@RunWith(RobolectricTestRunner.class)
public class LockerFingerPrintActivityTest {
    @Test
    public void showsTheFingerprintButton() {
        LockerFingerPrintActivity locker = Robolectric.buildActivity(LockerFingerPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LockerFingerPrintActivity.class)).setup().get();
        View button = locker.findViewById(R.id.iv_finger_print);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // A click is not an unlock, so isFinishing must still be false afterwards.
        assertFalse(locker.isFinishing());
    }
}
