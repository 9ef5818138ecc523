/*
 * Walks the normal-ticket flow against a backend. The screen is launched from a host activity, the
 * interstitial ad dialog is closed, and the ticket piece is tapped ten times. The test then
 * expects a POST /inventory/item/ticket and an acquire label counting one ticket. Main-looper time
 * is advanced by hand after each tap so that the tap's delayed work runs before the next one.
 */
package com.zalsatix.aos.ui.normalticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Earning a normal ticket: after the ad, ten taps fill the ticket and the server grants it. */
@RunWith(RobolectricTestRunner.class)
public class NormalTicketAcquireActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-ticket", "티켓모으는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tenTapsAfterTheAdEarnATicket() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch queues an intent on the host, and the screen is built from that intent.
        NormalTicketAcquireActivity.launch(host, "test");
        NormalTicketAcquireActivity screen = Robolectric.buildActivity(NormalTicketAcquireActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The ad dialog shows asynchronously and is recognised by a label text it contains.
        Screens.waitFor(() -> ScreenTexts.dialog().contains("닫기"));

        // The interstitial is watched and closed; the ticket then shows, to be filled by taps.
        ViewGroup ad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the ad's root view is clicked as its close control, which relies on
        // the child order of that layout.
        ad.getChildAt(1).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.ly_normal_ticket_acquire).getVisibility() == View.VISIBLE);
        // Exactly ten taps, each followed by 200 ms of main-looper time, so work a tap posts with
        // a delay up to that long runs before the next tap.
        for (int tap = 0; tap < 10; tap++) {
            screen.findViewById(R.id.iv_normal_ticket_piece).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        // The grant is posted after the taps, so the test waits for it in the request log.
        Screens.waitFor(() -> !server.received("POST /inventory/item/ticket").isEmpty());
        TextView earned = screen.findViewById(R.id.bt_normal_ticket_acquire);
        // Only the prefix 1/ is checked, that is one earned ticket; the part after the slash is
        // not checked.
        Screens.waitFor(() -> earned.getText().toString().startsWith("1/"));
    }
}
