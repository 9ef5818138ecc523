/*
 * Checks the history tab of the bank-account list. Accounts kept with BankAccountStore appear with
 * the middle digits masked. The shown remove button followed by the dialog's negative button
 * deletes them from both the store and the screen. An account kept under another user id still
 * shows for the signed-in user. Each test signs up a user on a fresh backend and opens the screen
 * through BankListActivity.startForResult on a host activity, building the intent it started into
 * the activity.
 */
package ui.banklist;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.data.database.model.BankItemModel;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.payment.BankListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.database.BankAccountStore;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** An account that a transfer kept is listed under the history tab, masked, until the user removes it. */
@RunWith(RobolectricTestRunner.class)
public class BankListFragmentTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-bankhistory", "이체기록"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aKeptAccountIsListedUntilRemoved() throws Exception {
        String userId = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        // A one-element array lets the save callback, a lambda, flip a flag that waitFor polls,
        // since a lambda cannot assign a local variable.
        boolean[] kept = {false};
        BankAccountStore.saveAccount(new BankItemModel("신한은행", "088", "110123456789", "홍길동", userId), () -> kept[0] = true);
        waitFor(() -> kept[0]);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BankListActivity.startForResult(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BankListActivity screen = Robolectric.buildActivity(BankListActivity.class, intent).setup().get();
        // 110123456789 is expected as 1101****6789: the first and last four digits kept, the four
        // between masked.
        waitFor(() -> ScreenTexts.shows(screen, "1101****6789"));
        assertTrue(ScreenTexts.shows(screen, "홍길동"));

        shownRemoveButton(screen.getWindow().getDecorView()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick();
        // The store is checked straight after the click, while the screen is checked only after
        // Screens.settle.
        assertEquals(0, BankAccountStore.findAccountsByUser(userId).size());
        Screens.settle();
        assertFalse(ScreenTexts.shows(screen, "1101****6789"));
    }

    @Test
    public void anAccountAnotherUserKeptIsListedForThisUserToo() throws Exception {
        String userId = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        boolean[] kept = {false, false};
        BankAccountStore.saveAccount(new BankItemModel("신한은행", "088", "110123456789", "홍길동", "another-user"), () -> kept[0] = true);
        waitFor(() -> kept[0]);
        BankAccountStore.saveAccount(new BankItemModel("신한은행", "088", "110123456789", "홍길동", userId), () -> kept[1] = true);
        // Each save is awaited before the next, so the other user's row is stored before this
        // user's row with the same account number.
        waitFor(() -> kept[1]);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BankListActivity.startForResult(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BankListActivity screen = Robolectric.buildActivity(BankListActivity.class, intent).setup().get();
        waitFor(() -> ScreenTexts.shows(screen, "1101****6789"));
    }

    /** The remove button of the history row (the bank tab's rows carry one too, hidden). */
    private static View shownRemoveButton(View view) {
        // Depth-first, children in order: the first match that isShown wins, and null comes back
        // when the tree has none.
        if (view.getId() == R.id.btn_history_remove && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownRemoveButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
