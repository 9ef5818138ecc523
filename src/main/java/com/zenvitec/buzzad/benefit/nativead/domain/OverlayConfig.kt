/*
 * Holds overlay settings; every field has a default, so a bare OverlayConfig() is disabled, uses
 * entry 0 and a 60-second interval, and lists no off revenue types.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

/**
 * 오버레이 설정 데이터.
 */
data class OverlayConfig(
    val entryId: Int = DEFAULT_ENTRY_ID,
    val isEnabled: Boolean = DEFAULT_ENABLED,
    val displayIntervalSec: Int = DEFAULT_DISPLAY_INTERVAL_SEC,
    val offRevenueTypes: List<String> = DEFAULT_OFF_REVENUE_TYPES,
) {
    companion object {
        const val DEFAULT_ENTRY_ID = 0
        const val DEFAULT_ENABLED = false
        const val DEFAULT_DISPLAY_INTERVAL_SEC = 60
        val DEFAULT_OFF_REVENUE_TYPES: List<String> = emptyList()
    }
}
