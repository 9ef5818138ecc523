/*
 * Robolectric tests of the form for asking about an offerwall reward that did not arrive. Each
 * test runs against a fresh backend with a signed-up, logged-in user, opens the form the way
 * ContactRewardActivity.launch starts it, and fills in a name and the three parts of a phone
 * number. With the terms box left unchecked, confirming only shows a warning and sends nothing.
 * With the box checked, the form posts the ad id, the name and the joined phone number, then shows
 * its done view.
 */
package com.zalsatix.aos.ui.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.aos.ui.ScreenTexts;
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

/** Asking for a missing offerwall reward: the contact form needs the terms agreed, then sends name and number. */
@RunWith(RobolectricTestRunner.class)
public class ContactRewardActivityTest {
    private BackendServer server;
    private ContactRewardActivity form;

    @Before
    public void open() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-contact", "문의하는이"));
        // The permission is granted before the form is built below, so the form starts with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        OfferwallAdvertiseResponse ad = new OfferwallAdvertiseResponse();
        ad.advertiseID = "ad-1";
        ad.title = "앱 설치하기";
        ad.contactText = "";
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an intent from the host; the next line takes that intent, so the form
        // gets exactly the extras launch put on it.
        ContactRewardActivity.launch(detail, ad);
        form = Robolectric.buildActivity(ContactRewardActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_contact_reward_name)).setText("홍길동");
        ((EditText) form.findViewById(R.id.et_contact_reward_first_phone_number)).setText("010");
        ((EditText) form.findViewById(R.id.et_contact_reward_second_phone_number)).setText("1234");
        ((EditText) form.findViewById(R.id.et_contact_reward_third_phone_number)).setText("5678");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withoutTheTermsNothingIsSent() throws Exception {
        form.findViewById(R.id.btn_confirm).performClick();

        // The warning is read right after the tap, with no waiting, because it is expected at
        // once.
        assertTrue(ScreenTexts.dialog().contains(form.getString(R.string.contact_reward_required_terms_of_use_check)));
        // Queued work runs first, so a request sent late would already be recorded when the test
        // checks that none was sent.
        Screens.settle();
        assertTrue(server.received("POST /advertising/offerwall/contact").isEmpty());
    }

    @Test
    public void theFilledFormIsSentAndTheDoneViewShows() throws Exception {
        ((CheckBox) form.findViewById(R.id.ch_terms)).setChecked(true);
        form.findViewById(R.id.btn_confirm).performClick();

        // Sending is asynchronous, so the test waits for the done layout before it reads the
        // server's log.
        Screens.waitFor(() -> form.findViewById(R.id.ly_contact_reward_complete).getVisibility() == View.VISIBLE);
        assertEquals("ad-1", server.received("POST /advertising/offerwall/contact").get(0).optString("advertiseID"));
        assertEquals("홍길동", server.received("POST /advertising/offerwall/contact").get(0).optString("name"));
        // The parts "010", "1234" and "5678" arrive joined with no separators, giving
        // "01012345678".
        assertEquals("01012345678", server.received("POST /advertising/offerwall/contact").get(0).optString("phone"));
    }
}
