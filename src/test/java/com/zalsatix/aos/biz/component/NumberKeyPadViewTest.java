/*
 * Drives the convenience-store payment screen's number keypad for a freshly signed-up account.
 * Each test opens the screen through ConvenienceStoreActivity.start from a bare host, builds it
 * from the started Intent, and waits until the balance request reaches the backend. It then clicks
 * the price box to bring up the keypad, taps digit keys and reads the amount and alert through
 * text. The server is started and signed into before each test and stopped after it.
 */
package com.zalsatix.aos.biz.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.payment.ConvenienceStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The convenience-store payment's keypad: digits build the amount, the reset key deletes one, a long press clears it. */
@RunWith(RobolectricTestRunner.class)
public class NumberKeyPadViewTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-keypad", "자판누르미"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void typedAmountIsShownAndCheckedAgainstTheBalance() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenienceStoreActivity.start(host);
        ConvenienceStoreActivity store = Robolectric.buildActivity(ConvenienceStoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The typed amount is checked against the balance, so the balance answer has to be handled
        // first: waitFor only shows the request was sent, and settle lets the answer arrive.
        Screens.waitFor(() -> !server.received("GET /zzal/balance").isEmpty());
        Screens.settle();
        store.findViewById(R.id.ly_input_price).performClick();

        // Keys 1, 5, 0, 0 build 1500, shown with a grouping comma as "1,500". The assertions
        // expect a new account to hold less than that, so the over-balance alert shows and the
        // barcode button stays disabled.
        for (int key : new int[]{R.id.tv_num_1, R.id.tv_num_5, R.id.tv_num_0, R.id.tv_num_0}) {
            store.findViewById(key).performClick();
        }
        assertEquals("1,500", text(store, R.id.tv_input_price));
        assertEquals("보유한 짤보다 많은 금액은 사용할 수 없어요.", text(store, R.id.tv_input_price_alert));
        assertFalse(store.findViewById(R.id.bt_request_barcode).isEnabled());

        // One tap of the reset key removes the last digit, 1500 becoming 150, and the alert
        // switches to the alert_validate_use_1000 text.
        store.findViewById(R.id.tv_reset).performClick();
        assertEquals("150", text(store, R.id.tv_input_price));
        assertEquals(store.getString(R.string.alert_validate_use_1000), text(store, R.id.tv_input_price_alert));

        // A long press clears the amount entirely, shown as "0" rather than as an empty text.
        store.findViewById(R.id.tv_reset).performLongClick();
        assertEquals("0", text(store, R.id.tv_input_price));
    }

    @Test
    @Config(qualifiers = "de")
    public void onAPhoneInGermanTheAmountKeepsGrowing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenienceStoreActivity.start(host);
        ConvenienceStoreActivity store = Robolectric.buildActivity(ConvenienceStoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> !server.received("GET /zzal/balance").isEmpty());
        Screens.settle();
        store.findViewById(R.id.ly_input_price).performClick();

        for (int key : new int[]{R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_5, R.id.tv_num_0, R.id.tv_num_0}) {
            store.findViewById(key).performClick();
        }
        assertEquals("12,500", text(store, R.id.tv_input_price));
    }

    /**
     * Reads the current text of the view with this id; the cast fails if the view is not a
     * TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
