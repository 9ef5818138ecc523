/*
 * Supplies default request parameters, the device's OS API level as a string and its model name,
 * plus a fixed version string.
 */
package com.zenvitec.bi

import android.os.Build

internal class DefaultParamsBuilder : ParamsBuilder {
    override fun build(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("device_os", Build.VERSION.SDK_INT.toString())
            put("device_name", Build.MODEL)
        }
    }

    override fun getVersion(): String {
        return "60200"
    }
}
