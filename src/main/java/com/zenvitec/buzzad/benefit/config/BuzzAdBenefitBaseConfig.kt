package com.zenvitec.buzzad.benefit.config

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

/**
 * The base module's settings, taken from the app's BuzzBenefitConfig. The feed unit is the app's
 * own unit (its app id) unless the app names another.
 */
class BuzzAdBenefitBaseConfig @JvmOverloads constructor(val appId: String, val feedConfig: FeedConfig = FeedConfig.Builder(appId).build())
