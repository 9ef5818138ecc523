/*
 * Picks a residence in the pop-up that the profile screen opens, then checks that the choice
 * reaches the server and the profile's label. The profile opens through landing code 102001, and
 * its residence link must start the pop-up for a result. The first region row is tapped and the
 * pop-up's result is handed back to the profile by hand. That row must appear as 서울 and be saved
 * with the value 1.
 */
package com.zalsatix.aos.ui.common;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigUserActivity;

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

/** The residence pop-up, from the profile: the region picked is saved to the profile and shown there. */
@RunWith(RobolectricTestRunner.class)
public class PopupResidenceActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-home", "사는곳"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedRegionIsSavedToTheProfile() throws Exception {
        ConfigUserActivity profile = Screens.landing("102001", "");
        profile.findViewById(R.id.tv_user_residence_change).performClick();
        // The started intent is kept to build the pop-up and to match the result back to the
        // profile's request.
        Intent opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        PopupResidenceActivity popup = Robolectric.buildActivity(PopupResidenceActivity.class, opened).setup().get();
        // The list is laid out before child 0 is read, since a RecyclerView that has not been laid
        // out has no child views.
        RecyclerView regions = layout((RecyclerView) popup.findViewById(R.id.rcv_residence_list));
        regions.getChildAt(0).findViewById(R.id.tv_title).performClick();

        shadowOf(profile).receiveResult(opened, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        TextView residence = profile.findViewById(R.id.tv_user_residence);
        // The label changes only after asynchronous work, so it is polled; the PUT is read
        // afterwards without a wait of its own.
        waitFor(() -> "서울".contentEquals(residence.getText()));
        assertEquals("1", server.received("PUT /account/user/profile").get(0).getString("value"));
    }
}
