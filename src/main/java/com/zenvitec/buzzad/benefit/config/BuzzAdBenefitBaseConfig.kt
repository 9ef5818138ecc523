package com.zenvitec.buzzad.benefit.config

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

/** The base module's settings, taken from the app's BuzzBenefitConfig. */
class BuzzAdBenefitBaseConfig(val appId: String, val feedConfig: FeedConfig)
