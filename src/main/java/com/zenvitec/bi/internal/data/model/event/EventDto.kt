package com.zenvitec.bi.internal.data.model.event

import com.google.gson.annotations.SerializedName

/**
 * An event as the events server receives it.
 */
data class EventDto(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("attributes") val attributes: Map<String, Any>,
    @SerializedName("unit_id") val unitId: Long?,
    @SerializedName("created_at") val createdAt: Long,
)
