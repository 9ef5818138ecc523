package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper;
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper;
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdTypeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ZenvitecSdkManager;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process (here the fixture's, with a numeric app id).
@Config(application = Application.class, instrumentedPackages = "com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxActivity")
public class LuckyBoxActivityTest {
    private static final long LUCKY_BOX_UNIT = 77;

    /**
     * A host app that links a banner network: the hub shows the lucky box entry of the unit its remote config names; a
     * tap opens the lucky box page, which shows the user's run from the ad server, and opening the box takes part for
     * today and shows the day's reward.
     */
    @Test
    public void hubOpensTheLuckyBoxAndOpeningTheBoxTakesPart() throws Exception {
        AdServer adServer = adServer();
        adServer.startLuckyBox(BenefitSdkFixture.USER_ID, LUCKY_BOX_UNIT, 1);
        BuzzBannerWrapper.setIntegrated(true);
        LuckyBoxActivity page = openFromTheHub();

        Screens.waitFor(() -> {
            Screens.layout(page.getWindow().getDecorView());
            return ScreenTexts.shows(page, "매일 열어보는 럭키박스");
        });
        assertTrue(ScreenTexts.shows(page, "7일을 모두 채우면 보너스 100P를 드려요."));
        assertTrue(ScreenTexts.shows(page, "1일"));

        ScreenTexts.clickable(page, "럭키박스 열기").performClick();
        Screens.waitFor(() -> ScreenTexts.shows(page, "10P 적립 완료!"));
        assertTrue(ScreenTexts.shows(page, "10P 적립 완료!"));
        assertTrue(adServer.requests().contains("lucky_box/" + LUCKY_BOX_UNIT + "/attend"));
        assertFalse(page.findViewById(R.id.attendButton).isEnabled());
    }

    /**
     * A run with missed days: the page first walks the user through reviving (two tooltips, each closed by a tap), then
     * a tap on a missed day plays the revival video; with no video to play nothing is revived and the page asks to try
     * again, and once a video plays and closes, the day is revived on the server and the page says so.
     */
    @Test
    public void missedDayIsRevivedOnlyAfterTheRevivalVideo() throws Exception {
        AdServer adServer = adServer();
        adServer.startLuckyBox(BenefitSdkFixture.USER_ID, LUCKY_BOX_UNIT, 3, 1, 2);
        BuzzBannerWrapper.setIntegrated(true);
        LuckyBoxActivity page = openFromTheHub();
        Screens.waitFor(() -> ScreenTexts.shows(page, "부활권 1개"));
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);

        // The tutorial's overlay takes the taps: the first moves to the second tooltip, the second ends the tutorial.
        root.getChildAt(root.getChildCount() - 1).performClick();
        root.getChildAt(root.getChildCount() - 1).performClick();
        Screens.waitFor(() -> adServer.requests().contains("lucky_box/" + LUCKY_BOX_UNIT + "/tutorial"));

        ScreenTexts.clickable(page, "1일").performClick();
        Screens.waitFor(() -> ScreenTexts.shows(page, "잠시 후 다시 시도해 주세요."));
        assertFalse(adServer.requests().contains("lucky_box/" + LUCKY_BOX_UNIT + "/revival"));

        BuzzBannerInterstitialAdLoaderWrapper.fill("lucky-box-revival", BuzzBannerInterstitialAdTypeWrapper.REWARDED_VIDEO);
        ScreenTexts.clickable(page, "1일").performClick();
        Screens.waitFor(() -> ScreenTexts.shows(page, "1일차를 되살렸어요"));
        assertTrue(adServer.requests().contains("lucky_box/" + LUCKY_BOX_UNIT + "/revival"));
        Screens.waitFor(() -> ScreenTexts.shows(page, "부활권 0개"));
    }

    /** Taking part on the last day of a run without a missed day also gives the run's reward, shown in its own dialog. */
    @Test
    public void completingTheRunShowsItsReward() throws Exception {
        AdServer adServer = adServer();
        adServer.startLuckyBox(BenefitSdkFixture.USER_ID, LUCKY_BOX_UNIT, 7);
        BuzzBannerWrapper.setIntegrated(true);
        LuckyBoxActivity page = openFromTheHub();
        Screens.waitFor(() -> ScreenTexts.shows(page, "럭키박스 열기"));

        ScreenTexts.clickable(page, "럭키박스 열기").performClick();
        Screens.waitFor(() -> ScreenTexts.dialog().contains("7일 연속 달성!"));
        assertTrue(ScreenTexts.dialog().contains("100P"));
    }

    /** Without a linked banner network the lucky box page, opened as the hub opens it, finishes at once. */
    @Test
    public void pageFinishesAtOnceWithoutALinkedBannerNetwork() throws Exception {
        adServer();
        BuzzBannerWrapper.setIntegrated(false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        LuckyBoxActivity.Companion.startActivity(host, new LuckyBoxUnit(LUCKY_BOX_UNIT),
                new FeedConfig.Builder(BenefitSdkFixture.appId()).build(), new EntryPoint(EntryPoint.Type.UNKNOWN));
        Intent intent = shadowOf(host).getNextStartedActivity();
        LuckyBoxActivity page = Robolectric.buildActivity(LuckyBoxActivity.class, intent).setup().get();

        assertTrue(page.isFinishing());
    }

    /** The SDK set up with the ad server, whose remote config names the app's lucky box unit before the SDK first reads it. */
    private static AdServer adServer() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        adServer.putRemoteConfig("lucky_box_unit_id", String.valueOf(LUCKY_BOX_UNIT));
        return adServer;
    }

    private LuckyBoxActivity openFromTheHub() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZenvitecSdkManager.showBuzzBenefitHub(host);
        BenefitHubActivity hub = Robolectric.buildActivity(BenefitHubActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View[] entry = new View[1];
        // The SDK keeps the privacy policy consent for the process: only the first hub asks for it.
        Screens.waitFor(() -> ScreenTexts.dialog().contains("개인정보 처리방침")
                || (entry[0] = shownLuckyBoxEntry(hub.getWindow().getDecorView())) != null);
        if (entry[0] == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Screens.waitFor(() -> (entry[0] = shownLuckyBoxEntry(hub.getWindow().getDecorView())) != null);

        entry[0].performClick();
        Intent[] intent = new Intent[1];
        Screens.waitFor(() -> (intent[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(LuckyBoxActivity.class.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(LuckyBoxActivity.class, intent[0]).setup().get();
    }

    /** The event zone has a layout for each set of entries; the one shown holds the lucky box entry. */
    private static View shownLuckyBoxEntry(View view) {
        if (view.getId() == R.id.eventZoneLuckyBox && view.isShown() && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownLuckyBoxEntry(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
