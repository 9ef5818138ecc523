package com.zenvitec.lib.config

/**
 * Who asks for the remote settings: the app and unit, the device's ad id, the SDK's name and
 * version, and the user's auth token when one is signed in.
 */
data class ConfigParams(
    val appId: String,
    val unitId: String,
    val ifa: String? = null,
    val sdkName: String? = null,
    val sdkVersion: String? = null,
    val sdkVersionCode: Int = 0,
    val authToken: String? = null,
)
