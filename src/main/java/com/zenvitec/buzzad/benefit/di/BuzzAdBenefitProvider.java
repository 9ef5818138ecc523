/*
 * Holds the benefit component built from the app's config and hands out feed and native components
 * built on it. Feed components are cached by unit id, so repeated calls for one unit return one
 * component, and all of them share one FeedItemLoaderManager. Native components are made new on
 * each call. Until createBuzzAdBenefitComponent has run, the other methods pass a null component
 * along.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and holds the benefit module's component; registered in Injection as "BuzzAdBenefit".
 * It also hands out each feed unit's component, made once per unit, and each native unit's.
 */
public class BuzzAdBenefitProvider implements FeedComponentProvider, NativeComponentProvider {
    public BuzzAdBenefitComponent buzzAdBenefitComponent;
    private final FeedItemLoaderManager feedItemLoaderManager = new FeedItemLoaderManager();
    private final Map<String, FeedComponent> feedComponents = new HashMap<>();

    public BuzzAdBenefitComponent createBuzzAdBenefitComponent(Context context, BuzzBenefitConfig config) {
        buzzAdBenefitComponent = new DaggerBuzzAdBenefitComponent(context, config);
        return buzzAdBenefitComponent;
    }

    @Override
    public synchronized FeedComponent getFeedComponent(FeedConfig feedConfig) {
        FeedComponent feedComponent = feedComponents.get(feedConfig.getUnitId());
        if (feedComponent == null) {
            feedComponent = new FeedComponent(feedConfig, buzzAdBenefitComponent, feedItemLoaderManager);
            feedComponents.put(feedConfig.getUnitId(), feedComponent);
        }
        return feedComponent;
    }

    @Override
    public FeedComponent getFeedComponent(String unitId) {
        // Builds a default config for the unit. If the unit is already cached, its stored
        // component is returned instead, still holding its original config.
        return getFeedComponent(new FeedConfig.Builder(unitId).build());
    }

    @Override
    public NativeComponent getNativeComponent(String unitId) {
        return new NativeComponent(unitId, buzzAdBenefitComponent);
    }
}
