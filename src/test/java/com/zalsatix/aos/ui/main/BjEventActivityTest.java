package com.zalsatix.aos.ui.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event screen needs the event it was given: without one it closes at once. */
@RunWith(RobolectricTestRunner.class)
public class BjEventActivityTest {
    @Test
    public void withoutAnEventItCloses() {
        BjEventActivity event = Robolectric.buildActivity(BjEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BjEventActivity.class)).setup().get();
        assertTrue(event.isFinishing());
    }
}
