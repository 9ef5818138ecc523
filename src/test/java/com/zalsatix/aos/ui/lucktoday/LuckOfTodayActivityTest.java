/*
 * Drives the day's-fortune screen against a local fortune server whose URL is put into LuckRequest
 * before each test. It first taps the fortune button with an empty form and expects a toast and no
 * request. It then fills the name, date, time and calendar option through the real picker dialogs
 * and taps again. Finally it compares the form the server received, and the text shown, with what
 * LuckServer.fortune computes for that form and today's date.
 */
package com.zalsatix.aos.ui.lucktoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import lucktoday.LuckServer;

/** The day's fortune, opened from its landing code, asks the fortune service for the birth date the user picks. */
@RunWith(RobolectricTestRunner.class)
public class LuckOfTodayActivityTest {
    private LuckServer server;

    @Before
    public void start() throws Exception {
        server = LuckServer.start();
        // serverUrl is a static field, so it is set before the screen is built. Each test's
        // freshly started server replaces the URL the previous test left there.
        LuckRequest.serverUrl = server.url();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withoutANameNothingIsAskedAndWithItTheFortuneShows() throws Exception {
        LuckOfTodayActivity screen = Screens.landing("105000", null);
        Screens.layout(screen.getWindow().getDecorView());
        Screens.settle();

        screen.findViewById(R.id.bt_luck).performClick();
        // With no name entered the click is rejected on the device: the validation toast shows and
        // the server has recorded no form.
        assertEquals("값을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());

        ((EditText) screen.findViewById(R.id.et_name)).setText("홍길동");
        screen.findViewById(R.id.et_datepicker).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 here is May, and the form later carries bmonth as
        // 05.
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.et_timepicker).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:30 arrives in the form zero-padded, as bhour 09 and bminute 30.
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) screen.findViewById(R.id.sp_calendar_option)).setSelection(1);
        // The window is laid out again after the dialogs and spinner change, before the second
        // click.
        Screens.layout(screen.getWindow().getDecorView());
        Screens.settle();

        screen.findViewById(R.id.bt_luck).performClick();
        TextView luck = screen.findViewById(R.id.et_luck);
        Screens.waitFor(() -> luck.getText().length() > 0);
        Map<String, String> form = server.received().get(0);
        // Joins the seven form fields in a fixed order so that one assertion checks them all. A
        // missing field would join as the text null and fail the comparison.
        assertEquals("홍길동 1990 05 17 09 30 1", String.join(" ", form.get("me__name"), form.get("byear"), form.get("bmonth"),
                form.get("bday"), form.get("bhour"), form.get("bminute"), form.get("blunsol")));
        // The expected text is the server's fortune for the same form and today's date, with each
        // ". " turned into a period and a line break, which is how the screen shows it.
        assertEquals(LuckServer.fortune(form, java.time.LocalDate.now()).replace(". ", ".\n"), luck.getText().toString());
        assertEquals("홍길동", ((TextView) screen.findViewById(R.id.tv_result_name)).getText().toString());
    }
}
