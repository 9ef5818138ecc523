/*
 * Holds one process-wide SharedPreferences handle for the offer wall and gives typed reads and
 * writes over a fixed key set, plus raw string keys. Before init the getters return their default
 * or null, while putInt, putLong, putString and resetDefaults throw on the null handle and
 * putStringRaw, clear and onProfileChanged do nothing. The get and put methods are synchronized on
 * the companion; clear, onProfileChanged and resetDefaults are not.
 */
package vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences

internal abstract class OfwPrefs {
    companion object PrefsAccessor {
        val prefsName = "co.vellezo.prefs"
        @Volatile private var preferences: SharedPreferences? = null

        /**
         * The stored keys are the value strings, not the constant names, so renaming a constant
         * keeps existing data but changing a value string leaves the old entry unread.
         */
        internal enum class PrefsKey(val value: String) {
            SERVER_TIME_GAP("server_time_gap"),
            AD_LIST_EXPIRED_AT("ad_list_expired_at"),
            TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),
            CONFIG_LAST_UPDATED_AT("config_last_updated_at"),
            TAG_LAST_UPDATED_AT("tag_last_updated_at"),
            USER_ID("user_id"),
            GENDER("gender"),
            BIRTH_YEAR("birth_year"),
            TOTAL_VALID_REWARDS("total_valid_rewards"),
            AGREEED_UID("agreed_uid"),
            POPUP_TODAY_SHOW_AT("popup_today_show_at")
        }

        @Synchronized fun init(context: Context?) {
            // an existing instance is replaced as well
            if (preferences != null) Unit
            preferences = context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        @Synchronized fun getInt(field: PrefsKey, defaultValue: Int): Int {
            return preferences?.getInt(field.value, defaultValue) ?: defaultValue
        }

        @Synchronized fun putInt(field: PrefsKey, value: Int) {
            preferences!!.edit().let {
                it.putInt(field.value, value)
                it.apply()
            }
        }

        @Synchronized fun getLong(field: PrefsKey, defaultValue: Long): Long {
            return preferences?.getLong(field.value, defaultValue) ?: defaultValue
        }

        @Synchronized fun putLong(field: PrefsKey, value: Long) {
            preferences!!.edit().let {
                it.putLong(field.value, value)
                it.apply()
            }
        }

        /**
         * The raw variants take any key string, outside the enum set.
         */
        @Synchronized fun getStringRaw(field: String): String? = preferences?.getString(field, null)

        @Synchronized fun putStringRaw(field: String, value: String?) {
            preferences?.edit()?.putString(field, value)?.apply()
        }

        @Synchronized fun getString(field: PrefsKey): String? {
            return preferences?.getString(field.value, null)
        }

        @Synchronized fun putString(field: PrefsKey, value: String?) {
            preferences!!.edit().let {
                it.putString(field.value, value)
                it.apply()
            }
        }

        fun clear() {
            preferences?.edit()?.clear()?.apply()
        }

        /**
         * A changed gender or birth year makes the stored ad list expire, so the next load asks
         * the server for the user's ads.
         */
        fun onProfileChanged() {
            // Writes directly rather than through putLong, so before init this is a no-op instead
            // of throwing.
            preferences?.edit()?.putLong(PrefsKey.AD_LIST_EXPIRED_AT.value, 0L)?.apply()
        }

        fun resetDefaults() {
            // Stored as an int, so this key must be read with getInt; SharedPreferences throws
            // ClassCastException when an int is read with getLong.
            putInt(PrefsKey.TOOL_TIP_EXPIRED_AT, 0)
            // Writing null removes the key, so getString returns null afterwards.
            putString(PrefsKey.TOTAL_VALID_REWARDS, null)
        }
    }
}
