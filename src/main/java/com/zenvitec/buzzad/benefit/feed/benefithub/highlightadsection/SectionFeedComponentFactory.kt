/*
 * Fills sectionFeedRemoteConfigService during construction by looking up the feed component
 * provider in the global injection map and injecting through a component built for the given
 * config. Without a registered provider the constructor throws IllegalStateException, so no
 * instance exists without injection having run.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

class SectionFeedComponentFactory(sectionFeedConfig: FeedConfig) {
    @Inject
    lateinit var sectionFeedRemoteConfigService: FeedRemoteConfigService

    init {
        (Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?)?.let { feedComponentFactory ->
            feedComponentFactory.getFeedComponent(sectionFeedConfig).inject(this)
        } ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
    }
}
