package com.zenvitec.buzzad.benefit.core.network

import android.content.Context

/**
 * Builds the common query parameters of the SDK's requests from the keys added. The SDK ships
 * inside the app, so its version is the app's version name.
 */
class ParamsBuilder(private val context: Context) {
    enum class Key(val paramName: String) {
        SdkVersion("sdk_version"),
    }

    private val params = LinkedHashMap<String, String?>()

    fun add(key: Key): ParamsBuilder = apply { params[key.paramName] = valueOf(key) }

    /** Leaves out the parameters that have no value. */
    fun compact(): ParamsBuilder = apply { params.values.removeAll { it.isNullOrEmpty() } }

    fun build(): Map<String, String> = params.mapValues { it.value.orEmpty() }

    private fun valueOf(key: Key): String? = when (key) {
        Key.SdkVersion -> context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
