/*
 * Declares a parameterless load that yields one FeedRemoteConfigRecord, implemented here by the
 * default and remote sources.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord

import io.reactivex.Single

interface FeedRemoteConfigReadOnlyDataSource {
    fun load(): Single<FeedRemoteConfigRecord>
}
