package com.zenvitec.bi.internal.data.model.event

/**
 * One BI event as the tracker receives it.
 */
data class Event(
    val type: String,
    val name: String,
    val attributes: Map<String, Any> = emptyMap(),
    val unitId: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
)
