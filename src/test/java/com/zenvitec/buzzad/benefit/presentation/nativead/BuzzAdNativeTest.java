/*
 * Checks the native ad flow end to end against the fixture ad server. Ads for one unit are loaded,
 * one is fetched and bound into a real view tree built on a Robolectric activity, and the CTA is
 * then clicked. Each step depends on the one before: binding needs a fetched ad, and the click
 * checks need the bound CTA view.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxCpcCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuzzAdNativeTest {
    /** Ads of a unit are loaded from the ad server, one is bound into its view, and a click opens its landing and marks it participated. */
    @Test
    public void loadedAdIsBoundIntoItsViewAndAClickParticipates() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        BuzzAdNative buzzAdNative = new BuzzAdNative("unit-native");
        AtomicReference<Integer> loaded = new AtomicReference<>();
        // Errors are only printed, so a failed load shows up as the await below timing out, not as
        // a thrown exception.
        buzzAdNative.loadAds(2).subscribe(loaded::set, Throwable::printStackTrace);
        // Polls until the success callback has stored the count. The AtomicReference lets a value
        // set on the subscriber's thread be read by this polling thread.
        BenefitSdkFixture.await(() -> loaded.get() != null);
        assertEquals(Integer.valueOf(2), loaded.get());
        // The whole request log is the assertion message, so a failure shows every request made. A
        // match needs the unit id and count 2 in that order, plus a session key starting with
        // "session-".
        assertTrue(adServer.requests().toString(), adServer.requests().stream()
                .anyMatch(r -> r.startsWith("ads?unit_id=unit-native&count=2") && r.contains("session_key=session-")));

        // blockingGet holds the test thread until the ad for argument 1 is emitted.
        NativeAd nativeAd = buzzAdNative.getNativeAd(1).blockingGet();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdView adView = new NativeAdView(activity);
        MediaView mediaView = new MediaView(activity);
        LuckyBoxCpcCtaView ctaView = new LuckyBoxCpcCtaView(activity);
        adView.addView(mediaView);
        adView.addView(ctaView);
        // The binder takes the container and media view and gets the CTA from the builder. bind
        // alone is expected to fill the texts and mark the ad impressed, with no layout pass or
        // scrolling.
        new NativeAdViewBinder.Builder(adView, mediaView).ctaView(ctaView).build().bind(nativeAd);

        TextView ctaText = ctaView.findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.cpcCtaRewardText);
        assertTrue(mediaView.getCreativeText().toString().startsWith(nativeAd.getAd().getTitle()));
        // The CTA label is the ad's reward followed by a fixed suffix. After the click it changes
        // to a different fixed label.
        assertEquals(nativeAd.getAd().getReward() + " 포인트 받기", ctaText.getText().toString());
        assertTrue(nativeAd.isImpressed());

        ctaView.performClick();

        assertEquals("참여 완료", ctaText.getText().toString());
        // Pops the landing intent the click launched from this activity. Its data must be the ad's
        // click URL.
        Intent landing = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(landing);
        assertEquals(nativeAd.getAd().getClickUrl(), landing.getDataString());
    }
}
