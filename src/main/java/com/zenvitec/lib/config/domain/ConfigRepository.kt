/*
 * Contract for config storage: refresh from params, check whether a refresh is needed, fetch a
 * unit's Config asynchronously, or read one nullable string by unit and key.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

interface ConfigRepository {
    fun update(configParams: ConfigParams): Completable

    fun isUpdateRequired(configParams: ConfigParams): Boolean

    fun fetchConfigs(unitId: String): Single<Config>

    fun getConfig(unitId: String, key: String): String?
}
