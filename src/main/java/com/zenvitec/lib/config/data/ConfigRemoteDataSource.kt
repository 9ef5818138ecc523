/*
 * Makes the api.getConfigs call inside Maybe.fromCallable, so it runs only when subscribed and on
 * the subscriber's scheduler, and maps the returned key-value map to a Config.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

/** Asks the config server for a unit's settings; it keeps nothing itself. */
class ConfigRemoteDataSource @Inject constructor(
    private val api: ConfigServiceApi,
    private val mapper: ConfigMapper,
) : ConfigDataSource {
    /**
     * Any exception from the api ends the Maybe with that error.
     */
    override fun fetchConfigs(configRequest: ConfigRequest): Maybe<Config> = Maybe.fromCallable {
        mapper.map(
            api.getConfigs(
                configRequest.appId,
                configRequest.unitId,
                configRequest.ifa,
                configRequest.sdkName,
                configRequest.sdkVersion,
            ),
        )
    }

    /**
     * Does nothing and completes, so the repository stores settings only through the local source.
     */
    override fun saveConfigs(unitId: String, config: Config): Completable = Completable.complete()
}
