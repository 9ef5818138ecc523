package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single

/**
 * The feed unit's remote config: the copy kept for the unit while it is not outdated, else the
 * SDK's default config.
 */
class FeedRemoteConfigUseCase internal constructor(
    private val unitId: String,
    private val cacheDataSource: FeedRemoteConfigWritableDataSource,
    private val defaultDataSource: FeedRemoteConfigReadOnlyDataSource,
) {
    fun load(): Single<FeedRemoteConfig> =
        cacheDataSource.load(unitId)
            .filter { !it.isOutdated }
            .switchIfEmpty(defaultDataSource.load())
            .onErrorResumeNext(defaultDataSource.load())
            .map { FeedRemoteConfig.from(it.config) }
}
