package com.zenvitec.lib.covi.internal.domain.model

/**
 * When a video ad starts playing: at once, on a tap, or at once only on Wi-Fi.
 */
enum class AutoPlay {
    ENABLED,
    DISABLED,
    ON_WIFI
}
