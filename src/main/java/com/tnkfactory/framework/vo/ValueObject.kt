package com.tnkfactory.framework.vo

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A server answer read from JSON: an object's values by key, or an array's items in order. Nested
 * objects and arrays are ValueObjects too.
 */
class ValueObject private constructor(
    private val values: Map<String, Any?>,
    val items: List<Any?>
) {
    fun get(key: String): Any? = values[key]

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getInt(key: String): Int = (values[key] as? Number)?.toInt() ?: 0

    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L

    companion object {
        fun parse(json: String): ValueObject = wrap(JSONTokener(json).nextValue()) as ValueObject

        private fun wrap(value: Any?): Any? = when (value) {
            is JSONObject -> ValueObject(
                value.keys().asSequence().associateWith { wrap(value.opt(it)) },
                emptyList()
            )
            is JSONArray -> ValueObject(emptyMap(), (0 until value.length()).map { wrap(value.opt(it)) })
            JSONObject.NULL -> null
            else -> value
        }
    }
}
