/*
 * Implements the local event store on top of EventsDao. It drops filtered events before inserting
 * and splits rows by a three-day age cut-off, recomputed from the clock on every call. Reads and
 * stale deletes are both capped at MAX_EVENTS_COUNT rows, so callers clear larger backlogs by
 * calling again.
 */
package com.zenvitec.bi.internal.data.source.event.local

import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource

internal class EventsLocalDataSourceImpl(
    private val dao: EventsDao,
    private val eventFilter: EventFilter
) : EventsLocalDataSource {
    override suspend fun saveEvents(events: Collection<EventEntity>): Collection<EventEntity> {
        val eventsToSave = eventFilter.filterOut(events)
        dao.insertEvent(eventsToSave)
        // Returns the collection passed in, not the filtered subset that was inserted.
        return events
    }

    // Events older than three days (259200000 ms) count as stale.
    override suspend fun getEvents(): List<EventEntity> {
        return dao.getEvents(System.currentTimeMillis() - 259200000L, MAX_EVENTS_COUNT)
    }

    override fun getEventQueryLimit(): Int {
        return MAX_EVENTS_COUNT
    }

    override suspend fun getEventsCount(): Int {
        return dao.getEventsCount(System.currentTimeMillis() - 259200000L)
    }

    override suspend fun getStaleEventsCount(): Int {
        return dao.getStaleEventsCount(System.currentTimeMillis() - 259200000L)
    }

    override suspend fun deleteEvents(events: Collection<EventEntity>) {
        // Deletes by primary key only; the entities' other fields are ignored.
        dao.deleteEvents(events.map { it.id })
    }

    override suspend fun deleteStaleEvents() {
        val upperBound = System.currentTimeMillis() - 259200000L
        dao.deleteStaleEvents(upperBound, getEventQueryLimit())
    }

    companion object {
        const val MAX_EVENTS_COUNT = 300
        const val TAG = "EventsLocalDataSource"
    }
}
