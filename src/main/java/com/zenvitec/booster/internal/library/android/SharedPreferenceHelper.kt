/*
 * Kotlin operator extensions for reading and writing SharedPreferences with indexing syntax, plus
 * a helper that opens a private preferences file. Reads dispatch on the reified type and fall back
 * to the fixed defaults below, and writes dispatch on the runtime type of the value.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceHelper {
    val defaultString = ""
    val defaultInteger = -1
    val defaultBoolean = false
    val defaultFloat = -1f
    val defaultLong = -1L

    /**
     * Uses the caller's default only when it has the requested type and otherwise the fixed
     * default: prefs.get<Int>("count") on a missing key returns -1. Types other than the five
     * listed throw UnsupportedOperationException.
     */
    inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T {
        return when (T::class) {
            String::class -> getString(key, defaultValue as? String ?: defaultString)
            Int::class -> getInt(key, defaultValue as? Int ?: defaultInteger)
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: defaultBoolean)
            Float::class -> getFloat(key, defaultValue as? Float ?: defaultFloat)
            Long::class -> getLong(key, defaultValue as? Long ?: defaultLong)
            else -> throw UnsupportedOperationException("Not yet implemented")
        } as T
    }

    fun getPrefs(context: Context, name: String): SharedPreferences {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return prefs
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String? -> {
                val editor = edit()
                editor.putString(key, value)
                editor.apply()
                editor.commit()
            }
            is Int -> {
                val editor = edit()
                editor.putInt(key, value)
                editor.apply()
                editor.commit()
            }
            is Boolean -> {
                val editor = edit()
                editor.putBoolean(key, value)
                editor.apply()
                editor.commit()
            }
            is Float -> {
                val editor = edit()
                editor.putFloat(key, value)
                editor.apply()
                editor.commit()
            }
            is Long -> {
                val editor = edit()
                editor.putLong(key, value)
                editor.apply()
                editor.commit()
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
