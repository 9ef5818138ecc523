/*
 * Calls Convey directly against a local backend with no signed-in user, to see how failures
 * arrive. Each request is built from a method, a path and a response class, given body fields, and
 * sent with requestCall. A Backend.Reply collects whichever callback fires, and await blocks until
 * one has arrived. The log-in case checks that the server's code, display text and payload land on
 * the failure entity. The balance case checks a bearer call made without a token.
 */
package com.zalsatix.library.support.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulBalanceResponse;

import backend.Backend;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Convey's failure paths: a server error body and an unauthenticated call reach onFailure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConveyTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend per test keeps recorded requests and accounts from carrying over between
        // tests.
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void failureResponsesReachOnFailureAsConveyFailureEntity() throws Exception {
        // Log-in with an account that never signed up: the server's code, message and data.
        Convey<SignUpResponse> login = new Convey<>(ConveyMethod.POST, "/account/user/login", SignUpResponse.class);
        login.addBody("originProvider", "google");
        // Backend.idToken builds a provider token for a user the backend has never seen, so the
        // log-in is rejected.
        login.addBody("accessToken", Backend.idToken("google-42", "new@example.com"));
        Backend.Reply<SignUpResponse> notJoined = new Backend.Reply<>();
        login.requestCall(notJoined);
        // await returns only after the Reply has received a callback, so the asserts below see a
        // finished call.
        notJoined.await();

        // A failure leaves success unset.
        assertNull(notJoined.success);
        assertEquals("ZA1003", notJoined.failure.responseCode);
        assertEquals("가입되지 않은 계정입니다.", notJoined.failure.responseDisplay);
        // Even on failure, the payload is parsed into SignUpResponse and carries the provider's
        // user ID and e-mail.
        assertTrue(notJoined.failure.responseData.isJoinable());
        assertEquals("google-42", notJoined.failure.responseData.providerUserID);
        assertEquals("new@example.com", notJoined.failure.responseData.email);

        // A bearer call without a token: 401 becomes the inspected ZAC9401.
        Convey<GgulBalanceResponse> balance = new Convey<>(ConveyMethod.GET, "/ggul/balance", GgulBalanceResponse.class);
        Backend.Reply<GgulBalanceResponse> unauthenticated = new Backend.Reply<>();
        // No token has been stored in this test, so the bearer call goes out without one.
        balance.requestCall(unauthenticated);
        unauthenticated.await();

        assertEquals(Convey.CONVEY_ERROR_UNAUTHENTICATED, unauthenticated.failure.responseCode);
        assertTrue(unauthenticated.failure.responseInspect);
    }
}
