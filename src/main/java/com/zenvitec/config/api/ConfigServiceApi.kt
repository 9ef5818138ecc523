/*
 * Builds a GET query from the given ids, opens an HttpURLConnection to the ApiClient's basePath
 * with its default headers, and flattens the JSON object reply into strings.
 */
package com.zenvitec.config.api

import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The config server's client: asks {basePath}/remote_configs for one unit's settings and answers
 * them as key to text.
 */
class ConfigServiceApi {
    val apiClient = ApiClient()

    fun getConfigs(appId: String, unitId: String, ifa: String?, sdkName: String?, sdkVersion: String?): Map<String, String> {
        // Null arguments are left out of the query; values are UTF-8 URL-encoded, while keys are
        // sent as written.
        val query = listOf("app_id" to appId, "unit_id" to unitId, "ifa" to ifa, "sdk_name" to sdkName, "sdk_version" to sdkVersion)
            .filter { it.second != null }
            .joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }
        val connection = URL("${apiClient.basePath}/remote_configs?$query").openConnection() as HttpURLConnection
        try {
            apiClient.defaultHeaders.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            // Reading responseCode sends the request, so the headers must be set before this line.
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("remote_configs answered ${connection.responseCode}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return JsonParser.parseString(body).asJsonObject.entrySet()
                .filter { !it.value.isJsonNull }
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        } finally {
            connection.disconnect()
        }
    }
}
