package com.zenvitec.buzzad.benefit.feed.benefithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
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
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel")
public class BenefitHubBaseRewardTest {
    /** A user with an advertising id gets the unit's base reward once the feed has loaded: the hub claims it and says so. */
    @Test
    public void hubClaimsTheBaseRewardAndShowsIt() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        adServer.setBaseReward(BenefitSdkFixture.APP_ID, 100);
        BuzzBenefitInternal.updateUserProfileAndSession(new UserProfileInternal(BenefitSdkFixture.USER_ID, "ad-id-7"), null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        BenefitSdkFixture.await(() -> hub.findViewById(R.id.baseRewardDialogIconText) != null);
        assertEquals("100P", ((TextView) hub.findViewById(R.id.baseRewardDialogIconText)).getText().toString());
        assertTrue(adServer.requests().contains("base_rewards"));
    }

    /** A user with an advertising id and no base reward left for the unit: the hub goes on to the entry point's deep link, its install filter. */
    @Test
    public void hubWithNoBaseRewardLeftOpensTheDeepLinkedFilter() throws Exception {
        BenefitSdkFixture.adServer();
        BuzzBenefitInternal.updateUserProfileAndSession(new UserProfileInternal(BenefitSdkFixture.USER_ID, "ad-id-7"), null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        Intent intent = shadowOf(host).getNextStartedActivity().putExtra(BenefitHubFragment.EXTRA_ENTRY_POINT,
                new EntryPoint(EntryPoint.Type.UNKNOWN, null, "app://benefithub?filter=" + Uri.encode("참여적립")));
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, intent).setup().get();
        // The SDK keeps the privacy policy consent for the process: only the first hub asks for it.
        BenefitSdkFixture.await(() -> ScreenTexts.dialog().contains("개인정보 처리방침"));
        if (ScreenTexts.dialog().contains("개인정보 처리방침")) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }

        BenefitSdkFixture.await(() -> {
            Screens.layout(hub.getWindow().getDecorView());
            return ScreenTexts.shows(hub, "20P 참여하기") && !ScreenTexts.shows(hub, "10P 참여하기");
        });
        assertTrue(ScreenTexts.shows(hub, "20P 참여하기"));
        assertFalse(ScreenTexts.shows(hub, "10P 참여하기"));
    }
}
