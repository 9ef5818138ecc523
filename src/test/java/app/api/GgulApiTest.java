/*
 * Runs one user's ggul flow on a BackendServer that is started before the test and stopped after
 * it. A newly signed-up user reads a balance of 0. Creating a pot with argument 1 reports 1 as
 * today's pot, and the next balance read gives 1 with the same count for today.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.zalsatix.aos.biz.entity.network.response.account.LoginResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulBalanceResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulPotResponse;

import backend.Backend;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A ggul pot (the reward of a read news or a lock-screen pot) raises the balance that the next call reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GgulApiTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aClaimedPotRaisesTheBalanceTheNextCallReads() throws Exception {
        LoginResponse user = Backend.signUp("ggul");

        // A separate Reply serves each call, so the balances before and after the pot are read
        // apart.
        Backend.Reply<GgulBalanceResponse> before = new Backend.Reply<>();
        GgulApi.getBalance(user.userID, before);
        assertEquals(0, before.ok().balance);

        Backend.Reply<GgulPotResponse> pot = new Backend.Reply<>();
        GgulApi.createPot(user.userID, 1, pot);
        assertEquals(1, pot.ok().todayGGULPot);

        Backend.Reply<GgulBalanceResponse> after = new Backend.Reply<>();
        GgulApi.getBalance(user.userID, after);
        assertEquals(1, after.ok().balance);
        assertEquals(1, after.ok().todayGGULPot);
    }
}
