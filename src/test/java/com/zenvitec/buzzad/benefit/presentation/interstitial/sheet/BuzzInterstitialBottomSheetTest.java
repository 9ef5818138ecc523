/*
 * Tests the interstitial bottom sheet, which takes its ads from the BuzzInterstitialDataManager
 * singleton, keyed by the unit id the intent carries as EXTRA_UNIT_ID, and not from the intent
 * itself. Each case first stores ads and a config under a unit id, then builds the sheet, lays out
 * its window and looks for texts. The first case takes live ads from the fixture server through
 * NativeAdLoader. The second builds CPS ads by hand with a Product to check how prices are shown.
 * Each sheet uses its own unit id, so entries in the shared manager don't mix.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Product;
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
        // Two ads are loaded on the io scheduler, and blockingGet holds the test thread until they
        // arrive.
        List<NativeAd> ads = new NativeAdLoader(UNIT_ID)
                .loadAds(new NativeAdLoaderParams.Builder().count(2).refresh(true).build())
                .subscribeOn(Schedulers.io()).blockingGet();
        // Counts the host listener's calls; one close is expected.
        AtomicInteger closed = new AtomicInteger();
        BuzzInterstitialDataManager data = BuzzInterstitialDataManager.getInstance();
        data.setNativeAds(UNIT_ID, ads, new BuzzInterstitialConfig(new BuzzAdInterstitialTheme(), false, new BuzzAdNavigator()));
        // Each event the listener receives adds one to the count.
        data.setInterstitialAdEventListener(closed::incrementAndGet);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuzzInterstitialBottomSheet.class)
                .putExtra(BuzzInterstitialBottomSheet.EXTRA_UNIT_ID, UNIT_ID);
        ActivityController<BuzzInterstitialBottomSheet> controller = Robolectric.buildActivity(BuzzInterstitialBottomSheet.class, intent).setup();
        BuzzInterstitialBottomSheet sheet = controller.get();
        Screens.layout(sheet.getWindow().getDecorView());

        NativeAd first = ads.get(0);
        assertTrue(ScreenTexts.shows(sheet, first.getAd().getDescription()));
        // The first ad gives 10 points; the feed test counts the i-th ad of a page as 10 * i.
        assertTrue(ScreenTexts.shows(sheet, "10P 참여하기"));
        assertTrue(ScreenTexts.shows(sheet, "더 많은 혜택 보러 가기"));

        // A single tap opens the click URL as a view intent, marks the ad as participated and
        // relabels its button, as the next checks show.
        ScreenTexts.clickable(sheet, "10P 참여하기").performClick();
        Intent page = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(first.getAd().getClickUrl(), page.getDataString());
        assertTrue(first.isParticipated());
        assertTrue(ScreenTexts.shows(sheet, "참여 완료"));

        ScreenTexts.clickable(sheet, "더 많은 혜택 보러 가기").performClick();
        Intent hub = shadowOf(sheet).getNextStartedActivity();
        assertEquals(BenefitHubActivity.class.getName(), hub.getComponent().getClassName());
        // The entry point travels under the hub fragment's full extra key and is read with the
        // class-typed getParcelableExtra.
        EntryPoint entryPoint = hub.getParcelableExtra(
                "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT", EntryPoint.class);
        assertEquals(EntryPoint.Type.INTERSTITIAL, entryPoint.getType());
        assertEquals(UNIT_ID, entryPoint.getUnitId());

        // The dimmed background is the sheet's outer layout; a tap there finishes the activity.
        sheet.findViewById(R.id.bottom_sheet_background_layout).performClick();
        assertTrue(sheet.isFinishing());
        // The listener count is read only after the sheet has been driven through to destroy.
        controller.pause().stop().destroy();
        assertEquals(1, closed.get());
    }

    /**
     * A CPS ad shows its product's price: a discount shows the discounted and the struck-out price with the rounded
     * percentage, and a price check page is offered; a discount that rounds to 0% shows the price alone.
     */
    @Test
    public void cpsAdShowsItsPriceAndDiscount() throws Exception {
        // 20,000 to 15,000 is 5,000 off, and 5,000 / 20,000 = 25%.
        BuzzInterstitialBottomSheet discounted = openSheetOn("unit-cps-1", new Product(20000f, 15000f, "https://price.example/1"));
        assertTrue(ScreenTexts.shows(discounted, "15,000원"));
        assertTrue(ScreenTexts.shows(discounted, "20,000원"));
        assertTrue(ScreenTexts.shows(discounted, "25%"));
        // With a price check URL, the button shows and opens that URL.
        View compare = discounted.findViewById(R.id.comparePriceButton);
        assertEquals(View.VISIBLE, compare.getVisibility());
        compare.performClick();
        assertEquals("https://price.example/1", shadowOf(discounted).getNextStartedActivity().getDataString());

        // 10,000 to 9,960 is 40 off, or 0.4%, which rounds to 0%. With that and no price check
        // URL, both the percentage and the button are gone.
        BuzzInterstitialBottomSheet barely = openSheetOn("unit-cps-2", new Product(10000f, 9960f, null));
        assertTrue(ScreenTexts.shows(barely, "10,000원"));
        assertEquals(View.GONE, barely.findViewById(R.id.discountPercentageText).getVisibility());
        assertEquals(View.GONE, barely.findViewById(R.id.comparePriceButton).getVisibility());
    }

    /**
     * Stores one hand-built CPS ad under the unit with a default config, then builds and lays out
     * the sheet on it.
     */
    private static BuzzInterstitialBottomSheet openSheetOn(String unitId, Product product) {
        Ad ad = new Ad(1L, unitId, "상품", "상품 설명", "구매하기", 0, "https://ads.example/click/1", "cps", product);
        BuzzInterstitialDataManager.getInstance().setNativeAds(unitId, List.of(new NativeAd(ad)), new BuzzInterstitialConfig());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuzzInterstitialBottomSheet.class)
                .putExtra(BuzzInterstitialBottomSheet.EXTRA_UNIT_ID, unitId);
        BuzzInterstitialBottomSheet sheet = Robolectric.buildActivity(BuzzInterstitialBottomSheet.class, intent).setup().get();
        Screens.layout(sheet.getWindow().getDecorView());
        return sheet;
    }
}
