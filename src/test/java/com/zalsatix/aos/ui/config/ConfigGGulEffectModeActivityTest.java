/*
 * Taps the vibrate option of the effect setting screen and checks that AppPreferences stores
 * effect mode 2 at once. It then builds a second screen from the same intent and checks that the
 * vibrate button is shown checked there.
 */
package com.zalsatix.aos.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.zalsatix.aos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** The effect setting: the chosen option is kept and shown checked when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class ConfigGGulEffectModeActivityTest {
    @Test
    public void choosingVibrateIsKept() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigGGulEffectModeActivity.class);
        ConfigGGulEffectModeActivity screen = Robolectric.buildActivity(ConfigGGulEffectModeActivity.class, intent).setup().get();
        screen.findViewById(R.id.rd_config_ggul_mode_option_vibrate).performClick();
        // The click saves the value with no wait in between, and vibrate is stored as 2.
        assertEquals(2, AppPreferences.getInstance(screen).getEffectMode());

        // A fresh activity built from the same intent can take its checked state only from what
        // was stored.
        ConfigGGulEffectModeActivity reopened = Robolectric.buildActivity(ConfigGGulEffectModeActivity.class, intent).setup().get();
        assertTrue(((RadioButton) reopened.findViewById(R.id.rd_config_ggul_mode_option_vibrate)).isChecked());
    }
}
