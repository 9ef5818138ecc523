package com.zenvitec.entrypoint.presentation

import android.content.Context

/** Keeps, across launches, which entry point of the group takes its turn next. */
class EntryPointPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("zenvitec_entry_point", Context.MODE_PRIVATE)

    var targetIndex: Int
        get() = prefs.getInt(KEY_TARGET_INDEX, 0)
        set(value) = prefs.edit().putInt(KEY_TARGET_INDEX, value).apply()

    private companion object {
        const val KEY_TARGET_INDEX = "target_index"
    }
}
