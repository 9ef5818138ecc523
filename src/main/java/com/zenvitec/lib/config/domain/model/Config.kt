package com.zenvitec.lib.config.domain.model

internal class Config(private val entities: Map<String, String>) {

        fun getValue(key: String): String? = entities[key]
}
