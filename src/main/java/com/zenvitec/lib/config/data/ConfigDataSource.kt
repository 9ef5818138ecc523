package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Completable
import io.reactivex.Maybe

/** Where a unit's settings come from: the server, or what was kept of its last answer. */
interface ConfigDataSource {
    fun fetchConfigs(configRequest: ConfigRequest): Maybe<Config>

    /** Keeps the unit's settings; a source that keeps nothing completes at once. */
    fun saveConfigs(unitId: String, config: Config): Completable
}
