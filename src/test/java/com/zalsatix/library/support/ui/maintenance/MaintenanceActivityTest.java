/*
 * Opens MaintenanceActivity with the two extras it is started with, the package name and the
 * minutes left, then checks the rendered period and what the exit button does. The value "135"
 * shows the split into hours and minutes: 135 / 60 = 2 with 15 left over, giving 2시간 15분.
 */
package com.zalsatix.library.support.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalsatix.library.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The maintenance notice, opened as the error handling opens it: the time left, and the exit to the notices page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaintenanceActivityTest {
    @Test
    public void showsTimeLeftAndExitsToNotices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class)
                .putExtra("packageName", RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("resultDisplay", "135");
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, intent).setup().get();
        assertEquals("2시간 15분 남았습니다.", ((TextView) screen.findViewById(R.id.tv_period)).getText().toString());

        screen.findViewById(R.id.bt_exit).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The exit button both starts a VIEW intent and finishes the maintenance screen.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(screen.isFinishing());
    }
}
