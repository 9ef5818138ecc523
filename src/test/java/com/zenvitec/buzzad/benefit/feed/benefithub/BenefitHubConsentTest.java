/*
 * Follows the hub when the user first refuses the privacy policy consent. A plain host activity
 * asks the SDK manager to show the hub, and the hub is built from the intent Robolectric recorded.
 * The test declines the consent dialog and checks that the error shows and no ad's button does. It
 * then taps the error's agree button, accepts the dialog that comes back, and waits for the feed's
 * ads.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ZenvitecSdkManager;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process.
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment")
public class BenefitHubConsentTest {
    /** Refusing the privacy policy shows no ads but an error that asks again; agreeing from it loads the feed. */
    @Test
    public void refusedConsentBlocksTheFeedUntilTheUserAgreesFromTheError() throws Exception {
        // Only the SDK's set-up against the ad server is needed here, so the returned server is
        // not kept.
        BenefitSdkFixture.adServer();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric records the started activity instead of launching it, so the hub is built by
        // hand from that intent.
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the consent dialog's text before any button is pressed.
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        BenefitSdkFixture.await(() -> ScreenTexts.shows(hub, "개인정보 처리방침 동의가 필요해요"));
        // The ad buttons carry this text, as in "10P 참여하기", so its absence means no ad was bound.
        assertFalse(ScreenTexts.shows(hub, "참여하기"));

        // The agree button on the error brings the consent dialog back.
        ScreenTexts.clickable(hub, "동의하기").performClick();
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The window is laid out again on every poll, before its text is searched.
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.shows(hub, "참여하기");
        });
        assertTrue(ScreenTexts.shows(hub, "참여하기"));
        // After the user agrees, the error text must be gone, not just hidden behind the ads.
        assertFalse(ScreenTexts.shows(hub, "개인정보 처리방침 동의가 필요해요"));
    }
}
