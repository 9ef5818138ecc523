/*
 * Walks a new user through the whole sign-up against a local backend with no accounts. openJoin
 * passes the guide, then logs in with the first provider in the list; since the server doesn't
 * know that account, the log-in starts the join screen. requestCode accepts the three required
 * terms and asks for an SMS code, waiting until the phone step holds a verification ID, which
 * codeFor looks up the code for. From there each step is a fragment in the join screen's
 * container, and the tests wait for the expected fragment class before touching its views, because
 * each next button changes steps in the background.
 */
package com.zalsatix.aos.ui.join;

import static com.zalsatix.aos.ui.Screens.codeFor;
import static com.zalsatix.aos.ui.Screens.field;
import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.login.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;

/** The sign-up flow: the guide, a log-in the server doesn't know, the join steps, then the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinFlowTest {
    /**
     * A new backend per test, so the account created in one test does not make the next log-in a
     * known user.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // A user who has let the app read the phone number: the log-in screen asks for it otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_NUMBERS");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newUserGoesThroughTheStepsAndIsSignedUp() throws Exception {
        JoinActivity join = openJoin();
        // Keeps the phone step so its views can still be used after the code request returns.
        Fragment phoneStep = requestCode(join);
        ((EditText) phoneStep.getView().findViewById(R.id.et_auth_code)).setText(codeFor(verificationId(phoneStep)));
        phoneStep.getView().findViewById(R.id.bt_next).performClick();

        // The nickname step replaces the phone step only after the code is accepted.
        waitFor(() -> current(join) instanceof app.join.steps.NicknameFragment);
        View nickname = current(join).getView();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("짤가입");
        nickname.findViewById(R.id.bt_request_nickname).performClick();
        // The test waits for next to become enabled after the nickname check is sent.
        waitFor(() -> nickname.findViewById(R.id.bt_next).isEnabled());
        nickname.findViewById(R.id.bt_next).performClick();

        waitFor(() -> current(join) instanceof app.join.steps.GenderFragment);
        current(join).getView().findViewById(R.id.tv_gender_woman).performClick();
        current(join).getView().findViewById(R.id.bt_next).performClick();

        waitFor(() -> current(join) instanceof app.join.steps.MaritalStatusFragment);
        current(join).getView().findViewById(R.id.tv_marriage_no).performClick();
        current(join).getView().findViewById(R.id.bt_next).performClick();

        waitFor(() -> current(join) instanceof app.join.steps.OptionListFragment);
        // Birth year and residence each take their first row; the last assertion expects the first
        // birth-year row to be the current year.
        pickFirstRow(current(join).getView().findViewById(R.id.rcv_birth_year_list));
        current(join).getView().findViewById(R.id.bt_next).performClick();

        waitFor(() -> current(join) instanceof app.join.steps.ServiceSelectFragment);
        pickFirstRow(current(join).getView().findViewById(R.id.rcv_residence_list));
        current(join).getView().findViewById(R.id.bt_next).performClick();

        // peek leaves the intent in place so the following get can read it.
        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        assertEquals(JoinCompleteActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        JSONObject created = server.received("POST /account/user").get(0);
        // The provider user ID comes from the log-in made in openJoin.
        assertTrue(created.getString("providerUserID").startsWith("kakao-"));
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), created.getString("birthDate"));
    }

    @Test
    public void wrongCodeKeepsThePhoneStep() throws Exception {
        JoinActivity join = openJoin();
        Fragment phoneStep = requestCode(join);
        // Picks a code that differs from the right one: 000000, unless that is the right code,
        // then 111111.
        String wrong = codeFor(verificationId(phoneStep)).equals("000000") ? "111111" : "000000";
        ((EditText) phoneStep.getView().findViewById(R.id.et_auth_code)).setText(wrong);
        phoneStep.getView().findViewById(R.id.bt_next).performClick();

        // The wrong code is still sent; the test waits for that request, then lets the reply be
        // handled.
        waitFor(() -> !server.received("PUT /account/user/phone/verification").isEmpty());
        Screens.settle();
        assertEquals(wrong, server.received("PUT /account/user/phone/verification").get(0).getString("code"));
        // After the rejection the container still shows the phone step.
        assertTrue(current(join) instanceof app.join.steps.PhoneVerifyFragment);
    }

    /** The guide as the intro opens it, then a Kakao log-in that the server doesn't know, which opens the join screen. */
    private JoinActivity openJoin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JoinGuideActivity guide = Robolectric.buildActivity(JoinGuideActivity.class, new Intent(app, JoinGuideActivity.class)).setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        guide.findViewById(R.id.btn_start).performClick();
        // The guide hands back RESULT_OK after the two taps on start.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        // layout() gives the provider list its rows; the first row is the provider whose user ID
        // the created account carries.
        RecyclerView providers = layout((RecyclerView) login.findViewById(R.id.rcv_login_list));
        providers.getChildAt(0).findViewById(R.id.ly_item).performClick();
        // The log-in asks the server about the account in the background, so the test waits until
        // it has started the next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent joinIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(JoinActivity.class.getName(), joinIntent.getComponent().getClassName());
        return Robolectric.buildActivity(JoinActivity.class, joinIntent).setup().get();
    }

    /** Agrees to the required terms, then asks for a code for a phone number. */
    private static Fragment requestCode(JoinActivity join) throws Exception {
        // The terms step is the first fragment the join screen shows.
        waitFor(() -> current(join) != null);
        View terms = current(join).getView();
        // Only these three terms are ticked before next is pressed.
        terms.findViewById(R.id.ch_term_service).performClick();
        terms.findViewById(R.id.ch_term_personal_information).performClick();
        terms.findViewById(R.id.ch_term_location).performClick();
        terms.findViewById(R.id.bt_next).performClick();

        waitFor(() -> current(join) instanceof app.join.steps.PhoneVerifyFragment);
        Fragment phoneStep = current(join);
        ((EditText) phoneStep.getView().findViewById(R.id.et_phone_number)).setText("01012345678");
        phoneStep.getView().findViewById(R.id.bt_request_sms).performClick();
        // The ID is set once the server answers the SMS request; codeFor needs it.
        waitFor(() -> verificationId(phoneStep) != null);
        return phoneStep;
    }

    private static Fragment current(JoinActivity join) {
        // The step on screen is whichever fragment currently fills ly_container.
        return join.getSupportFragmentManager().findFragmentById(R.id.ly_container);
    }

    private static void pickFirstRow(RecyclerView list) {
        layout(list);
        // Rows exist only after layout; the clickable part of a row is its ly_container.
        list.getChildAt(0).findViewById(R.id.ly_container).performClick();
    }

    /**
     * Reads the phone step's verificationId field by reflection; it is null until the server
     * answers the SMS request, and a reflection failure becomes an AssertionError so it fails the
     * test like any assertion.
     */
    static String verificationId(Fragment phoneStep) {
        try {
            return (String) field(phoneStep, "verificationId");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
