package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;

import app.api.AccountApi;

import com.zalsatix.aos.biz.entity.network.request.account.SignUpWithProviderRequest;
import com.zalsatix.aos.biz.entity.network.response.account.LoginResponse;
import com.zalsatix.library.support.network.ConveyConfiguration;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Shared test helper: starts the stand-in backend (stubs/backend/BackendServer) on a free port of
 * 127.0.0.1 and points Convey at it. Call {@link #start()} in a @Before (after the application is
 * created, so it wins over the manifest's api.domain that AppApplication put in
 * ConveyConfiguration) and {@code stop()} the server in an @After.
 */
public final class Backend {
    private Backend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start(0);
        ConveyConfiguration.URL = server.url();
        ConveyConfiguration.POINTHOME_URL = server.url();
        ConveyConfiguration.context = RuntimeEnvironment.getApplication();
        return server;
    }

    /** An ID token such as the sign-in stand-ins hand out: an unsigned JWT naming the account. */
    public static String idToken(String subject, String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"sub\":\"" + subject + "\",\"email\":\"" + email + "\",\"email_verified\":true}";
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /**
     * Signs a new account up through AccountApi.createUser and keeps what the app keeps after
     * signing in: the provider's token (sent as the bearer of later calls), the user, zzal id and
     * auth token.
     */
    public static LoginResponse signUp(String nickname) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        String token = idToken("google-" + nickname, nickname + "@example.com");
        AppPreferences.getInstance(context).setAccessToken(token);
        Reply<LoginResponse> reply = new Reply<>();
        AccountApi.createUser(new SignUpWithProviderRequest("google-" + nickname, "google", nickname + "@example.com", true, "",
                "010" + Math.abs(nickname.hashCode() % 100_000_000), nickname, 1, "1990-01-01", false, "서울", "", false,
                "", "", "", "", "", true), reply);
        LoginResponse user = reply.ok();
        AppPreferences.getInstance(context).setUserId(user.userID);
        AppPreferences.getInstance(context).setZzalId(user.zzalID);
        AppPreferences.getInstance(context).setAuthToken(user.authToken);
        return user;
    }

    /** Takes one Convey result; await() runs the main looper, where Convey posts it, until it comes. */
    public static final class Reply<T extends ConveyResponseEntity> implements ConveyResponse<T> {
        public T success;
        public ConveyFailureEntity failure;

        @Override
        public void onSuccess(T responseEntity) {
            success = responseEntity;
        }

        @Override
        public void onFailure(ConveyFailureEntity failureEntity) {
            failure = failureEntity;
        }

        public Reply<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 15_000;
            while (success == null && failure == null) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the backend");
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }

        /** The success entity; a failure fails the test with its code and message. */
        public T ok() throws InterruptedException {
            await();
            if (failure != null) throw new AssertionError(failure.responseCode + " " + failure.responseDisplay);
            return success;
        }
    }
}
