/*
 * Checks that the inventory main screen's first row starts the item list with item type 5, and
 * that the list, once created from that same intent, asks the backend for items of that type on
 * behalf of the signed-in user.
 */
package com.zalsatix.aos.ui.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;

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

/**
 * Each test starts its own backend and signs up a fresh user whose ID the list request must carry.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryMainActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-1617", "보관함주인"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theGiftRowOpensTheGiftListWhichAsksTheServerForGifts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryMainActivity.class);
        InventoryMainActivity screen = Robolectric.buildActivity(InventoryMainActivity.class, intent).setup().get();

        ViewGroup rows = screen.findViewById(R.id.ly_inventory_container);
        rows.getChildAt(0).findViewById(R.id.ly_content_container).performClick();
        // The click only records the intent; the test builds the list from it below.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(InventoryListActivity.class.getName(), list.getComponent().getClassName());
        // The default 0 makes a missing extra fail this check instead of passing.
        assertEquals(5, list.getIntExtra(InventoryListActivity.EXTRA_ITEM_TYPE, 0));

        // The list is only created; the checks read the server's request log rather than the
        // screen.
        Robolectric.buildActivity(InventoryListActivity.class, list).setup();
        Screens.waitFor(() -> !server.received("GET /inventory/items").isEmpty());
        assertEquals(5, server.received("GET /inventory/items").get(0).optInt("itemType"));
        // The user ID sent must match what sign-up stored in the preferences.
        assertEquals(AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserId(), server.received("GET /inventory/items").get(0).optString("userID"));
    }
}
