/*
 * Wraps ConfigRepository with typed reads that have defaults and with an update that is guarded.
 * The getters read the raw string for a unit and key, then convert it. They return defaultValue
 * when the value is null, and the long and double getters also return it when parsing fails.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class ConfigUseCase @Inject constructor(
    private val repository: ConfigRepository
) {
    fun isUpdateRequired(configParams: ConfigParams): Boolean {
        return repository.isUpdateRequired(configParams)
    }

    /**
     * isUpdateRequired runs when update is called, not when the returned Completable is
     * subscribed. A state change in between is therefore not seen.
     */
    fun update(configParams: ConfigParams): Completable {
        return if (isUpdateRequired(configParams)) {
            repository.update(configParams)
        } else {
            Completable.complete()
        }
    }

    fun fetchConfigs(unitId: String): Single<Config> {
        return repository.fetchConfigs(unitId)
    }

    fun getString(unitId: String, key: String, defaultValue: String): String {
        val value = repository.getConfig(unitId, key)
        return if (value != null) value else defaultValue
    }

    fun getLong(unitId: String, key: String, defaultValue: Long): Long {
        try {
            // For example, "12.5" throws NumberFormatException here, gets logged and yields
            // defaultValue. A null value yields defaultValue without any exception.
            return repository.getConfig(unitId, key)?.toLong() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse long", e)
        }
        return defaultValue
    }

    fun getDouble(unitId: String, key: String, defaultValue: Double): Double {
        try {
            return repository.getConfig(unitId, key)?.toDouble() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse double", e)
        }
        return defaultValue
    }

    fun getBoolean(unitId: String, key: String, defaultValue: Boolean): Boolean {
        // toBoolean never throws: "TRUE" gives true, but "yes" or "1" give false rather than
        // defaultValue.
        return repository.getConfig(unitId, key)?.toBoolean() ?: defaultValue
    }

    companion object {
        private const val TAG = "ConfigUseCase"
    }
}
