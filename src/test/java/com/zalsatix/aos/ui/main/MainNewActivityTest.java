package com.zalsatix.aos.ui.main;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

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

/** The main screen of a signed-in user loads the account from the server; its menu opens the app information. */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The main screen signs the user in to the benefit SDK, against its stand-in ad server.
        BenefitSdkFixture.adServer();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-main", "메인사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheAccountAndOpensAppInfoFromTheMenu() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> !server.received("GET /account/user/resource").isEmpty());

        main.findViewById(R.id.bmt_bugger_menu_app_info).performClick();
        assertEquals(ConfigAppInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
