package com.zenvitec.booster.internal.feature.event.domain

/** One event the booster reports: its type and name, what it carries, and when it happened. */
internal data class Event(
    val type: String,
    val name: String,
    val attributes: Map<String, Any?> = emptyMap(),
    val createdAt: Long = System.currentTimeMillis(),
)
