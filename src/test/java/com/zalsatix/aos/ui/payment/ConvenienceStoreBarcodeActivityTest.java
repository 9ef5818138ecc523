/*
 * A Robolectric test of opening a saved convenience-store barcode. It uses Screens.post to make a
 * 100-won gift card for the signed-up user on the server and keeps its pin number. It then opens
 * the convenience store from a plain host, waits for the row to show its title, taps it, and
 * checks that the barcode screen shows the same pin, draws the barcode image and stays open.
 */
package com.zalsatix.aos.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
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

/** A barcode the user made earlier opens from the convenience store's list and shows its number. */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceStoreBarcodeActivityTest {
    private BackendServer server;
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        // A fresh view-model factory is set before the screens are built, so each test starts from
        // new view models.
        Screens.freshViewModelFactory();
        server = Backend.start();
        // The signed-up user's JSON is kept because the gift card below is posted as this user.
        me = Screens.signUp(server, "kakao-cvsbar", "바코드주인");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theListedBarcodeOpensWithItsNumber() throws Exception {
        // The card is made before the store opens, so it is in the list the store loads.
        String pin = Screens.post(server, me, "/mission/cvs/giftcard", new JSONObject().put("won", 100)).getString("pinNumber");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenienceStoreActivity.start(host);
        ConvenienceStoreActivity store = Screens.next(host);
        RecyclerView rows = store.findViewById(R.id.rcv_barcode_list);
        // A RecyclerView binds rows only when laid out, so the layout runs on every poll until the
        // title view exists.
        Screens.waitFor(() -> Screens.layout(rows).findViewById(R.id.tv_barcode_title) != null);
        assertEquals("편의점 상품권 100원", ((TextView) rows.findViewById(R.id.tv_barcode_title)).getText().toString());

        // The row is tapped after the wait above, so it is already bound.
        rows.findViewById(R.id.ly_content_container).performClick();
        Screens.waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        ConvenienceStoreBarcodeActivity barcode = Screens.next(store);
        // The barcode view gets its size from this layout, and the barcode is drawn at that size.
        Screens.layout(barcode.getWindow().getDecorView());
        TextView number = barcode.findViewById(R.id.tv_barcode_small);
        // The pin number arrives asynchronously, so the test waits for text before comparing it
        // with the card's pin.
        Screens.waitFor(() -> number.getText().length() > 0);
        assertEquals(pin, number.getText().toString());
        // The barcode is drawn at its view's size, and the screen stays.
        Screens.waitFor(() -> ((ImageView) barcode.findViewById(R.id.iv_barcode_small)).getDrawable() != null);
        assertFalse(barcode.isFinishing());
    }
}
