/*
 * Follows the profile banner in the benefit hub from a remote config flag to the SDK's stored user
 * profile. The flag is set on the server and the cached configs are cleared before the hub is
 * built. The privacy dialog is accepted before the ad's button can be found, and an ad click plus
 * a pause and resume of the hub come before the banner shows. The sheet's answers then end up in
 * UserProfileInternal. The hub is held through an ActivityController so its lifecycle can be
 * driven.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ZenvitecSdkManager;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process.
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.profile")
public class BenefitHubProfileTest {
    /**
     * Once the user has taken part in an ad, the hub asks for the birth year and gender that the profile lacks;
     * what they give in its sheet goes into the SDK's user profile, and the banner goes away.
     */
    @Test
    public void profileBannerAfterAnAdTakesTheBirthYearAndGender() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        // Config values are strings on the server, so the flag is the text true.
        adServer.putRemoteConfig("buzzbenefit_user_profile_banner_enabled", "true");
        // The SDK fetched its remote configs when it was set up: they are fetched again when next read.
        BuzzAdBenefitBase.getInstance().getCore().getApplicationContext()
                .getSharedPreferences("zenvitec_remote_configs_" + BenefitSdkFixture.APP_ID, Context.MODE_PRIVATE).edit().clear().commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        ActivityController<BenefitHubActivity> controller =
                Robolectric.buildActivity(BenefitHubActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        BenefitHubActivity hub = controller.get();
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.clickable(hub, "10P 참여하기") != null;
        });
        // Even with the flag on, the banner stays hidden before any ad participation.
        assertFalse(hub.findViewById(R.id.profileBanner).isShown());

        ScreenTexts.clickable(hub, "10P 참여하기").performClick();
        // Pausing and resuming the hub, as when the user comes back from the ad's page, comes
        // before the wait for the banner.
        controller.pause().resume();
        BenefitSdkFixture.await(() -> hub.findViewById(R.id.profileBanner).isShown());

        hub.findViewById(R.id.profileBanner).performClick();
        // The sheet's fields are found through the hub's own window, so the sheet is part of the
        // hub's view tree and not a separate dialog window.
        BenefitSdkFixture.await(() -> hub.findViewById(R.id.birthYearEditText) != null);
        ((EditText) hub.findViewById(R.id.birthYearEditText)).setText("1990");
        ((RadioButton) hub.findViewById(R.id.femaleButton)).setChecked(true);
        hub.findViewById(R.id.submitButton).performClick();
        // The banner hides once the profile is submitted; the stored values are read only after
        // this.
        BenefitSdkFixture.await(() -> !hub.findViewById(R.id.profileBanner).isShown());

        UserProfileInternal profile = BuzzAdBenefitBase.getInstance().getCore().getUserProfile();
        // The birth year is kept as an Integer, so it is compared boxed.
        assertEquals(Integer.valueOf(1990), profile.getBirthYear());
        assertEquals(UserProfile.Gender.FEMALE, profile.getGender());
        assertFalse(hub.findViewById(R.id.profileBanner).isShown());
    }
}
