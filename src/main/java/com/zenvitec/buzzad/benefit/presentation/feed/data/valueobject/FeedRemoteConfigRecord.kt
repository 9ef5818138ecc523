package com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig

/**
 * A unit's feed config as fetched, with the time it expires (epoch seconds, as the server sends
 * it). A record without an expiry never goes out of date.
 */
data class FeedRemoteConfigRecord(
    val unitId: String,
    val config: FeedRemoteConfig?,
    val expiresAt: Long? = null,
) {
    val isOutdated: Boolean
        get() = expiresAt != null && expiresAt * 1000 < System.currentTimeMillis()
}
