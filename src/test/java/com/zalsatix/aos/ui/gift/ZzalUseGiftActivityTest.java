/*
 * Drives the gift shop end to end against a local backend. Each test signs up a fresh user, opens
 * the gift list through the use menu's landing code, opens one row's page and confirms the
 * purchase dialog. The main checks are the server's log of received requests and the text of the
 * dialog shown afterwards. Row 0 is a gift the new user can afford and row 1 one beyond the
 * balance, so every test depends on the order in which the backend lists gifts.
 */
package com.zalsatix.aos.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.inventory.detail.InventoryGiftDetailActivity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;
import com.zalsatix.aos.ui.submenu.ZzalUseSubMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The gift shop: the list reached by its landing code, a gift's page, and buying it with ZZAL. */
@RunWith(RobolectricTestRunner.class)
public class ZzalUseGiftActivityTest {
    /**
     * Started before each test and stopped after it, so requests logged in one test do not show up
     * in another.
     */
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        // Writes the new account into the app preferences so that every screen opened afterwards
        // acts as this signed-in user.
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-gift", "상품권사는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the list from the use menu's landing code and taps the row at position; returns that gift's page. */
    private ZzalUseGiftDetailActivity openGift(int position) throws Exception {
        ZzalUseSubMenuActivity menu = Robolectric.buildActivity(ZzalUseSubMenuActivity.class).setup().get();
        // The landing call makes the menu start the next screen itself, so the test also covers
        // the mapping from the landing code to the list.
        LandingUtil.requestLanding(menu, "100501", null);
        Intent listIntent = shadowOf(menu).getNextStartedActivity();
        ZzalUseGiftActivity list = Robolectric.buildActivity(ZzalUseGiftActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_gift_list);
        // The adapter is set only after the server answers, so clicking before this would find no
        // rows.
        Screens.waitFor(() -> rows.getAdapter() != null);
        // Robolectric does not lay out a RecyclerView on its own; layout() is needed for a view
        // holder to exist at the position.
        Screens.layout(rows).findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(ZzalUseGiftDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private void buy(ZzalUseGiftDetailActivity gift) throws Exception {
        gift.findViewById(R.id.tv_gift_purchase).performClick();
        // Buying takes two taps: the purchase button raises a confirmation dialog and its positive
        // button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
        // Waits for both the request and the result dialog, since callers read the dialog text
        // right after this returns.
        Screens.waitFor(() -> !server.received("POST /shop/cultureLandProduct").isEmpty() && !ScreenTexts.dialog().isEmpty());
    }

    @Test
    public void buyingAGiftSpendsZzalAndSaysItIsInTheInventory() throws Exception {
        ZzalUseGiftDetailActivity gift = openGift(0);
        assertEquals("컬쳐랜드 500원", ((TextView) gift.findViewById(R.id.tv_gift_title)).getText().toString());

        buy(gift);

        // The first gift is bought by its product ID, so a change in the backend's gift order
        // breaks this check.
        assertEquals("cl-500", server.received("POST /shop/cultureLandProduct").get(0).optString("productID"));
        assertTrue(ScreenTexts.dialog().contains(gift.getString(R.string.warning_alert_purchase_success)));
    }

    @Test
    public void theBoughtGiftShowsItsPinInTheInventoryAndItsBalanceOnRequest() throws Exception {
        ZzalUseGiftDetailActivity gift = openGift(0);
        buy(gift);
        // Dismisses the success dialog, which starts the inventory list that the next line builds
        // from the started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();

        InventoryListActivity list = Robolectric.buildActivity(InventoryListActivity.class, shadowOf(gift).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_ticket_list);
        Screens.waitFor(() -> Screens.layout(rows).getVisibility() == View.VISIBLE && ScreenTexts.shows(list, "컬쳐랜드 500원"));
        ScreenTexts.clickable(list, "컬쳐랜드 500원").performClick();
        InventoryGiftDetailActivity detail = Robolectric.buildActivity(InventoryGiftDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView pin = detail.findViewById(R.id.tv_item_barcode_number);
        // The pin arrives from the server after the detail opens; the balance request below is
        // only made once it shows.
        Screens.waitFor(() -> pin.getText().length() > 0);

        detail.findViewById(R.id.ib_item_remain_amount_refresh).performClick();
        Screens.waitFor(() -> !server.received("GET /inventory/item/giftcardBalance").isEmpty());
        // The balance request must carry exactly the pin number the screen displays.
        assertEquals(pin.getText().toString(), server.received("GET /inventory/item/giftcardBalance").get(0).optString("pinNumber"));
    }

    @Test
    public void aGiftBeyondTheBalanceFailsAndOffersTheEarningMenu() throws Exception {
        ZzalUseGiftDetailActivity gift = openGift(1);

        buy(gift);
        assertTrue(ScreenTexts.dialog().contains(gift.getString(R.string.warning_alert_purchase_failed)));
        // On failure the dialog's positive button leads to the earning sub-menu instead of the
        // inventory.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();

        assertEquals(com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity.class.getName(),
                shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
    }
}
