package com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model

/**
 * The lucky box's tile in the benefit hub's event zone: whether it is on, its name and
 * information, whether it is new, the tile's title and icon (an empty title means the default
 * text), whether the user has already taken part today, and whether to show the alert dots.
 */
data class LuckyBoxEntry(
    val isEnabled: Boolean,
    val name: String,
    val information: String,
    val isNew: Boolean,
    val enterTitle: String = "",
    val enterIconUrl: String = "",
    val isParticipatedToday: Boolean = false,
    val isAlertBadge: Boolean = false,
)
