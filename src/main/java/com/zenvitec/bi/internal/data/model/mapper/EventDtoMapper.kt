/*
 * Turns a stored event back into the form the events server receives by parsing its attribute
 * JSON.
 */
package com.zenvitec.bi.internal.data.model.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.model.event.EventEntity

class EventDtoMapper {
    /**
     * Returns null when the stored attributes are not a JSON object.
     */
    fun transform(entity: EventEntity): EventDto? = try {
        val json = Gson().fromJson(entity.attributes, JsonObject::class.java)
        // Each attribute becomes its string form, so {"n":3} gives "3". A nested object, an array
        // or a null value throws, and the whole event then maps to null.
        val attributes = json.entrySet().associate { it.key to (it.value.asJsonPrimitive.asString as Any) }
        EventDto(entity.type, entity.name, attributes, entity.unitId, entity.createdAt)
    } catch (e: Exception) {
        null
    }
}
