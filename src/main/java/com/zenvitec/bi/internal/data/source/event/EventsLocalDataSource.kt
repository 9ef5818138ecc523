/*
 * Contract for the on-device event store: save events, read a bounded batch of recent ones, count
 * recent and stale events, and delete by entity or by age.
 */
package com.zenvitec.bi.internal.data.source.event

import com.zenvitec.bi.internal.data.model.event.EventEntity

internal interface EventsLocalDataSource {
    suspend fun saveEvents(events: Collection<EventEntity>): Collection<EventEntity>
    suspend fun getEvents(): Collection<EventEntity>
    fun getEventQueryLimit(): Int
    suspend fun getEventsCount(): Int
    suspend fun getStaleEventsCount(): Int
    suspend fun deleteEvents(events: Collection<EventEntity>)
    suspend fun deleteStaleEvents()
}
