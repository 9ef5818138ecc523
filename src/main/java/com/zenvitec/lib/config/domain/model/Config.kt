/*
 * Read-only lookup of configuration values by key, which returns null when a key is absent.
 */
package com.zenvitec.lib.config.domain.model

class Config(private val entities: Map<String, String>) {

        fun getValue(key: String): String? = entities[key]
}
