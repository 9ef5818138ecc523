/*
 * Checks that a sub menu row opens the screen its server entry points to. A new backend is started
 * before each test and stopped after it. The test signs a user up on that backend and opens
 * ZzalUseSubMenuActivity. It waits for three rows, checks the menu request's type, then taps the
 * third row and checks which activity is started and with which extras.
 */
package app.core;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.aos.ui.submenu.ZzalUseSubMenuActivity;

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

/** A sub menu shows the server's menu for its type (SupportMenuEntity); a row lands on the screen its landing URL names. */
@RunWith(RobolectricTestRunner.class)
public class LandingUtilTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // The sign-up is sent to the server just started, so start() must come first; loggedIn
        // then stores the returned session in the app's preferences.
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-landing", "랜딩사람"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSubMenuRowLandsOnItsScreen() throws Exception {
        ZzalUseSubMenuActivity menu = Robolectric.buildActivity(ZzalUseSubMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZzalUseSubMenuActivity.class)).setup().get();
        RecyclerView list = menu.findViewById(R.id.rcv_zzal_menu_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // received() gives the logged requests for that route, oldest first, so get(0) is the
        // first menu fetch.
        assertEquals("ZZAL_USE", server.received("GET /support/menus").get(0).optString("menuType"));

        // Rows are only child views after a layout pass, so getChildAt(2) would find nothing
        // without it.
        Screens.layout(list);
        TextView subject = list.getChildAt(2).findViewById(R.id.tv_menu_subject);
        assertEquals("후원하기", subject.getText().toString());
        list.getChildAt(2).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SponsorMainActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of reading as tab 0.
        assertEquals(0, next.getIntExtra("intent.tab.index", -1));
    }
}
