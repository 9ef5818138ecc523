/*
 * Drives the integrated roulette against the fixture's ad server, from remote config to start. The
 * server turns the roulette switch on and sets a ticket count, and the config service fetches
 * these before anything reads them. The roulette is built from the module's providers and
 * initialised with a feed config, a profile use case and that config service. Its availability
 * check, ticket count and start are then called in that order. Every callback appends to one list,
 * and each async step is awaited before the next call, so the final list fixes both the outcomes
 * and their order.
 */
package com.zenvitec.buzzad.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitModule_ProvidesBuzzRouletteFactory;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzscreen.sdk.config.ConfigPreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntegratedBuzzAdBenefitRouletteTest {
    /** With the remote switch on, the roulette loads the user's external profile, is available, counts its tickets and starts. */
    @Test
    public void rouletteIsAvailableOnceTheProfileIsLoadedAndStarts() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();
        // The switch is stored as the string "true".
        adServer.putRemoteConfig("feed_roulette_enabled", "true");
        // Three tickets, hence the expected event "tickets 3".
        adServer.setRouletteTickets(3);
        BuzzAdBenefitRemoteConfigService remoteConfigService = new BuzzAdBenefitRemoteConfigService();
        // Blocks until the configs are stored, so the preference store and the roulette both read
        // the switch already on.
        remoteConfigService.fetchRemoteConfigs().blockingAwait();
        // The lock-screen SDK's roulette reads the same switch.
        assertTrue(new ConfigPreferenceStore(BuzzAdBenefitBase.getInstance().getRemoteConfigs()).isZenvitecRouletteEnabled());
        Application app = RuntimeEnvironment.getApplication();
        // The roulette is given the fixture's app id and the roulette instance the module
        // provides.
        IntegratedBuzzAdBenefitRoulette roulette = new IntegratedBuzzAdBenefitRoulette(app, BenefitSdkFixture.appId(),
                BuzzAdBenefitModule_ProvidesBuzzRouletteFactory.providesBuzzRoulette());
        // `init` must come before `checkRouletteAvailability`. The feed unit id "unit-feed" set
        // here is what the server later records as `external_profiles?unit_id=unit-feed`.
        roulette.init(new FeedConfig.Builder("unit-feed").build(),
                BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory.providesGetExternalProfileUseCase(
                        BuzzBenefitInternal.getInstance().buzzAdBenefitProvider.buzzAdBenefitComponent.getBuzzAdBenefitBaseComponent()),
                remoteConfigService);
        // One list for every callback, so the final assertion checks their order as well as their
        // values.
        List<String> events = new ArrayList<>();

        roulette.checkRouletteAvailability(app, BuzzAdBenefitBase.getInstance().getCore().getUserProfile(), new RouletteAvailabilityListener() {
            @Override public void onAvailable() { events.add("available"); }
            @Override public void onNotAvailable() { events.add("not available"); }
        });
        // Returns on the first event of either kind; the final assertion is what tells "available"
        // from "not available".
        BenefitSdkFixture.await(() -> !events.isEmpty());
        roulette.getAvailableRouletteTicketCount(count -> events.add("tickets " + count));
        // Waits for the second event, the ticket count, before starting the roulette.
        BenefitSdkFixture.await(() -> events.size() == 2);
        // `setup()` takes the activity through create, start and resume, so the roulette has a
        // live activity to show on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing is awaited after this call, so `onShow` must run before `startRoulette` returns.
        // A call to `onDismiss` would add "dismissed" and break the exact list below.
        roulette.startRoulette(activity, new RouletteStartListener() {
            @Override public void onShow() { events.add("shown"); }
            @Override public void onDismiss() { events.add("dismissed"); }
        });

        assertEquals(List.of("available", "tickets 3", "shown"), events);
        // Confirms that the profile load went to the server with the feed unit passed to `init`.
        assertTrue(adServer.requests().contains("external_profiles?unit_id=unit-feed"));
    }
}
