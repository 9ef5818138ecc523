package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** In-app messages are skipped for the rest of the day once the user asks not to see them today. */
internal class SkipInAppMessageService(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun isNeedToSkip(): Boolean = preferences.getString(KEY_SKIP_DATE, null) == today()

    fun skipToday() {
        preferences.edit().putString(KEY_SKIP_DATE, today()).apply()
    }

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    private companion object {
        const val PREFERENCES = "buzz_booster_in_app_message"
        const val KEY_SKIP_DATE = "skip_date"
    }
}
