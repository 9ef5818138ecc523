package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams

/** What each unit's settings were last fetched with. */
interface ConfigMetadataSource {
    fun getUpdatedParams(unitId: String): ConfigParams?

    fun setUpdatedParams(configParams: ConfigParams)
}
