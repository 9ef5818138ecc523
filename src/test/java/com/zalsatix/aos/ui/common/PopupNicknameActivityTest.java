/*
 * Tests the nickname pop-up against a server where another account already holds a nickname. setUp
 * signs that account up without storing a login on this device. The first test types the taken
 * name: it must be sent to the nickname check, the field must be emptied and the pop-up must stay
 * open. The second test types a name containing a space: a warning dialog must appear and no check
 * request may be logged.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalsatix.aos.R;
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

/**
 * A nickname that another account holds is refused: the field is emptied for a new one and the pop-up stays; one with
 * a space is not even sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupNicknameActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // This sign-up takes the nickname that the first test then tries; its session is not
        // stored.
        Screens.signUp(server, "kakao-other", "짤돌이");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void takenNicknameIsCleared() throws Exception {
        PopupNicknameActivity popup = Robolectric.buildActivity(PopupNicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PopupNicknameActivity.class)).setup().get();
        EditText input = popup.findViewById(R.id.et_nickname);
        input.setText("짤돌이");
        popup.findViewById(R.id.bt_nickname).performClick();

        // The field is emptied only after the server answers, so its length is polled instead of
        // being checked right after the click.
        waitFor(() -> input.getText().length() == 0);
        // The first recorded check must carry exactly the nickname that was typed.
        assertEquals("짤돌이", server.received("GET /account/user/profile/nickname").get(0).getString("nickname"));
        assertTrue(!popup.isFinishing());
    }

    @Test
    public void nicknameWithASpaceIsNotSent() throws Exception {
        PopupNicknameActivity popup = Robolectric.buildActivity(PopupNicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PopupNicknameActivity.class)).setup().get();
        ((EditText) popup.findViewById(R.id.et_nickname)).setText("짤 돌");
        popup.findViewById(R.id.bt_nickname).performClick();

        // The warning shown is the same string used for an empty nickname, so a name with a space
        // is refused before any request goes out.
        assertTrue(ScreenTexts.dialog().contains(popup.getString(R.string.warning_alert_join_nickname_is_null)));
        assertTrue(server.received("GET /account/user/profile/nickname").isEmpty());
    }
}
