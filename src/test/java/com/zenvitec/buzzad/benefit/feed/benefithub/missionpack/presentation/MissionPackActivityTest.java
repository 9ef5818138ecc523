/*
 * Walks from a host app into the benefit hub, on to the mission pack screen, and then to a
 * mission's ad list. Robolectric only records started activities, so each screen is built from the
 * intent the previous one started. Each wait polls BenefitSdkFixture.await until content from the
 * fixture ad server shows.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ZenvitecSdkManager;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process (here the fixture's, with a numeric app id).
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivity")
public class MissionPackActivityTest {
    /** A tap on the hub's mission pack opens the pack's screen, which shows the pack's missions from the ad server; a mission's 참여하기 opens its ads. */
    @Test
    public void missionPackOpensFromTheHubWithItsMissions() throws Exception {
        // Only its side effect is needed: the server and the SDK are set up before any screen
        // opens.
        BenefitSdkFixture.adServer();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This starts nothing itself under Robolectric; the hub is built from the intent it
        // recorded on the host.
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The hub opens with a privacy policy dialog, which is accepted before waiting on the
        // hub's content.
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View missionPack = hub.findViewById(R.id.eventZoneMissionPackLayout).findViewById(R.id.eventZoneMissionPack);
        // Both checks matter: a click before the listener is attached would do nothing.
        BenefitSdkFixture.await(() -> missionPack.isShown() && missionPack.hasOnClickListeners());

        missionPack.performClick();
        // getNextStartedActivity consumes the recorded intent, so it is read once and reused to
        // build the screen.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(MissionPackActivity.class.getName(), intent.getComponent().getClassName());
        MissionPackActivity pack = Robolectric.buildActivity(MissionPackActivity.class, intent).setup().get();
        BenefitSdkFixture.await(() -> {
            // The view is laid out again on each poll, so rows bound since the last one are
            // measured before the text search.
            Screens.layout(pack.getWindow().getDecorView());
            return ScreenTexts.shows(pack, "미션 3");
        });
        assertTrue(ScreenTexts.shows(pack, "도전 중 미션"));

        ScreenTexts.clickable(pack, "참여하기").performClick();
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // below.
        BenefitSdkFixture.await(() -> shadowOf(pack).peekNextStartedActivity() != null);
        Intent missions = shadowOf(pack).getNextStartedActivity();
        // The ad list is opened for the CPC revenue type, read from the first entry of the extra.
        assertEquals("cpc", missions.getStringArrayExtra(MissionHubActivity.EXTRA_MISSION_HUB_REVENUE_TYPES)[0]);
        MissionHubActivity hubOfAds = Robolectric.buildActivity(MissionHubActivity.class, missions).setup().get();
        BenefitSdkFixture.await(() -> {
            Screens.layout(hubOfAds.getWindow().getDecorView());
            return ScreenTexts.shows(hubOfAds, "광고 ");
        });
    }
}
