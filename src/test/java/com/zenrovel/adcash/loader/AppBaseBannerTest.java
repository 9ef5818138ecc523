/*
 * Opens the settings screen through Screens.landing and waits for the bottom banner container to
 * fill. It then checks the text inside the banner's first child, which reads AD 320x50 once adcash
 * has placed its banner.
 */
package com.zenrovel.adcash.loader;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom banner of the app's screens (AppBaseActivity), with adcash as AppApplication sets it up. */
@RunWith(RobolectricTestRunner.class)
public class AppBaseBannerTest {
    @Test
    public void settingsScreenShowsTheBottomBanner() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        ViewGroup banner = settings.findViewById(R.id.igwa_bottom_banner);
        // The banner fills in after the screen is set up, so its children are awaited rather than
        // checked at once.
        Screens.waitFor(() -> banner.getChildCount() > 0);
        assertEquals("AD 320x50", ((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
