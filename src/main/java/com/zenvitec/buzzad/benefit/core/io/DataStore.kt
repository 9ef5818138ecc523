package com.zenvitec.buzzad.benefit.core.io

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The SDK's small key-value store: each value is kept as JSON in shared preferences under its key,
 * and read back as the class asked for (null when nothing is stored).
 */
class DataStore(private val preferences: SharedPreferences) {
    private val gson = Gson()

    fun <T> get(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    /** False when the value could not be written. */
    fun set(key: String, value: Any?): Boolean =
        preferences.edit().putString(key, gson.toJson(value)).commit()
}
