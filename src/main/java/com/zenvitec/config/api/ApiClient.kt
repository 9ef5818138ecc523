package com.zenvitec.config.api

/** Where the config server's client sends its requests, and the headers it sends with each. */
class ApiClient {
    var basePath: String = ""
    val defaultHeaders: MutableMap<String, String> = linkedMapOf()

    fun addDefaultHeader(key: String, value: String) {
        defaultHeaders[key] = value
    }
}
