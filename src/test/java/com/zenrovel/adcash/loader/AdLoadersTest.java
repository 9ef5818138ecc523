/*
 * Exercises two adcash loaders on a Robolectric activity after the ADCashSDK has been built for
 * each test. The interstitial test records every listener callback in order. It shows a loaded ad
 * twice: once closed by dismissing its dialog, once through the ad's own button. The native test
 * puts a host's TextView into a BannerNativeAdView and configures AdPopcorn with the matching
 * layout and view IDs. It then checks that the loaded ad takes the host's place with that TextView
 * inside. Each request is followed by idling the main looper so queued work, including the
 * listener callbacks, runs before the asserts.
 */
package com.zenrovel.adcash.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;

import com.zenrovel.adcash.ADCashSDK;
import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeConfig;
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeNetworkType;
import com.zenrovel.adcash.view.BannerNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadersTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The SDK is built before any loader in the test is created.
        ADCashSDK.Builder builder = new ADCashSDK.Builder(RuntimeEnvironment.getApplication(), "adcash-app", "adcash-secret");
        builder.setStoreUrl("https://www.zenrovel.com");
        builder.build();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The list screens' interstitial, as AppBaseActivity loads it and shows it on finish: opened, then closed by the
     * user, completed only when closed with the ad's own button.
     */
    @Test
    public void interstitialLoaderShowsTheAdAndReportsItsClose() {
        List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous listener hand the executor out. Each onLoaded
        // overwrites it with the newest one.
        InterstitialAdLoader.InterstitialExecutor[] executor = {null};
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, "app_base_interstitial", new InterstitialAdLoader.InterstitialListener() {
            @Override
            public void onLoaded(InterstitialAdLoader.InterstitialExecutor loaded, InterstitialAdType type) {
                executor[0] = loaded;
                events.add("loaded " + type);
            }

            @Override
            public void onFailed(AdError error) {
                events.add("failed " + error);
            }

            @Override
            public void onOpened() {
                events.add("opened");
            }

            @Override
            public void onClosed(boolean completed) {
                events.add("closed " + completed);
            }

            @Override
            public void onClicked() {
            }
        });
        loader.requestAd();
        shadowOf(Looper.getMainLooper()).idle();
        // events is used as the failure message, so a missing load shows which callbacks arrived
        // instead.
        assertNotNull(events.toString(), executor[0]);

        executor[0].show();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Dismissing the dialog from outside the ad counts as a close that is not completed.
        ad.dismiss();
        // The ad is loaded again before the second show, and onLoaded replaces executor[0].
        loader.requestAd();
        shadowOf(Looper.getMainLooper()).idle();
        executor[0].show();
        // The second child of the dialog's root content view is the ad's own button. Clicking it
        // is the close that reports completed.
        ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each show yields opened and then closed. Only the close through the ad's button reports
        // true.
        assertEquals("[loaded INTERSTITIAL, opened, closed false, loaded INTERSTITIAL, opened, closed true]", events.toString());
    }

    /** A host screen's native ad view: its own views go into the loaded ad, which it shows in their place. */
    @Test
    public void bannerNativeAdViewShowsTheHostsViewsAsTheAd() {
        List<String> events = new ArrayList<>();
        BannerNativeAdView host = new BannerNativeAdView(activity, null);
        // The host is passed as parent only for layout params, and addView attaches the headline.
        // So the headline is the host's only child before loading.
        TextView headline = (TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, host, false);
        host.addView(headline);
        activity.setContentView(host);
        host.setPlacementId("host_native");
        host.configureNative(config -> {
            // The layout and both view IDs point at the simple list item and its text1, matching
            // the headline the host already holds.
            config.network(NativeNetworkType.AdPopcorn, new NativeConfig(android.R.layout.simple_list_item_1, android.R.id.text1, android.R.id.text1, null, null, null, null));
            return Unit.INSTANCE;
        });
        host.setListener(new BannerNativeAdView.Listener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onFailed(AdError error) {
                events.add("failed " + error);
            }
        });
        host.requestAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[loaded]", events.toString());
        // After loading, the host holds exactly one child, the ad view. assertSame proves the ad's
        // first child is the very headline instance the host held.
        assertEquals(1, host.getChildCount());
        AdPopcornSSPNativeAd ad = (AdPopcornSSPNativeAd) host.getChildAt(0);
        assertSame(headline, ad.getChildAt(0));
        assertEquals(View.VISIBLE, host.getVisibility());
    }
}
