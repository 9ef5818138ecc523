/*
 * Turns a tracked event into a stored row, writing its attributes map as JSON text with Gson. The
 * id stays at 0 so the database assigns it.
 */
package com.zenvitec.bi.internal.data.model.mapper

import com.google.gson.Gson
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.data.model.event.EventEntity

class EventEntityMapper {
    /**
     * Returns null when the attributes cannot be written as JSON.
     */
    fun transform(event: Event): EventEntity? = try {
        EventEntity(
            type = event.type,
            name = event.name,
            attributes = Gson().toJson(event.attributes),
            unitId = event.unitId,
            createdAt = event.createdAt,
        )
    } catch (e: Exception) {
        null
    }
}
