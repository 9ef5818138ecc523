package com.zenvitec.buzzscreen.sdk.config

import com.zenvitec.config.RemoteConfigs
import javax.inject.Inject

/**
 * The SDK's stored remote settings, as RemoteConfigs keeps the ad server's remote configs: whether
 * the roulette may run (the same "feed_roulette_enabled" switch the benefit SDK hands the roulette;
 * off until the configs are fetched).
 */
class ConfigPreferenceStore @Inject constructor(private val remoteConfigs: RemoteConfigs) {
    fun isZenvitecRouletteEnabled(): Boolean = remoteConfigs.isFeedRouletteEnabled()
}
