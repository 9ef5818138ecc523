/*
 * Stores and reads one FeedRemoteConfigRecord per unit ID in a DataStore and exposes both as
 * RxJava types. Both public methods defer their work into Single.create or Completable.create, so
 * the store is touched only when a subscriber arrives. Every failure is reported through the
 * emitter's onError.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

@BuzzAdBenefitScope
internal class FeedRemoteConfigCacheDataSource @Inject constructor(
    private val dataStore: DataStore,
) : FeedRemoteConfigWritableDataSource {

    private fun loadConfig(
        @UnitId unitId: String,
        emitter: SingleEmitter<FeedRemoteConfigRecord>,
    ) {

        val configRecord = dataStore.get<FeedRemoteConfigRecord>(
            storageKey(unitId),
            FeedRemoteConfigRecord::class.java,
        )

        // A missing record goes through emitter.onError instead of onSuccess, so callers must handle the
        // no-config case.
        if (configRecord == null) {
            emitter.onError(Throwable("There is no config for the unit ID"))
            return
        }

        emitter.onSuccess(configRecord)
    }

    /**
     * Each subscription reads the store again, so a record saved later is seen by the next
     * subscription.
     */
    override fun load(@UnitId unitId: String): Single<FeedRemoteConfigRecord> =
        Single.create { emitter ->
            loadConfig(unitId, emitter)
        }

    override fun save(
        @UnitId unitId: String,
        configRecord: FeedRemoteConfigRecord,
    ): Completable = Completable.create { emitter ->
        saveConfig(configRecord, unitId, emitter)
    }

    private fun saveConfig(
        configRecord: FeedRemoteConfigRecord,
        unitId: String,
        emitter: CompletableEmitter,
    ) {

        // Outdated records are refused before writing, so save never writes a record that reports
        // isOutdated.
        if (configRecord.isOutdated) {
            emitter.onError(Throwable("The configRecord is outdated"))
            return
        }

        if (dataStore.set(storageKey(unitId), configRecord)) {
            emitter.onComplete()
            return
        }

        emitter.onError(Throwable("It is failed to save the configRecord"))
    }

    /**
     * Appending the unit ID to the fixed prefix keeps each unit's record under its own key; unit
     * "abc" maps to the prefix followed by abc.
     */
    private fun storageKey(@UnitId unitId: String): String =
        "$STORAGE_KEY_PREFIX$unitId"

    companion object {
        private const val STORAGE_KEY_PREFIX = "com.zenvitec.buzzad.benefit.feed.BENEFIT_HUB_REMOTE_CONFIG_"
    }
}
