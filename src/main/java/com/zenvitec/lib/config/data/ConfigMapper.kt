package com.zenvitec.lib.config.data

import com.google.gson.Gson
import com.zenvitec.lib.config.domain.model.Config

/** Turns the server's settings, and their kept JSON text, into a Config and back. */
class ConfigMapper {
    private val gson = Gson()

    fun map(entities: Map<String, String>): Config = Config(entities)

    fun fromJson(json: String): Config = gson.fromJson(json, Config::class.java)

    fun toJson(config: Config): String = gson.toJson(config)
}
