package com.zenvitec.buzzad.benefit.feed.benefithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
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
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState")
public class BenefitHubActivityTest {
    /**
     * As the app opens it from a running screen: the hub asks for the privacy policy consent, and once the
     * user agrees it shows the feed unit's ads from the ad server and its mission pack.
     */
    @Test
    public void hubShowsTheFeedsAdsOnceTheUserAgrees() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ZenvitecSdkManager.showBuzzBenefitHub(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BenefitHubActivity.class.getName(), intent.getComponent().getClassName());
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, intent).setup().get();

        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.shows(hub, "광고 1 설명");
        });

        assertTrue(ScreenTexts.shows(hub, "10P 참여하기"));
        assertTrue(adServer.requests().stream().anyMatch(r -> r.startsWith("ads?unit_id=" + BenefitSdkFixture.APP_ID)));
        // The event zone shows the unit's mission pack (its title's letters joined by zero-width joiners).
        TextView missionPack = hub.findViewById(R.id.eventZoneMissionPackLayout).findViewById(R.id.eventZoneMissionPackDescription);
        assertEquals("미션팩", missionPack.getText().toString().replace("\u200D", ""));
        assertEquals(View.GONE, hub.findViewById(R.id.clickGuard).getVisibility());
    }
}
