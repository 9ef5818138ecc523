package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

/** The ad types a feed's screens can show: its list shows image ads. */
class FeedAdTypeUseCase {
    fun getFeedAdTypes(feedConfig: FeedConfig): List<String> = listOf(AdsLoader.TYPE_IMAGE)
}
