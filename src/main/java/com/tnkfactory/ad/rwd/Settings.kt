package com.tnkfactory.ad.rwd

import android.content.Context

/**
 * The TNK SDK's settings on the device: the ads the user has joined (each with the value it was joined with) and the
 * day of the year on which the reward list's header last showed its joined-ads message (-1 before it ever did).
 */
object Settings {
    private const val PREFS = "tnk_settings"

    fun setUserJoined(context: Context, appId: Long, value: String?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("joined_$appId", value ?: System.currentTimeMillis().toString()).apply()
    }

    fun isMultiJoinMessage(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("multi_join_message", -1)
}
