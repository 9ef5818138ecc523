/*
 * Covers a user's account round trip on a BackendServer that is started before the test and
 * stopped after it. Backend.signUp creates the user; AccountApi calls then check the nickname, log
 * in and fetch a token. Each call reports into a Backend.Reply, whose ok() gives the success body
 * that the asserts read.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zalsatix.aos.biz.entity.base.ValidType;
import com.zalsatix.aos.biz.entity.network.response.account.LoginResponse;
import com.zalsatix.aos.biz.entity.network.response.account.NicknameValidResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.biz.entity.network.response.account.ZzalIdResponse;

import backend.Backend;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.AppPreferences;

/** Sign-up, then log-in, through AccountApi against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountApiTest {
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
    public void signUpThenLogInGiveOneUserWhoseTokenLaterCallsCarry() throws Exception {
        LoginResponse joined = Backend.signUp("seven");

        Backend.Reply<NicknameValidResponse> nickname = new Backend.Reply<>();
        AccountApi.checkNickname("seven", nickname);
        // The nickname the user just signed up with now counts as taken.
        assertEquals(ValidType.UNAVAILABLE, nickname.ok().accountUserNicknameValidType);

        // LoginActivity keeps the provider's token before it logs in; later calls carry it.
        String providerToken = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getAccessToken();
        Backend.Reply<SignUpResponse> login = new Backend.Reply<>();
        AccountApi.login("google", providerToken, "", login);
        SignUpResponse loggedIn = login.ok();
        // Log-in finds the same account, so the user and ZZAL ids match those from sign-up, while
        // a new auth token is issued.
        assertEquals(joined.userID, loggedIn.userID);
        assertEquals(joined.zzalID, loggedIn.zzalID);
        assertNotEquals(joined.authToken, loggedIn.authToken);

        Backend.Reply<ZzalIdResponse> token = new Backend.Reply<>();
        AccountApi.fetchToken(1, token);
        // fetchToken answers with that same user id, so it runs as the logged-in user.
        assertEquals(joined.userID, token.ok().userID);
    }
}
