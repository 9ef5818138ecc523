/*
 * Checks that the interstitial loader tries placement ids in list order and resolves with the
 * first that loads. Which placement fills is set on the mediator wrapper before the loader runs.
 * The suspend open call is driven from Java with runBlocking so its ActionResult can be inspected.
 */
package com.zenvitec.buzzad.benefit.feed.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvitec.buzzad.benefit.feed.web.ActionResult;
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper;
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdTypeWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenrovelInterstitialLoaderTest {
    /** Placements are tried in order: an empty and an unfilled one are passed over, the filled one is shown to its end. */
    @Test
    public void openShowsTheFirstPlacementThatLoads() throws Exception {
        // Only this id is registered as filled, as a rewarded video; the other ids get no ad.
        BuzzBannerInterstitialAdLoaderWrapper.fill("placement-filled", BuzzBannerInterstitialAdTypeWrapper.REWARDED_VIDEO);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ZenrovelInterstitialLoader loader = new ZenrovelInterstitialLoader(activity, LifecycleOwnerKt.getLifecycleScope(activity));

        ActionResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                loader.openZenrovelInterstitialAd(List.of("", "placement-unfilled", "placement-filled"), continuation));

        // The result's text is the assertion message, so an unexpected Failure shows what it was.
        assertTrue(String.valueOf(result), result instanceof ActionResult.Success);
        JSONObject data = (JSONObject) ((ActionResult.Success) result).getData();
        assertTrue(data.getBoolean("isCompleted"));

        ActionResult none = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                loader.openZenrovelInterstitialAd(List.of("placement-unfilled"), continuation));
        // With no placement left to fill, the result is a Failure carrying this message; the check
        // relies on Failure comparing by value.
        assertEquals(new ActionResult.Failure("All ads are failed."), none);
    }
}
