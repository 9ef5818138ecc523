/*
 * Builds a fresh OverlayConfig from the SDK's remote configs on every call, with no caching.
 * Numeric settings are stored as strings and parsed; a value that is empty or not a number falls
 * back to the OverlayConfig default.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.nativead.domain.OverlayConfig
import com.zenvitec.buzzad.benefit.nativead.domain.OverlayConfigProvider

/** The overlay's settings from the SDK's remote config; a missing or unreadable one keeps its default. */
class NativeOverlayConfigProvider : OverlayConfigProvider {
    override suspend fun getOverlayConfig(): OverlayConfig {
        val configs = BuzzAdBenefitBase.getInstance().remoteConfigs
        return OverlayConfig(
            entryId = configs.getString("native_overlay_entry_id", "").toIntOrNull() ?: OverlayConfig.DEFAULT_ENTRY_ID,
            isEnabled = configs.getBoolean("native_overlay_enabled", OverlayConfig.DEFAULT_ENABLED),
            displayIntervalSec = configs.getString("native_overlay_display_interval_sec", "").toIntOrNull()
                ?: OverlayConfig.DEFAULT_DISPLAY_INTERVAL_SEC,
            offRevenueTypes = configs.getString("native_overlay_off_revenue_types", "")
                .split(',').map { it.trim() }.filter { it.isNotEmpty() },
        )
    }
}
