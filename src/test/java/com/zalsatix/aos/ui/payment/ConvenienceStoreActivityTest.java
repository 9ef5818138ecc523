/*
 * A Robolectric test of the convenience-store payment screen. Started from a plain host through
 * ConvenienceStoreActivity.start, the screen asks the server for the user's convenience-store
 * items and ZZAL balance. The test checks that the item request carries the logged-in user's id
 * and item type 5.
 */
package com.zalsatix.aos.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalsatix.aos.ui.Screens;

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

/** The convenience-store payment: opening it loads the user's barcodes and ZZAL balance from the server. */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceStoreActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-cvs", "편의점가는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void opensOnTheUsersBarcodesAndBalance() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenienceStoreActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Only building the screen is needed; the test checks the requests it makes, not its
        // views.
        Robolectric.buildActivity(ConvenienceStoreActivity.class, intent).setup();

        // Both requests are asynchronous, so the test waits until each has been recorded.
        Screens.waitFor(() -> !server.received("GET /inventory/cvs/items").isEmpty() && !server.received("GET /zzal/balance").isEmpty());
        String userId = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        // The userID sent is the one stored in preferences when the user logged in during set-up.
        assertEquals(userId, server.received("GET /inventory/cvs/items").get(0).optString("userID"));
        assertEquals(5, server.received("GET /inventory/cvs/items").get(0).optInt("itemType"));
    }
}
