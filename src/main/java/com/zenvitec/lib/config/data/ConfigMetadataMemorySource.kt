package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import javax.inject.Inject

/** Keeps, for this process only, what each unit's settings were last fetched with. */
class ConfigMetadataMemorySource @Inject constructor() : ConfigMetadataSource {
    private val updatedParams = mutableMapOf<String, ConfigParams>()

    @Synchronized
    override fun getUpdatedParams(unitId: String): ConfigParams? = updatedParams[unitId]

    @Synchronized
    override fun setUpdatedParams(configParams: ConfigParams) {
        updatedParams[configParams.unitId] = configParams
    }
}
