package com.zenrovel.adcash.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.zenrovel.adcash.ADCashSDK;
import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadersTest {
    private Activity activity;

    @Before
    public void setUp() {
        ADCashSDK.Builder builder = new ADCashSDK.Builder(RuntimeEnvironment.getApplication(), "adcash-app", "adcash-secret");
        builder.setStoreUrl("https://www.zenrovel.com");
        builder.build();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The list screens' interstitial, as AppBaseActivity loads it and shows it on finish: opened, then closed by the user. */
    @Test
    public void interstitialLoaderShowsTheAdAndReportsItsClose() {
        List<String> events = new ArrayList<>();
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
                events.add("closed");
            }

            @Override
            public void onClicked() {
            }
        });
        loader.requestAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(events.toString(), executor[0]);

        executor[0].show();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[loaded INTERSTITIAL, opened, closed]", events.toString());
    }
}
