package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ZenvitecSdkManager;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process.
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection")
public class HighlightAdSectionTest {
    /** A carousel that the feed unit's remote config puts above the hub's feed shows the ads of its own unit under its title. */
    @Test
    public void hubShowsTheCarouselItsUnitConfigNames() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        adServer.putRemoteConfig("buzzbenefit_unit_configs", "[{\"unit_id\":\"" + BenefitSdkFixture.APP_ID + "\",\"view_component\":"
                + "{\"type\":\"benefithub\",\"data\":{\"highlight_section\":[{\"type\":\"carousel\",\"data\":{\"title\":\"오늘의 추천\",\"unit_id\":\"320\"}}],"
                + "\"feed_section\":{\"type\":\"feed\",\"data\":{\"title\":\"전체\"}}}}}]");
        // The SDK fetched its remote configs when it was set up: they are fetched again when next read.
        BuzzAdBenefitBase.getInstance().getCore().getApplicationContext()
                .getSharedPreferences("zenvitec_remote_configs_" + BenefitSdkFixture.APP_ID, Context.MODE_PRIVATE).edit().clear().commit();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.shows(hub, "오늘의 추천");
        });

        assertTrue(ScreenTexts.shows(hub, "오늘의 추천"));
        assertTrue(adServer.requests().stream().anyMatch(r -> r.startsWith("ads?unit_id=320")));
    }
}
