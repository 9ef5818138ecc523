/*
 * Opens the ZZAL sub-menu screens through their landing codes and checks the menu type each one
 * requests, what its items and banner show, and where a tap leads. The land helper has a host
 * activity request a landing and builds the requested screen from the intent the host recorded. A
 * local backend records every request, so the tests assert on what was sent as well as on the
 * screens that open. One test follows a banner's deep link through the package manager and the
 * landing screen to the app's start screen.
 */
package com.zalsatix.aos.ui.submenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.gift.ZzalUseGiftActivity;
import com.zalsatix.aos.ui.intro.IntroMainActivity;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalRouletteMainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.LandingUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The ZZAL sub-menus list the server's items for their menu type; a tap lands on the item's screen. */
@RunWith(RobolectricTestRunner.class)
public class ZzalSubMenuActivityTest {
    /**
     * Fresh per test; its request log is what the menu type and banner action assertions read.
     */
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-submenu", "메뉴보는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The caller names the screen class the landing code is expected to open; the third argument
     * to requestLanding is null here.
     */
    private <T extends Activity> T land(String code, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, code, null);
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theUseMenuListsItsItemsAndTheGiftItemOpensTheGiftShop() throws Exception {
        // Landing code 102901 opens the use menu, which asks for the ZZAL_USE menu type.
        ZzalUseSubMenuActivity menu = land("102901", ZzalUseSubMenuActivity.class);
        Screens.waitFor(() -> {
            // The container is laid out so the item rows have been drawn when their texts are
            // searched.
            Screens.layout(menu.findViewById(R.id.ly_container));
            return ScreenTexts.shows(menu, "기프티콘");
        });
        assertEquals("ZZAL_USE", server.received("GET /support/menus").get(0).optString("menuType"));

        ScreenTexts.clickable(menu, "기프티콘").performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ZzalUseGiftActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theUseMenuShowsTheServersBannerWhoseTapPostsItsActionAndLands() throws Exception {
        // The account and phone number permissions and a test advertising ID are provided before
        // the menu opens for the banner flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_NUMBERS);
        AdvertisingIdClient.testInfo = new AdvertisingIdClient.Info("adid-banner", false);
        try {
            // The static testInfo is reset in the finally block so no later test sees this
            // advertising ID.
            ZzalUseSubMenuActivity menu = land("102901", ZzalUseSubMenuActivity.class);
            ImageView banner = menu.findViewById(R.id.iv_banner_content);
            // The payback banner's picture has loaded on its colour.
            Screens.waitFor(() -> banner.getBackground() instanceof ColorDrawable && ((ColorDrawable) banner.getBackground()).getColor() == Color.parseColor("#524CE4"));
            // The banner becomes clickable only when the server's banner has been applied.
            assertTrue(banner.isClickable());

            // The action POST with the banner's advertiseID is checked only after the click has
            // started an activity.
            banner.performClick();
            Screens.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
            assertEquals("banner-4", server.received("POST /advertising/banner/action").get(0).getString("advertiseID"));
            Intent landing = shadowOf(menu).getNextStartedActivity();
            // The banner lands through a VIEW intent on a deep link whose type is 100501 and whose
            // value is empty.
            assertEquals(Intent.ACTION_VIEW, landing.getAction());
            assertEquals("zzal://landing?type=100501&value=", landing.getDataString());
            // The link resolves to the landing screen, which hands the landing on to the app's start.
            List<ResolveInfo> handlers = menu.getPackageManager().queryIntentActivities(landing, 0);
            assertEquals(LandingActivity.class.getName(), handlers.get(0).activityInfo.name);
            // The intent is made explicit with the resolved class so Robolectric builds that
            // activity from it.
            landing.setClassName(menu, handlers.get(0).activityInfo.name);
            LandingActivity screen = Robolectric.buildActivity(LandingActivity.class, landing).setup().get();
            Intent start = shadowOf(screen).getNextStartedActivity();
            assertEquals(IntroMainActivity.class.getName(), start.getComponent().getClassName());
            // The landing screen passes the link's type parameter to the start screen as the
            // zzal.deep.link.type extra.
            assertEquals("100501", start.getStringExtra("zzal.deep.link.type"));
        } finally {
            // Cleared whether or not the assertions above pass.
            AdvertisingIdClient.testInfo = null;
        }
    }

    @Test
    public void theAccumulateMenuReloadsOnTheRefreshBroadcast() throws Exception {
        // Landing code 102900 opens the accumulate menu, which asks for ZZAL_ACCUMULATE.
        ZzalAccumulateSubMenuActivity menu = land("102900", ZzalAccumulateSubMenuActivity.class);
        Screens.waitFor(() -> server.received("GET /support/menus").size() == 1);
        assertEquals("ZZAL_ACCUMULATE", server.received("GET /support/menus").get(0).optString("menuType"));

        // The broadcast is limited to the app's package; waiting for a second GET shows the menu
        // reloaded on it.
        menu.sendBroadcast(new Intent("zzal.action.notification.refresh").setPackage(menu.getPackageName()));
        Screens.waitFor(() -> server.received("GET /support/menus").size() == 2);
        // No guide stands over this menu, so back leaves it.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theDrawMenuListsTheGamesAndTheRouletteItemOpensTheRoulettes() throws Exception {
        // Landing code 102903 opens the draw menu, which asks for ZZAL_GAME; its 룰렛 item opens the
        // normal roulettes.
        ZzalBBobgiSubMenuActivity menu = land("102903", ZzalBBobgiSubMenuActivity.class);
        Screens.waitFor(() -> {
            Screens.layout(menu.findViewById(R.id.ly_container));
            return ScreenTexts.shows(menu, "룰렛");
        });
        assertEquals("ZZAL_GAME", server.received("GET /support/menus").get(0).optString("menuType"));

        ScreenTexts.clickable(menu, "룰렛").performClick();
        assertEquals(NormalRouletteMainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
