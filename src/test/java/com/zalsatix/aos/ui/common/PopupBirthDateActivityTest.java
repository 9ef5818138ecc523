/*
 * Opens the birth-year pop-up with a preselected index, then checks what it shows and what it
 * returns. An "intent.select" of 2 must show the current year minus 2 in the slash format, and the
 * first list row is expected to be the current year itself. Tapping that row must finish the
 * pop-up with RESULT_OK and the year as both the key and the value extras.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.ui.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The birth-year pop-up lists the years, newest first, shows the current choice and hands back the year the user taps. */
@RunWith(RobolectricTestRunner.class)
public class PopupBirthDateActivityTest {
    @Test
    public void showsTheChoiceAndReturnsTheTappedRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupBirthDateActivity.class).putExtra("intent.select", 2);
        PopupBirthDateActivity popup = Robolectric.buildActivity(PopupBirthDateActivity.class, intent).setup().get();
        TextView chosen = popup.findViewById(R.id.tv_birth_year_select);
        // The year is read at run time so the test holds in any year: with a selection of 2, the
        // label must show this year minus 2.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(popup.getString(R.string.common_text_slash, String.valueOf(year - 2)), chosen.getText().toString());
        assertEquals(popup.getString(R.string.popup_birthdate_select_change), ((TextView) popup.findViewById(R.id.tv_birth_year_change)).getText().toString());

        // The list goes through Screens.layout before getChildAt(0) is read, because a
        // RecyclerView that has not been laid out has no child views.
        RecyclerView rows = layout((RecyclerView) popup.findViewById(R.id.rcv_birth_year_list));
        rows.getChildAt(0).findViewById(R.id.tv_title).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(String.valueOf(year), shadowOf(popup).getResultIntent().getStringExtra("intent.result.key"));
        assertEquals(String.valueOf(year), shadowOf(popup).getResultIntent().getStringExtra("intent.result.value"));
        assertTrue(popup.isFinishing());
    }
}
