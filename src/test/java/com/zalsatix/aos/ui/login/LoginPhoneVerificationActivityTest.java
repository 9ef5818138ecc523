/*
 * Walks a dormant account through phone verification against the local backend. fromDormantLogIn
 * logs in once so the server has the app's Kakao token, signs that subject up, and holds the new
 * user under "ZA1004". It then logs in again, confirms the dialog, and returns the verification
 * screen that gets started. requestCode types a number and waits until the screen's private
 * verificationId field, read by reflection through Screens.field, is set. codeFor gives the code
 * the backend expects for that id. Two log-in posts come before verification, and a third comes
 * only after a right code.
 */
package com.zalsatix.aos.ui.login;

import static com.zalsatix.aos.ui.Screens.codeFor;
import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BackendServer;

/** A dormant account's log-in asks for a phone verification; a right code lifts it and logs in, a wrong one doesn't. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneVerificationActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_NUMBERS");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dormantLogInVerifiesThePhoneAndOpensMain() throws Exception {
        LoginPhoneVerificationActivity verify = fromDormantLogIn();
        // The code is asked for first, because verificationId stays null until the server answers
        // the request.
        String userID = requestCode(verify);
        String verificationID = (String) Screens.field(verify, "verificationId");

        ((EditText) verify.findViewById(R.id.et_phone_verification_code)).setText(codeFor(verificationID));
        verify.findViewById(R.id.button_confirm).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);

        assertEquals(MainNewActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // Index 2 is the third log-in: the first went to sign-up, the second got the dormant
        // answer, and the third is the retry after verification.
        JSONObject retried = server.received("POST /account/user/login").get(2);
        assertEquals("kakao", retried.getString("originProvider"));
        assertEquals("01012345678", retried.getString("phone"));
        // The verification request must name the user id that log-in stored in preferences.
        assertEquals(userID, server.received("POST /account/user/phone/verification").get(0).getString("userID"));
    }

    @Test
    public void wrongCodeKeepsTheAccountDormant() throws Exception {
        LoginPhoneVerificationActivity verify = fromDormantLogIn();
        requestCode(verify);
        String right = codeFor((String) Screens.field(verify, "verificationId"));

        ((EditText) verify.findViewById(R.id.et_phone_verification_code)).setText(right.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.button_confirm).performClick();
        // The PUT shows the code was checked, and settle lets the app handle the server's answer
        // before the asserts.
        waitFor(() -> !server.received("PUT /account/user/phone/verification").isEmpty());
        Screens.settle();

        assertNull(shadowOf(verify).peekNextStartedActivity());
        // Still two log-in posts: a failed check must not retry the log-in.
        assertEquals(2, server.received("POST /account/user/login").size());
        assertFalse(verify.isFinishing());
    }

    /** A Kakao account that the server holds as dormant logs in; confirming the server's message opens the verification. */
    private LoginPhoneVerificationActivity fromDormantLogIn() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        layout((RecyclerView) first.findViewById(R.id.rcv_login_list)).getChildAt(0).findViewById(R.id.ly_item).performClick();
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        shadowOf(first).getNextStartedActivity(); // the sign-up, for an account the server doesn't know yet
        // Only the second part of the token is decoded, to get the "sub" the server will sign up.
        String token = server.received("POST /account/user/login").get(0).getString("accessToken");
        String sub = new JSONObject(new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE))).getString("sub");
        // hold puts the signed-up user under "ZA1004", so the next log-in answers with a dialog
        // instead of opening the main screen.
        server.hold(Screens.signUp(server, sub, "잠든사람").getString("userID"), "ZA1004");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        layout((RecyclerView) login.findViewById(R.id.rcv_login_list)).getChildAt(0).findViewById(R.id.ly_item).performClick();
        // The dialog appears only after the server's asynchronous answer, so the test waits for it
        // to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
        return Screens.next(login);
    }

    /** Types the phone number and asks for a code; gives the account's user id, which the request should name. */
    private String requestCode(LoginPhoneVerificationActivity verify) throws Exception {
        // The user id is read before the code is requested, while preferences still hold what
        // log-in stored.
        String userID = prefs.AppPreferences.getInstance(verify).getUserId();
        ((EditText) verify.findViewById(R.id.et_phone_verification_number)).setText("01012345678");
        verify.findViewById(R.id.bt_phone_verification).performClick();
        // waitFor's lambda cannot throw a checked exception, so a reflection failure is rethrown
        // as an AssertionError and fails the test.
        waitFor(() -> {
            try {
                return Screens.field(verify, "verificationId") != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return userID;
    }
}
