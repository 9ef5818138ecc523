/*
 * JSONObject readers that return the default when the key is absent or JSON null, so a null value
 * never comes back as the string "null" or as a parsed value.
 */
package com.zenrovel.cashblock.domain.support.extension

import org.json.JSONObject

fun JSONObject.toStringValue(key: String, default: String = ""): String = if (has(key) && !isNull(key)) optString(key, default) else default

fun JSONObject.toIntValue(key: String, default: Int = 0): Int = if (has(key) && !isNull(key)) optInt(key, default) else default

fun JSONObject.toBooleanValue(key: String, default: Boolean = false): Boolean = if (has(key) && !isNull(key)) optBoolean(key, default) else default
