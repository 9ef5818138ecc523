/*
 * Builds the sign-up completion screen with the extras it is launched with, and checks that
 * confirming starts the main screen and finishes the completion screen.
 */
package com.zalsatix.aos.ui.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The end of the sign-up: its button opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinCompleteActivityTest {
    @Test
    public void confirmOpensTheMainScreen() {
        // Empty utm values and join case 0 are enough to build the screen; no assertion depends on
        // them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinCompleteActivity.class)
                .putExtra("utm_source", "").putExtra("utm_medium", "").putExtra("join_case", 0);
        JoinCompleteActivity complete = Robolectric.buildActivity(JoinCompleteActivity.class, intent).setup().get();

        complete.findViewById(R.id.ly_container_confirm).performClick();
        assertEquals(MainNewActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        // Finishing keeps the completion screen off the back stack once the main screen opens.
        assertTrue(complete.isFinishing());
    }
}
