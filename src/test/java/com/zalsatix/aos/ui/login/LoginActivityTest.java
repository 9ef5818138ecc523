/*
 * Tests the log-in screen against a local backend. setUp grants the phone-number permission and
 * gives the telephony shadow a line number, which the screen sends with its log-in. Each test
 * clicks the first provider row, or the last-log-in popup button, then waits for a started
 * activity or for a POST /account/user/login and checks the request body. The first test reads the
 * subject out of the access token the app sent, signs that account up on the server, and logs in
 * again to reach the main screen.
 */
package com.zalsatix.aos.ui.login;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.join.JoinActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core.GoogleSignInHelper;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** Log-in with Kakao: an account the server doesn't know goes to sign-up; once it exists, the same log-in opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // A user who has let the app read the phone number: the log-in screen asks for it otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_NUMBERS");
        // "+821012345678" is expected at the server as "01012345678": the 82 country code is sent
        // as a leading 0.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number("+821012345678");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void kakaoLogInOpensSignUpThenMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // layout sizes the RecyclerView so it binds its rows; without it getChildAt(0) would be
        // null.
        RecyclerView providers = layout((RecyclerView) login.findViewById(R.id.rcv_login_list));
        // The first row is the provider whose log-in sends originProvider "kakao", as asserted
        // below.
        providers.getChildAt(0).findViewById(R.id.ly_item).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(JoinActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        JSONObject sent = server.received("POST /account/user/login").get(0);
        assertEquals("kakao", sent.getString("originProvider"));
        assertEquals("01012345678", sent.getString("phone"));
        // The access token splits on "." and its part at index 1 is URL-safe Base64 JSON, whose
        // "sub" claim names the account to sign up.
        String claims = new String(Base64.decode(sent.getString("accessToken").split("\\.")[1], Base64.URL_SAFE));
        Screens.signUp(server, new JSONObject(claims).getString("sub"), "카카오사람");

        // A fresh activity is built because the first one has already started sign-up.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        layout((RecyclerView) again.findViewById(R.id.rcv_login_list)).getChildAt(0).findViewById(R.id.ly_item).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainNewActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePhonePermissionGrantedInTheSettingsGoesWithTheLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is denied at start, so the screen requests it during setup.
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_NUMBERS");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        // settle runs the queued work so that the permission request has been made before it is
        // read back.
        Screens.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // Feeding back a denial brings up the dialog whose settings button is clicked next.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});

        // The dialog's settings button; there the user allows the app to read the phone number and comes back.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
        Intent settings = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_NUMBERS");
        // Settings gives back RESULT_CANCELED with no data, so only the permission granted
        // meanwhile can explain the phone number in the request checked below.
        shadowOf(login).receiveResult(settings, Activity.RESULT_CANCELED, null);

        layout((RecyclerView) login.findViewById(R.id.rcv_login_list)).getChildAt(0).findViewById(R.id.ly_item).performClick();
        waitFor(() -> !server.received("POST /account/user/login").isEmpty());
        assertEquals("01012345678", server.received("POST /account/user/login").get(0).getString("phone"));
    }

    @Test
    public void theLastLogInPopupShowsOnlyAfterALogInAndLogsInWithThatProviderAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        // With no provider stored on the device, the last-log-in popup stays GONE.
        assertEquals(View.GONE, first.findViewById(R.id.ly_last_login_popup).getVisibility());

        // A Kakao log-in keeps its provider on the device.
        AppPreferences.getInstance(app).setLoginProvider(String.valueOf(GoogleSignInHelper.getProviderCode("kakao")));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_last_login_popup).getVisibility());
        // The popup's button logs in with the stored provider, with no row clicked.
        again.findViewById(R.id.tv_login_btn).performClick();
        waitFor(() -> !server.received("POST /account/user/login").isEmpty());
        assertEquals("kakao", server.received("POST /account/user/login").get(0).getString("originProvider"));
    }
}
