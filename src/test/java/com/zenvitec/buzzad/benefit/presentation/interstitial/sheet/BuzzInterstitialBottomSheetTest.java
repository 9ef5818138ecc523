package com.zenvitec.buzzad.benefit.presentation.interstitial.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitialTheme;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialConfig;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzInterstitialDataManager;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenvitec.buzzad.benefit.presentation.interstitial")
public class BuzzInterstitialBottomSheetTest {
    private static final String UNIT_ID = "unit-interstitial";

    /**
     * With the app running, a host hands the sheet a unit's ads from the ad server and opens it: the sheet shows each
     * ad with its reward, a tap on an ad opens its page, its link opens the benefit hub as entered from the
     * interstitial, and a tap on the dimmed background closes it and tells the host's listener.
     */
    @Test
    public void sheetShowsTheUnitsAdsOpensThemAndTellsTheHostWhenClosed() throws Exception {
        BenefitSdkFixture.adServer();
        List<NativeAd> ads = new NativeAdLoader(UNIT_ID)
                .loadAds(new NativeAdLoaderParams.Builder().count(2).refresh(true).build())
                .subscribeOn(Schedulers.io()).blockingGet();
        AtomicInteger closed = new AtomicInteger();
        BuzzInterstitialDataManager data = BuzzInterstitialDataManager.getInstance();
        data.setNativeAds(UNIT_ID, ads, new BuzzInterstitialConfig(new BuzzAdInterstitialTheme(), false, new BuzzAdNavigator()));
        data.setInterstitialAdEventListener(closed::incrementAndGet);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuzzInterstitialBottomSheet.class)
                .putExtra(BuzzInterstitialBottomSheet.EXTRA_UNIT_ID, UNIT_ID);
        ActivityController<BuzzInterstitialBottomSheet> controller = Robolectric.buildActivity(BuzzInterstitialBottomSheet.class, intent).setup();
        BuzzInterstitialBottomSheet sheet = controller.get();
        Screens.layout(sheet.getWindow().getDecorView());

        NativeAd first = ads.get(0);
        assertTrue(ScreenTexts.shows(sheet, first.getAd().getDescription()));
        assertTrue(ScreenTexts.shows(sheet, "10P 참여하기"));
        assertTrue(ScreenTexts.shows(sheet, "더 많은 혜택 보러 가기"));

        ScreenTexts.clickable(sheet, "10P 참여하기").performClick();
        Intent page = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(first.getAd().getClickUrl(), page.getDataString());
        assertTrue(first.isParticipated());
        assertTrue(ScreenTexts.shows(sheet, "참여 완료"));

        ScreenTexts.clickable(sheet, "더 많은 혜택 보러 가기").performClick();
        Intent hub = shadowOf(sheet).getNextStartedActivity();
        assertEquals(BenefitHubActivity.class.getName(), hub.getComponent().getClassName());
        EntryPoint entryPoint = hub.getParcelableExtra(
                "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT", EntryPoint.class);
        assertEquals(EntryPoint.Type.INTERSTITIAL, entryPoint.getType());
        assertEquals(UNIT_ID, entryPoint.getUnitId());

        sheet.findViewById(com.zenvitec.buzzad.benefit.base.R.id.bottom_sheet_background_layout).performClick();
        assertTrue(sheet.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, closed.get());
    }
}
