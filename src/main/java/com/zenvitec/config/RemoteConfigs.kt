/*
 * Caches the ad server's remote_configs JSON for one app id in its own preferences file, stamped
 * with the fetch time. fetchConfigsIfOutdated refreshes that cache. Every getter re-reads and
 * re-parses the stored text on each call. A getter falls back to its default when nothing is
 * stored yet, the key is absent or its value is JSON null.
 */
package com.zenvitec.config

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app's remote settings from the ad server, kept in preferences and fetched again once they
 * are older than an hour (or when forced).
 */
class RemoteConfigs(context: Context, private val appId: String, retrofit: Retrofit) {
    private interface RemoteConfigsApi {
        @GET("remote_configs")
        suspend fun getRemoteConfigs(@Query("app_id") appId: String): JsonObject
    }

    private val api = retrofit.create(RemoteConfigsApi::class.java)
    private val prefs = context.getSharedPreferences("zenvitec_remote_configs_$appId", Context.MODE_PRIVATE)

    /**
     * Suspends on the network call; if the call throws, nothing is written and the old configs and
     * timestamp stay.
     */
    suspend fun fetchConfigsIfOutdated(force: Boolean) {
        val fetchedAt = prefs.getLong(KEY_FETCHED_AT, 0L)
        // With nothing stored, fetchedAt is 0, so the age is enormous and the first call fetches;
        // for example, with a fetch at 10:00, a call at 10:30 returns early.
        if (!force && System.currentTimeMillis() - fetchedAt < MAX_AGE_MS) return
        val configs = api.getRemoteConfigs(appId)
        prefs.edit().putString(KEY_CONFIGS, configs.toString())
            .putLong(KEY_FETCHED_AT, System.currentTimeMillis()).apply()
    }

    private fun value(key: String): JsonElement? {
        val json = prefs.getString(KEY_CONFIGS, null) ?: return null
        // A missing key and a JSON null both give null here, so the getters use their default for
        // either.
        return JsonParser.parseString(json).asJsonObject.get(key)?.takeUnless { it.isJsonNull }
    }

    private fun string(key: String, default: String) = value(key)?.asString ?: default
    private fun boolean(key: String, default: Boolean) = value(key)?.asBoolean ?: default

    fun getString(key: String, default: String): String = string(key, default)
    fun getBoolean(key: String, default: Boolean): Boolean = boolean(key, default)

    /**
     * Returns the theme element's JSON text as stored, or an empty string when it is absent.
     */
    fun getBuzzBenefitWebThemeJsonString(): String = value("buzzbenefit_web_theme")?.toString() ?: ""
    fun getBuzzBenefitWebThemeMode(): String = string("buzzbenefit_web_theme_mode", "system")
    fun getBuzzBannerAppKey(): String = string("buzzbanner_app_key", "")
    fun getBuzzBannerSecret(): String = string("buzzbanner_secret", "")
    fun isFeedRouletteEnabled(): Boolean = boolean("feed_roulette_enabled", false)
    fun isOptInPopEnabled(): Boolean = boolean("opt_in_pop_enabled", false)
    /**
     * Gson's asLong accepts a JSON number or a numeric string; an absent or null value gives 0.
     */
    fun getNativeToHubIntervalSec(): Long = value("native_to_hub_interval_sec")?.asLong ?: 0L
    fun getNativeToHubRoutePath(): String = string("native_to_hub_route_path", "")
    fun isAutoRefreshEnabled(): Boolean = boolean("native_auto_refresh_enabled", false)
    fun isNativeToHubEnabled(): Boolean = boolean("native_to_hub_enabled", false)
    fun getPrivacyPolicyUiVisible(): String = value("privacy_policy_ui_visible")?.asString ?: ""

    private companion object {
        const val KEY_CONFIGS = "configs"
        const val KEY_FETCHED_AT = "fetched_at"
        const val MAX_AGE_MS = 60 * 60 * 1000L
    }
}
