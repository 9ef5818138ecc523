package com.zenvitec.buzzad.benefit.feed.benefithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.IntentBroadcaster;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BenefitHubActivityTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * As the app runs it: the point home's feed button on the main screen opens the benefit hub on the app's feed unit,
     * which asks for the privacy policy consent and, once the user agrees, shows the unit's ads from the ad server; an
     * ad's button opens its page.
     */
    @Test
    public void mainScreensFeedOpensTheHubWithTheUnitsAds() throws Exception {
        server = Backend.start();
        AdServer adServer = BenefitSdkFixture.adServer();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-hub", "혜택사람"));
        // The main screen listens to the point home's buttons once the user has given its permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissionsApi33);
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();

        IntentBroadcaster.INSTANCE.sendBroadcastAction(main, "zzal.action.pointhome.main.click.feed");
        Screens.settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BenefitHubActivity.class.getName(), intent.getComponent().getClassName());
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, intent).setup().get();

        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.shows(hub, "10P 참여하기");
        });

        assertTrue(ScreenTexts.shows(hub, "20P 참여하기"));
        String unitId = BenefitSdkFixture.appId();
        assertTrue(adServer.requests().stream().anyMatch(r -> r.startsWith("ads?unit_id=" + unitId)));
        assertEquals(View.GONE, hub.findViewById(R.id.clickGuard).getVisibility());

        // Taking part in an ad opens its page.
        ScreenTexts.clickable(hub, "10P 참여하기").performClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://ads.example/click/"));
    }
}
