/*
 * Declares per-unit load and save of FeedRemoteConfigRecord as RxJava types; the cache
 * implementation reports a missing record as a load error.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId

import io.reactivex.Completable
import io.reactivex.Single

internal interface FeedRemoteConfigWritableDataSource {
    fun load(@UnitId unitId: String): Single<FeedRemoteConfigRecord>
    fun save(
        @UnitId unitId: String,
        configRecord: FeedRemoteConfigRecord,
    ): Completable
}
