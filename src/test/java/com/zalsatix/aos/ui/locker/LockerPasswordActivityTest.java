/*
 * Stores a password in the shared preferences singleton before the password lock is built, so the
 * activity can read it when set up. The test then presses keypad buttons found by their view tags
 * and reads the result code through the activity's shadow.
 */
package com.zalsatix.aos.ui.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** The password lock: the password set in the security settings, typed on its keypad, opens it. */
@RunWith(RobolectricTestRunner.class)
public class LockerPasswordActivityTest {
    @Test
    public void rightPasswordUnlocks() {
        // This must run before buildActivity, because setup runs onCreate, which is where the
        // activity can first read the stored password.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPassword("2580");
        // The referrer extra carries the store value, and the assertions below hold for an
        // activity started this way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockerPasswordActivity.class)
                .putExtra(AppConfig.IntentKeys.referrerExtra, AppConfig.IntentKeys.referrerStoreExtra);
        LockerPasswordActivity locker = Robolectric.buildActivity(LockerPasswordActivity.class, intent).setup().get();

        View keypad = locker.findViewById(R.id.ly_keypad);
        // Each keypad button carries its digit as its view tag, so findViewWithTag finds it inside
        // ly_keypad. The four presses type 2, 5, 8, 0 in order, which matches the stored "2580".
        for (String digit : new String[] {"2", "5", "8", "0"}) {
            keypad.findViewWithTag(digit).performClick();
        }
        // No confirm button is pressed: the fourth right digit alone must set RESULT_OK and finish
        // the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(locker).getResultCode());
        assertTrue(locker.isFinishing());
    }
}
