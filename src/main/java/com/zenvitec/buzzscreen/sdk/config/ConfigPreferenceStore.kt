package com.zenvitec.buzzscreen.sdk.config

import com.zenvitec.buzzscreen.sdk.PreferenceStore
import javax.inject.Inject

/** The SDK's stored remote settings: whether the lock-screen SDK lets the roulette run (off until the setting is stored). */
class ConfigPreferenceStore @Inject constructor(private val preferenceStore: PreferenceStore) {
    fun isZenvitecRouletteEnabled(): Boolean = preferenceStore.getBoolean(KEY_ROULETTE_ENABLED, false)

    private companion object {
        const val KEY_ROULETTE_ENABLED = "config_zenvitec_roulette_enabled"
    }
}
