/*
 * Parameters for a configuration request: required app and unit ids plus optional account, device,
 * OS, carrier, SDK and app details, with osName defaulting to "Android".
 */
package com.zenvitec.lib.config.domain.model

class ConfigRequest(
        val appId: String,
        val accountId: Long? = null,
        val unitId: String,
        val ifa: String? = null,
        val osName: String = "Android",
        val osVersion: String? = null,
        val carrier: String? = null,
        val sdkVersion: String? = null,
        val sdkName: String? = null,
        val manufacturer: String? = null,
        val appVersion: String? = null
)
