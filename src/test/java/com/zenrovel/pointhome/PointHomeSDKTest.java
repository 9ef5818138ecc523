/*
 * Drives the point-home SDK directly against a local backend, with no app screens involved. After
 * PointHomeSDK.initializer has run, PointHomeService fetches a member's profile resources and
 * requests a withdrawal. Results arrive through callbacks, so they are collected in one-element
 * arrays and polled with await. The first test checks the sign-in and the zero balances of a new
 * member. The second compares a withdrawal made before any profile fetch with one made after it.
 */
package com.zenrovel.pointhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.Backend;
import backend.BackendServer;

import com.zenrovel.pointhome.builder.PointHomeService;
import com.zenrovel.pointhome.builder.UserProfileCallback;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointHomeSDKTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Initialised as PointHomeUtil.initialize does; then the user's cash and golden keys come from the point-home server. */
    @Test
    public void initializedSdkSignsInAndFetchesTheUsersResources() throws Exception {
        boolean[] initialized = {false};
        PointHomeSDK.initializer(RuntimeEnvironment.getApplication(), "app-key", "app-secret", new PointHomeSDK.InitializationListener() {
            @Override
            public void onSuccess() {
                initialized[0] = true;
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        // Checked without waiting, because onSuccess has already run by the time initializer
        // returns.
        assertTrue(initialized[0]);

        JSONObject[] result = {null};
        // Asking for CASH and BUTTON returns them under the keys cash and button.
        PointHomeService.getUserProfile("member-7", new PointHomeService.Resource[]{PointHomeService.Resource.CASH, PointHomeService.Resource.BUTTON},
                new UserProfileCallback() {
                    @Override
                    public void success(JSONObject profile) {
                        result[0] = profile;
                    }

                    @Override
                    public void fail(PointHomeError reason) {
                        throw new AssertionError(reason.getErrorMessage());
                    }
                });
        await(() -> result[0] != null);
        // A new member starts with a zero cash balance and nothing gettable from the button.
        assertEquals(0, result[0].getJSONObject("cash").getInt("balance"));
        assertEquals(0, result[0].getJSONObject("button").getInt("gettableCash"));
        // Fetching the profile signs the member in, with the member ID as the user key.
        assertEquals("member-7", server.received("POST /pointhome/session/signin").get(0).getString("userKey"));
    }

    /** The member's withdrawal as ConfigUserWithdrawalActivity asks for it through PointHomeUtil.requestWithdraw: the point-home session ends. */
    @Test
    public void withdrawOfASignedInMemberEndsThePointHomeSession() throws Exception {
        PointHomeSDK.initializer(RuntimeEnvironment.getApplication(), "app-key", "app-secret", null);
        int[] code = {0};
        PointHomeService.requestWithdraw("member-7", "moved", resultCode -> code[0] = resultCode);
        // Asserted at once: before any profile fetch, the callback has already run with -199 by
        // the time requestWithdraw returns.
        assertEquals(-199, code[0]);

        PointHomeService.getUserProfile("member-7", new PointHomeService.Resource[]{PointHomeService.Resource.PROFILE}, new UserProfileCallback() {
            @Override
            public void success(JSONObject profile) {
                // The value 2 marks that the profile fetch, and with it the sign-in, has finished.
                code[0] = 2;
            }

            @Override
            public void fail(PointHomeError reason) {
            }
        });
        await(() -> code[0] == 2);
        PointHomeService.requestWithdraw("member-7", "moved", resultCode -> code[0] = resultCode);
        // After the sign-in, the withdrawal goes to the server and the callback reports 1.
        await(() -> code[0] == 1);
        // The reason "moved" is sent as app_moved, with the member ID as uniqueID, inside a
        // content string.
        assertEquals("{\"uniqueID\":\"member-7\",\"reason\":\"app_moved\"}",
                server.received("POST /pointhome/session/withdraw").get(0).getString("content"));
    }

    /**
     * Polls every 10 ms for up to 15 seconds, idling the main looper each round so posted
     * callbacks can run. The final assert fails the test if time ran out first.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
