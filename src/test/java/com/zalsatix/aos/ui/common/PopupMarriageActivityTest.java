/*
 * Follows the marriage answer from the profile screen through its pop-up and back. The profile's
 * change link must start the pop-up for a result, and the pop-up is then built from that same
 * intent. Tapping the married option must set RESULT_OK. Robolectric does not pass results between
 * activities by itself, so the test hands the pop-up's result to the profile by hand. It then
 * waits for the profile update request and for the new label. setUp starts a server with a
 * logged-in account, and tearDown stops it.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigUserActivity;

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
import prefs.AppPreferences;

/** The marriage pop-up of the profile screen: the answer comes back to the profile, which saves it on the server. */
@RunWith(RobolectricTestRunner.class)
public class PopupMarriageActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-popup", "팝업사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answerIsSavedToTheProfile() throws Exception {
        ConfigUserActivity profile = Robolectric.buildActivity(ConfigUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigUserActivity.class)).setup().get();
        profile.findViewById(R.id.tv_user_marriage_change).performClick();
        // The intent that was started is kept: it builds the pop-up and is passed again to
        // receiveResult, so the profile can match the result to its own request.
        Intent opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(PopupMarriageActivity.class.getName(), opened.getComponent().getClassName());

        PopupMarriageActivity popup = Robolectric.buildActivity(PopupMarriageActivity.class, opened).setup().get();
        assertTrue(com.zalsatix.aos.ui.ScreenTexts.shows(popup, "결혼 여부 선택"));
        com.zalsatix.aos.ui.ScreenTexts.clickable(popup, "기혼").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());

        shadowOf(profile).receiveResult(opened, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        // The profile saves asynchronously, so the request log is polled before its first entry is
        // read; reading it at once could find an empty list.
        waitFor(() -> !server.received("PUT /account/user/profile").isEmpty());
        JSONObject sent = server.received("PUT /account/user/profile").get(0);
        // The married answer must reach the server as the string true under value.
        assertEquals("true", sent.getString("value"));
        waitFor(() -> profile.getString(R.string.join_marriage_yes).contentEquals(((TextView) profile.findViewById(R.id.tv_user_marriage)).getText()));
    }
}
