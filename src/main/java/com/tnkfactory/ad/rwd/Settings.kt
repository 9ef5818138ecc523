package com.tnkfactory.ad.rwd

import android.content.Context

/**
 * The TNK SDK's settings on the device: the ads the user has joined (each with the value it was joined with).
 */
object Settings {
    private const val PREFS = "tnk_settings"

    fun setUserJoined(context: Context, appId: Long, value: String?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("joined_$appId", value ?: System.currentTimeMillis().toString()).apply()
    }
}
