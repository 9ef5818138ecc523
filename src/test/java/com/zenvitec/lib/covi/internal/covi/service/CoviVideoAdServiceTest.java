/*
 * Drives the covi video path from ad load to playback. LoadVideoAdUseCase fetches a VAST ad for a
 * pcode through CoviVideoAdService and keeps it in the VastAdInMemoryRepository singleton under a
 * key. LoadVideoViewUseCase then reads the ad under that same key to build a controller and a
 * player view. Ads are seeded into the loader's static map by pcode before loading, and a Wi-Fi
 * supplier decides whether an ON_WIFI player starts once attached. The repositories are singletons
 * shared across tests, so each test uses its own key and pcode.
 */
package com.zenvitec.lib.covi.internal.covi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.zenvitec.lib.covi.internal.covi.repository.PersistentVideoStatusInMemoryRepository;
import com.zenvitec.lib.covi.internal.covi.repository.VastAdInMemoryRepository;
import com.zenvitec.lib.covi.internal.domain.model.AutoPlay;
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams;
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams;
import com.zenvitec.lib.covi.internal.domain.model.VideoAd;
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException;
import com.zenvitec.lib.covi.internal.domain.model.VideoController;
import com.zenvitec.lib.covi.internal.domain.model.VideoEventListener;
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoAdUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoViewUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.UpdatePersistentVideoStatusUseCase;

import kr.co.dorlaro.coviad.CoviAdLoader;
import kr.co.dorlaro.coviad.vast.MediaFile;
import kr.co.dorlaro.coviad.vast.VastAd;
import kr.co.dorlaro.coviad.view.CoviAdPlayerView;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A host loads a covi video ad, then builds its player from the ad kept under the same key. */
@RunWith(RobolectricTestRunner.class)
public class CoviVideoAdServiceTest {
    /**
     * JUnit creates a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Records start and stop callbacks in order, so tests can assert on the exact sequence.
     */
    private final VideoEventListener listener = new VideoEventListener() {
        @Override
        public void onVideoStarted() {
            events.add("started");
        }

        @Override
        public void onVideoStopped() {
            events.add("stopped");
        }
    };

    private VideoAd loadAd(String key, String pcode) {
        // blockingGet rethrows a failure; the no-fill test expects it to arrive with
        // VideoAdNoFillException as its cause.
        return new LoadVideoAdUseCase(new CoviVideoAdService(VastAdInMemoryRepository.INSTANCE))
                .execute(new LoadVideoAdParams(key, pcode, "news", AutoPlay.ON_WIFI, 30,
                        LoadVideoAdParams.Gender.FEMALE, "ad-id-1"))
                .blockingGet();
    }

    private Pair<VideoController, CoviAdPlayerView> loadView(String key, boolean onWifi) {
        Context context = RuntimeEnvironment.getApplication();
        // The lambda hands the player the captured onWifi flag as its network state.
        return new LoadVideoViewUseCase<Context, CoviAdPlayerView>(new CoviVideoViewService(VastAdInMemoryRepository.INSTANCE))
                .execute(new LoadVideoViewParams<>(context, key, AutoPlay.ON_WIFI, listener, () -> onWifi))
                .blockingGet();
    }

    /** On Wi-Fi the player starts once shown; a status saved as finished stops it when applied. */
    @Test
    public void loadsAnAdAndPlaysItsPlayerOnWifi() {
        // Seeds the loader's ad map under pcode-1; the URL and 15000 come back below as the ad's
        // video URL and its duration in milliseconds.
        CoviAdLoader.Companion.getAds().put("pcode-1", new VastAd(new MediaFile("https://cdn.example/a.mp4", 15000L, 640, 360)));
        VideoAd ad = loadAd("key-1", "pcode-1");
        assertEquals("https://cdn.example/a.mp4", ad.getVideoUrl());
        assertEquals(15000L, ad.getDurationMs());

        Pair<VideoController, CoviAdPlayerView> player = loadView("key-1", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching the view to a live activity is what lets it start; with ON_WIFI and onWifi
        // true it plays at once and fires onVideoStarted.
        activity.setContentView(player.getSecond());
        assertTrue(player.getSecond().isPlaying());
        assertEquals(List.of("started"), events);

        // Records key-1 as ended; applying that status through the controller then stops playback
        // and fires onVideoStopped.
        new UpdatePersistentVideoStatusUseCase(PersistentVideoStatusInMemoryRepository.INSTANCE).updateVideoPlayEnded("key-1", true);
        new ApplyPersistentVideoStatusUseCase(PersistentVideoStatusInMemoryRepository.INSTANCE).execute("key-1", player.getFirst());
        assertFalse(player.getSecond().isPlaying());
        assertEquals(List.of("started", "stopped"), events);
    }

    /** Off Wi-Fi an ON_WIFI player waits for a tap. */
    @Test
    public void offWifiThePlayerWaitsForATap() {
        CoviAdLoader.Companion.getAds().put("pcode-2", new VastAd(new MediaFile("https://cdn.example/b.mp4", 5000L, 320, 180)));
        loadAd("key-2", "pcode-2");
        // With onWifi false, the ON_WIFI player does not start on attach.
        CoviAdPlayerView view = loadView("key-2", false).getSecond();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        assertFalse(view.isPlaying());
        // A tap starts it, and only "started" is recorded because nothing stops it.
        view.performClick();
        assertTrue(view.isPlaying());
        assertEquals(List.of("started"), events);
    }

    /** No fill fails the load as VideoAdNoFillException, and nothing is kept for a player. */
    @Test
    public void noFillFailsTheLoadAndLeavesNoPlayer() {
        try {
            // No ad was seeded for pcode-none, so the load fails.
            loadAd("key-3", "pcode-none");
            throw new AssertionError("the load should fail");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof VideoAdNoFillException);
            // The failure message carries the pcode that had no ad.
            assertEquals("E100: no ad for pcode pcode-none", e.getCause().getMessage());
        }
        try {
            // The failed load kept nothing under key-3, so building the view throws an
            // IllegalStateException whose message names the key.
            loadView("key-3", true);
            throw new AssertionError("no player without an ad");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("key-3"));
        }
    }
}
