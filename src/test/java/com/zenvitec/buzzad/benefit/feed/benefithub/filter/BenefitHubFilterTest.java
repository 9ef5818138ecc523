/*
 * Checks the hub's filters against ads the server gives as click and install in turn: 10P click,
 * 20P install, 30P click. The entry point's deep link carries a filter name, so the hub must open
 * on the install filter. That means 20P is shown and 10P is not. Tapping the click-filter chip
 * must then leave 10P and 30P and drop 20P. Each check waits for the laid-out hub before
 * asserting.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ZenvitecSdkManager;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process.
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.filter")
public class BenefitHubFilterTest {
    /**
     * The ad server gives click and install ads in turn (10P, 20P, 30P, ...): the entry point's deep link opens the
     * hub on the install filter, the even tens of points; the click filter keeps only the click ads, the odd ones.
     */
    @Test
    public void deepLinkOpensTheInstallFilterAndClickFilterShowsOnlyTheClickAds() throws Exception {
        BenefitSdkFixture.adServer();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        // The entry point is attached to the recorded intent before the hub is built from it.
        // `Uri.encode` percent-encodes the non-ASCII filter name so it survives as a query value.
        Intent intent = shadowOf(host).getNextStartedActivity().putExtra(BenefitHubFragment.EXTRA_ENTRY_POINT,
                new EntryPoint(EntryPoint.Type.UNKNOWN, null, "app://benefithub?filter=" + Uri.encode("참여적립")));
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, intent).setup().get();
        // Each sandbox sets up its own SDK, so the consent dialog appears here as well.
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // All three conditions must hold together: the install filter is applied (20P in, 10P out)
        // and the click chip is ready to be tapped.
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.shows(hub, "20P 참여하기") && !ScreenTexts.shows(hub, "10P 참여하기")
                    && ScreenTexts.clickable(hub, "클릭적립") != null;
        });
        // 10P is a click ad, so its absence confirms that the install filter, not the unfiltered
        // feed, is active.
        assertFalse(ScreenTexts.shows(hub, "10P 참여하기"));

        // Switches to the click filter.
        ScreenTexts.clickable(hub, "클릭적립").performClick();
        // 20P disappearing is the sign that the click filter has been applied; the assertions
        // below check what remains.
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return !ScreenTexts.shows(hub, "20P 참여하기");
        });

        // The odd tens, 10P and 30P, are the click ads and must both remain.
        assertTrue(ScreenTexts.shows(hub, "10P 참여하기"));
        assertTrue(ScreenTexts.shows(hub, "30P 참여하기"));
        assertFalse(ScreenTexts.shows(hub, "20P 참여하기"));
    }
}
