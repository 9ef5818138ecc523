/*
 * Checks the tutorial pager: three pages, a start button hidden until the last page, and a click
 * on it that sets all four tutorial-shown flags in AppPreferences and finishes the activity.
 */
package com.zalsatix.aos.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalsatix.aos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** The tutorial shows its pages; the start button, offered on the last page, ends it for good. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    @Test
    public void lastPageOffersTheStartWhichMarksTheTutorialShown() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)).setup().get();
        ViewPager pages = tutorial.findViewById(R.id.vp_tutorials);
        View start = tutorial.findViewById(R.id.btn_zzal_start);
        assertEquals(3, pages.getAdapter().getCount());
        // Hidden at the pager's starting page right after setup.
        assertEquals(View.GONE, start.getVisibility());

        // Index 2 is the last of the three pages. The button turns visible on the page change
        // itself, with no looper idling in between.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        AppPreferences prefs = AppPreferences.getInstance(tutorial);
        // The one click sets all four case flags, not just one of them.
        assertTrue(prefs.isTutorialCase1Shown() && prefs.isTutorialCase2Shown() && prefs.isTutorialCase3Shown() && prefs.isTutorialCase4Shown());
        assertTrue(tutorial.isFinishing());
    }
}
