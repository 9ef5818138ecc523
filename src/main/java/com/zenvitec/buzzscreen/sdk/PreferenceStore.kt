/*
 * Wraps a private preferences file separate from BuzzScreen's own, with presence checks and
 * boolean reads and writes.
 */
package com.zenvitec.buzzscreen.sdk

import android.content.Context
import javax.inject.Inject

/** The SDK's own preferences file. */
class PreferenceStore @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("BuzzScreenPreferences", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply writes to disk in the background, and a read right after it already sees the new
        // value.
        prefs.edit().putBoolean(key, value).apply()
    }
}
