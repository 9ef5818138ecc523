/*
 * Keeps the SDK's persisted values in private SharedPreferences files named "pointhome_" plus a
 * suffix. Account scopes its file by appID, so app ID "A1" uses pointhome_account_A1. AppInfo,
 * FloatingButton and Web use the shared files app, button and web. Writes use apply, so later
 * reads see them at once while the disk write happens in the background.
 */
package com.zenrovel.pointhome.repository

import android.content.Context
import android.content.SharedPreferences
import com.zenrovel.pointhome.PointHomeSDK

/**
 * The SDK's stored state: each app's account, the daily report's date, the floating button's
 * position and the pages' web storage.
 */
object PrefRepository {
    /**
     * Called on every property access rather than cached, so each read and write goes through
     * PointHomeSDK.appContext.
     */
    private fun prefs(name: String): SharedPreferences =
        PointHomeSDK.appContext.getSharedPreferences("pointhome_$name", Context.MODE_PRIVATE)

    class Account(appID: String) {
        private val prefs = prefs("account_$appID")

        // The string getters return an empty string when the key is absent.
        var userKey: String
            get() = prefs.getString("userKey", "").orEmpty()
            set(value) = prefs.edit().putString("userKey", value).apply()
        var userId: String
            get() = prefs.getString("userId", "").orEmpty()
            set(value) = prefs.edit().putString("userId", value).apply()
        var accessToken: String
            get() = prefs.getString("accessToken", "").orEmpty()
            set(value) = prefs.edit().putString("accessToken", value).apply()
        var externalToken: String
            get() = prefs.getString("externalToken", "").orEmpty()
            set(value) = prefs.edit().putString("externalToken", value).apply()
        var guestWhether: Boolean
            get() = prefs.getBoolean("guestWhether", false)
            set(value) = prefs.edit().putBoolean("guestWhether", value).apply()

        /** Whether the app's settings are fetched again instead of read from appSetting. */
        var refreshWhether: Boolean
            get() = prefs.getBoolean("refreshWhether", false)
            // The JvmName keeps this generated setter from clashing on the JVM with
            // setRefreshWhether below, which has the same signature.
            @JvmName("putRefreshWhether") set(value) = prefs.edit().putBoolean("refreshWhether", value).apply()

        fun setRefreshWhether(value: Boolean) {
            refreshWhether = value
        }

        val appSetting: String
            get() = prefs.getString("appSetting", "").orEmpty()

        fun setAppSetting(value: String) = prefs.edit().putString("appSetting", value).apply()

        // Empties only this app's account file. Other app IDs' files and the app, button and web
        // files stay as they are.
        fun clear() = prefs.edit().clear().apply()
    }

    object AppInfo {
        var timeStamp: String
            get() = prefs("app").getString("timeStamp", "").orEmpty()
            set(value) = prefs("app").edit().putString("timeStamp", value).apply()
    }

    object FloatingButton {
        /**
         * Both coordinates default to 10 until a position has been saved.
         */
        var positionX: Float
            get() = prefs("button").getFloat("positionX", 10f)
            set(value) = prefs("button").edit().putFloat("positionX", value).apply()
        var positionY: Float
            get() = prefs("button").getFloat("positionY", 10f)
            set(value) = prefs("button").edit().putFloat("positionY", value).apply()
    }

    object Web {
        fun saveWebStorage(key: String, value: String) = prefs("web").edit().putString(key, value).apply()

        /**
         * Unlike the account getters, this returns null for a missing key, so callers can tell an
         * absent value from an empty one.
         */
        fun loadWebStorage(key: String): String? = prefs("web").getString(key, null)

        fun clear(key: String) = prefs("web").edit().remove(key).apply()
    }
}
