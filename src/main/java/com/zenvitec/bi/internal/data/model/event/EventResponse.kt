package com.zenvitec.bi.internal.data.model.event

import com.google.gson.annotations.SerializedName

/**
 * The events server's answer: the event types it no longer wants.
 */
data class EventResponse(
    @SerializedName("event_type_filter") val eventTypeFilter: List<String>?,
)
