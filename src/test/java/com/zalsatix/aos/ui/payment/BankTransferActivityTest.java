/*
 * A Robolectric test of the bank transfer screen, opened through a landing code. The bank is
 * picked on the bank list, and its result is handed back to the transfer screen by hand. The
 * account number and the amount are typed by tapping the on-screen keypad: type finds each digit's
 * key with key, a depth-first search of the keypad's views. The test then waits for the owner's
 * name from the server, confirms, and checks the transfer and account lookup requests that were
 * sent.
 */
package com.zalsatix.aos.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** A transfer: the bank picked from the bank list, the account and amount typed on the keypad, the owner confirmed. */
@RunWith(RobolectricTestRunner.class)
public class BankTransferActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-transfer", "보내는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Taps the keypad's keys labelled with the given digits. */
    private static void type(View keypad, String digits) {
        // Each digit is tapped in order, so "300" taps 3, then 0, then 0.
        for (char digit : digits.toCharArray()) key((ViewGroup) keypad, String.valueOf(digit)).performClick();
    }

    /**
     * Returns the first view, depth-first, that is a TextView with exactly this text and a click
     * listener; null when there is none.
     */
    private static View key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The click-listener check skips plain labels that show the same digit but are not
            // keys.
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText()) && child.hasOnClickListeners()) return child;
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTransferToTheConfirmedOwnerIsSent() throws Exception {
        BankTransferActivity transfer = Screens.landing("103200", null);

        transfer.findViewById(R.id.ly_input_bank).performClick();
        // The intent is peeked, not taken, because it is needed at the end of this step to deliver
        // the bank list's result.
        Intent pick = shadowOf(transfer).peekNextStartedActivity();
        BankListActivity banks = Screens.next(transfer);
        Screens.waitFor(() -> ScreenTexts.shows(banks, "신한은행"));
        ScreenTexts.clickable(banks, "신한은행").performClick();
        // The bank list is a separate controller, so its result intent is handed to the transfer
        // screen by hand, under the request it answers.
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("신한은행", ((TextView) transfer.findViewById(R.id.tv_input_bank)).getText().toString());

        View keypad = transfer.findViewById(R.id.ly_number_keypad);
        // The field tapped first decides which value the keypad's digits go into: first the
        // account, then the amount.
        transfer.findViewById(R.id.ly_input_bank_account).performClick();
        type(keypad, "1102345678");
        transfer.findViewById(R.id.ly_input_price).performClick();
        type(keypad, "300");
        transfer.findViewById(R.id.tv_request_bank_transfer_btn).performClick();

        TextView owner = transfer.findViewById(R.id.tv_detail_user_name);
        // The owner's name comes from the server's account lookup, so the test waits for it to
        // appear.
        Screens.waitFor(() -> owner.getText().length() > 0);
        assertEquals("보내는이", owner.getText().toString());
        transfer.findViewById(R.id.tv_detail_confirm_btn).performClick();

        Screens.waitFor(transfer::isFinishing);
        JSONObject sent = server.received("POST /banking/transfer").get(0);
        // Joined with spaces: bank code "088", account "1102345678" and amount 300 make "088
        // 1102345678 300".
        assertEquals("088 1102345678 300", sent.optString("bankCode") + " " + sent.optString("accountNumber") + " " + sent.optInt("amount"));
        assertEquals("1102345678", server.received("GET /banking/account").get(0).optString("accountNumber"));
    }
}
