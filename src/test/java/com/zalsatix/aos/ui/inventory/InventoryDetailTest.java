/*
 * Covers two inventory items whose pin is fetched only on demand. Each test funds the user and
 * joins a game through the backend's endpoints directly, so the won item is already in the
 * inventory before any screen opens. It then walks to the item's detail page and checks that the
 * pin field starts empty and fills only after the user asks. The server's log shows exactly one
 * pin request, and for the coupon, one completion request after it is marked used.
 */
package com.zalsatix.aos.ui.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.inventory.detail.InventoryCouponDetailActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryGoogleGiftDetailActivity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;

import org.json.JSONObject;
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

/** A coupon (the coupon list's landing) and a Google gift card (the inventory's gift row) won in the GGullet games: their pins are asked for. */
@RunWith(RobolectricTestRunner.class)
public class InventoryDetailTest {
    private BackendServer server;
    /**
     * The signed-up user's JSON, kept so later posts to the backend can be made as this user.
     */
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        me = Screens.signUp(server, "kakao-8808", "쿠폰주인");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The list's first row opens its detail. */
    private static Activity openFirst(InventoryListActivity list) throws Exception {
        RecyclerView items = list.findViewById(R.id.rcv_ticket_list);
        Screens.waitFor(() -> items.getVisibility() == View.VISIBLE);
        Screens.layout(items).findViewById(R.id.ly_content_container).performClick();
        // The row click's started intent becomes the detail activity through Screens.next; callers
        // cast the result to the detail type they expect.
        return Screens.next(list);
    }

    @Test
    public void theCouponWonInGGullet900ShowsItsPinWhenAskedAndIsMarkedUsed() throws Exception {
        Screens.recommended(server, "쿠폰주인"); // the 900 ZZAL a play costs, and its ticket
        // Adds a ticket to the inventory through the backend before the game is joined.
        Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        // Joining game-4 puts the coupon into the inventory; without it the coupon list has no
        // first row to open.
        Screens.post(server, me, "/mission/game/participate", new JSONObject().put("gameID", "game-4"));

        // The landing code opens the coupon list, whose first row is the coupon just won.
        InventoryCouponDetailActivity coupon = (InventoryCouponDetailActivity) openFirst(Screens.landing("102305", null));
        TextView name = coupon.findViewById(R.id.tv_item_name), pin = coupon.findViewById(R.id.tv_item_pin_number);
        Screens.waitFor(() -> name.getText().length() > 0);
        assertEquals("편의점 쿠폰 100원", name.getText().toString());
        assertTrue(((TextView) coupon.findViewById(R.id.tv_item_description)).getText().toString().contains("100원"));
        // The pin stays empty until the user asks for it.
        assertEquals("", pin.getText().toString());

        coupon.findViewById(R.id.iv_give_coupon).performClick();
        // The pin fills only when the server answers the give-coupon request.
        Screens.waitFor(() -> pin.getText().length() > 0);
        // Exactly one request: asking once must not send a duplicate.
        assertEquals(1, server.received("POST /inventory/item/giveCoupon").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the screen takes a tap 500 ms after the last
        coupon.findViewById(R.id.bt_item_use_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick(); // the dialog's "use"
        // Confirming use finishes the screen; the test waits for that before reading the
        // completion request from the log.
        Screens.waitFor(coupon::isFinishing);
        assertEquals(1, server.received("PUT /inventory/item/use/complete").size());
    }

    @Test
    public void theGoogleGiftCardWonInGoogleGift100ShowsItsPinWhenAsked() throws Exception {
        Screens.recommended(server, "쿠폰주인"); // the 900 ZZAL a play costs, and its ticket
        Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        Screens.post(server, me, "/mission/game/participate", new JSONObject().put("gameID", "game-5"));

        // The first row of the inventory main screen is the gift row, whose list holds the card.
        InventoryMainActivity main = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ly_inventory_container)).getChildAt(0).findViewById(R.id.ly_content_container).performClick();
        InventoryGoogleGiftDetailActivity card = (InventoryGoogleGiftDetailActivity) openFirst(Screens.next(main));
        TextView name = card.findViewById(R.id.tv_item_name), pin = card.findViewById(R.id.tv_item_pin_number);
        Screens.waitFor(() -> name.getText().length() > 0);
        assertEquals("구글 기프트카드 100원", name.getText().toString());
        assertEquals("", pin.getText().toString());
        // The pin row is visible while empty because tapping it is how the pin is requested.
        assertEquals(View.VISIBLE, card.findViewById(R.id.ly_item_pin_number).getVisibility());

        card.findViewById(R.id.ly_item_pin_number).performClick();
        Screens.waitFor(() -> pin.getText().length() > 0);
        assertEquals(1, server.received("POST /inventory/item/giveGiftCard").size());
        // Besides the give request, the screen also fetched the item itself.
        assertFalse(server.received("GET /inventory/item").isEmpty());
    }
}
