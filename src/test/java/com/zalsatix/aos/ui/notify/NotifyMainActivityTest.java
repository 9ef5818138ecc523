/*
 * Checks the notification list kept on the device. It reads from NotifyStore rather than the
 * backend, so no server is started. Each test stores one message for the current user id, opens
 * the list through landing code 101601, finds the message by its title and taps it. The tap must
 * start LandingActivity carrying the stored message's id. The first test also waits for the
 * message to be marked confirmed, and the second stores it with an empty date string.
 */
package com.zalsatix.aos.ui.notify;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.landing.LandingActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.NotifyStore;
import prefs.AppPreferences;

/** The notifications kept on the device: the list shows them, marks them read, and a tap opens the message's landing. */
@RunWith(RobolectricTestRunner.class)
public class NotifyMainActivityTest {
    @Test
    public void listsANotificationAndOpensIt() throws Exception {
        // The id is used both to read the message back from the store and to compare against the
        // extra of the started intent.
        long id = System.currentTimeMillis();
        // The user id set here is the same one saved on the message below.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId("user-notify");
        // The date is passed as the current time written as a DateTime string; the second test
        // passes an empty string in the same place.
        NotifyStore.saveNotify(new NotifyMessageDataModel(id, "user-notify", "적립 안내", 3, 0, "짤이 적립되었어요",
                true, new DateTime().toString(), "", "102101", "", false));

        // Screens.landing opens the list through landing code 101601 and returns it typed as
        // NotifyMainActivity.
        NotifyMainActivity notify = Screens.landing("101601", "");
        RecyclerView list = layout((RecyclerView) notify.findViewById(R.id.rcv_notify_message_list));
        assertTrue(ScreenTexts.shows(notify, "적립 안내"));
        // The read mark is written after the list shows, so the message is re-read from the store
        // until isConfirmed turns true.
        waitFor(() -> NotifyStore.getNotifyById(id).isConfirmed());

        list.getChildAt(0).findViewById(R.id.ly_content_container).performClick();
        Intent link = shadowOf(notify).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), link.getComponent().getClassName());
        // A missing extra would read as the default 0 and fail against the stored id.
        assertEquals(id, link.getLongExtra("zzal.push.message.id", 0));
    }

    @Test
    public void aNotificationKeptWithoutADateStillOpens() throws Exception {
        long id = System.currentTimeMillis();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId("user-undated");
        // An empty string stands where the first test passed a date, and the message must still be
        // listed and open.
        NotifyStore.saveNotify(new NotifyMessageDataModel(id, "user-undated", "이벤트 안내", 2, 0, "새 이벤트가 열렸어요",
                true, "", "", "102101", "", false));

        NotifyMainActivity notify = Screens.landing("101601", "");
        RecyclerView list = layout((RecyclerView) notify.findViewById(R.id.rcv_notify_message_list));
        assertTrue(ScreenTexts.shows(notify, "이벤트 안내"));

        list.getChildAt(0).findViewById(R.id.ly_content_container).performClick();
        Intent link = shadowOf(notify).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(id, link.getLongExtra("zzal.push.message.id", 0));
    }
}
