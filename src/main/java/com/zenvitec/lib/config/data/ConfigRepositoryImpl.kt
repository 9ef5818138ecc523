/*
 * update() pulls from the remote source, saves the result locally, and only then records the
 * params in the metadata source. isUpdateRequired compares those recorded params with the new
 * ones. Reads go only to the local source.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

/**
 * A unit's settings are fetched from the server once for each set of params in this process and
 * kept; reads come from what was kept.
 */
class ConfigRepositoryImpl @Inject constructor(
    @Named("local_datasource") private val localDataSource: ConfigDataSource,
    @Named("remote_datasource") private val remoteDataSource: ConfigDataSource,
    private val metadataSource: ConfigMetadataSource,
) : ConfigRepository {

    /**
     * If the fetch or the save fails, the params are not recorded, so the next isUpdateRequired
     * for the unit is still true.
     */
    override fun update(configParams: ConfigParams): Completable =
        remoteDataSource.fetchConfigs(configParams.toRequest())
            .flatMapCompletable { localDataSource.saveConfigs(configParams.unitId, it) }
            .doOnComplete { metadataSource.setUpdatedParams(configParams) }

    /**
     * Uses data-class equality: a change in any field, such as authToken going from null to a
     * token, makes an update required. A unit not updated in this process always needs one.
     */
    override fun isUpdateRequired(configParams: ConfigParams): Boolean =
        metadataSource.getUpdatedParams(configParams.unitId) != configParams

    /**
     * Only unitId matters to the local source. When nothing is kept, the result is an empty
     * Config, not an error.
     */
    override fun fetchConfigs(unitId: String): Single<Config> =
        localDataSource.fetchConfigs(ConfigRequest(appId = "", unitId = unitId))
            .toSingle(Config(emptyMap()))

    /**
     * blockingGet holds the calling thread until the local read finishes.
     */
    override fun getConfig(unitId: String, key: String): String? =
        fetchConfigs(unitId).blockingGet().getValue(key)

    private fun ConfigParams.toRequest() = ConfigRequest(
        appId = appId,
        unitId = unitId,
        ifa = ifa,
        sdkVersion = sdkVersion,
        sdkName = sdkName,
    )
}
