/*
 * Reads JSON values with a fallback for absent or null keys, and builds the bridge's result
 * message.
 */
package com.zenrovel.pointhome.core.utils

import org.json.JSONObject

/**
 * The has and isNull check makes {"k":null} give the default, where optString alone would give the
 * text "null".
 */
fun JSONObject.toStringValue(key: String, default: String = ""): String = if (has(key) && !isNull(key)) optString(key, default) else default

fun JSONObject.toIntValue(key: String, default: Int = 0): Int = if (has(key) && !isNull(key)) optInt(key, default) else default

fun JSONObject.toLongValue(key: String, default: Long = 0L): Long = if (has(key) && !isNull(key)) optLong(key, default) else default

fun JSONObject.toBooleanValue(key: String, default: Boolean = false): Boolean = if (has(key) && !isNull(key)) optBoolean(key, default) else default

/**
 * Null when the key is missing or its value is not an object.
 */
fun JSONObject.toJSONObjectValue(key: String): JSONObject? = optJSONObject(key)

/**
 * The message the js bridge sends back: the result text for the page's callback function.
 */
fun JSONObject.putResultAndCallback(jsonResult: String, jsCallback: String): JSONObject =
    put("result", jsonResult).put("callback", jsCallback)
