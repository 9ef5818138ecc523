/*
 * Stores each unit's Config as Gson JSON in SharedPreferences under the unit id, and reads it
 * back. ConfigRepositoryImpl writes through saveConfigs after a remote fetch and reads through
 * fetchConfigs.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

/** The settings last fetched for each unit, kept as JSON text under the unit id. */
class ConfigLocalDataSource @Inject constructor(
    private val preferences: SharedPreferences,
    private val mapper: ConfigMapper,
) : ConfigDataSource {
    override fun fetchConfigs(configRequest: ConfigRequest): Maybe<Config> = Maybe.fromCallable {
        // Only unitId is used. A missing key gives null, which Maybe.fromCallable turns into an
        // empty Maybe rather than an error.
        preferences.getString(configRequest.unitId, null)?.let { mapper.fromJson(it) }
    }

    override fun saveConfigs(unitId: String, config: Config): Completable = Completable.fromAction {
        // apply() writes in the background, so the Completable completes before the write reaches
        // disk.
        preferences.edit().putString(unitId, mapper.toJson(config)).apply()
    }
}
