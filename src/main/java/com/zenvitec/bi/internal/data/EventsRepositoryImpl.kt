/*
 * Stores each event locally and uploads stored events to the server in batches. saveEvent stores
 * an event and emits a signal, and a collector started in init flushes after 50 signals or ten
 * minutes. A flush deletes stale entries first, then sends stored events page by page. The
 * collector and each save run on one single-thread dispatcher, so the pending list and flush time
 * are touched by one thread only.
 */
package com.zenvitec.bi.internal.data

import com.zenvitec.bi.NetworkBlocker
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.model.mapper.EventDtoMapper
import com.zenvitec.bi.internal.data.model.mapper.EventEntityMapper
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.domain.repository.EventsRepository
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.math.ceil

internal class EventsRepositoryImpl(
    private val appId: String,
    private val localDataSource: EventsLocalDataSource,
    private val remoteDataSource: EventsRemoteDataSource,
    private val entityMapper: EventEntityMapper,
    private val dtoMapper: EventDtoMapper,
    private val networkBlocker: NetworkBlocker,
    ) : EventsRepository {
    /**
     * With no replay or buffer, emit suspends until the collector takes the signal.
     */
    private val eventFlow = MutableSharedFlow<EventType>()
    private val scope = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private var pendingEvents = mutableListOf<EventType>()
    private var lastFlushTime = System.currentTimeMillis()

    init {
        CoroutineScope(scope).launch {
            try {
                // The catch wraps the whole collection, so one exception ends it; later saves
                // still store events but no longer trigger uploads.
                collectEvents()
            } catch (e: Exception) {
                BuzzLog.e(TAG, "subscribeEventProcessor error: $e")
            }
        }
    }

    private suspend fun collectEvents() {
        BuzzLog.d(TAG, "subscribeEventProcessor")
        uploadPendingEvents()
        eventFlow.collect {
            pendingEvents.add(it)
            // The time check only runs when a signal arrives: a single event eleven minutes after
            // the last flush triggers an upload.
            if (pendingEvents.size >= EVENT_COUNT_THRESHOLD ||
                    System.currentTimeMillis() - lastFlushTime >= TIME_THRESHOLD
            ) {
                uploadPendingEvents()
                pendingEvents.clear()
                lastFlushTime = System.currentTimeMillis()
            }
        }
    }

    suspend fun deleteStaleEvent(staleEventsCount: Int) {
        // Ceiling division: 120 stale events with a limit of 50 gives 2 + 1 = 3 delete calls.
        repeat((staleEventsCount / localDataSource.getEventQueryLimit()) +
                (if (staleEventsCount % localDataSource.getEventQueryLimit() == 0) 0 else 1)) {
            localDataSource.deleteStaleEvents()
        }
    }

    private suspend fun uploadPendingEvents() {
        // When blocked nothing is sent, yet collectEvents still clears the pending list and resets
        // the timer.
        if (networkBlocker.isBlocked()) return
        // At first, delete stale events.
        val staleEventsCount = localDataSource.getStaleEventsCount()
        deleteStaleEvent(staleEventsCount)

        // If there are no events in the local data source, skip sending logs to server.
        var eventCount = localDataSource.getEventsCount()
        if (eventCount <= 0) return

        repeat(ceil(eventCount.toDouble() / localDataSource.getEventQueryLimit()).toInt()) {
            val events = localDataSource.getEvents()
            val dtos = mutableListOf<EventDto>()
            events.forEach {
                val dto = dtoMapper.transform(it)
                // Events the mapper turns into null are not sent but are still deleted with their
                // batch.
                if (dto != null) {
                    dtos.add(dto)
                }
            }
            val response = this.remoteDataSource.saveEvents(appId, dtos)
            // An empty response keeps the batch stored for a later flush.
            if (response.isNotEmpty()) {
                localDataSource.deleteEvents(events)
            }
        }
    }

    override fun saveEvent(event: Event) {
        CoroutineScope(scope).launch {
            val eventEntity = entityMapper.transform(event)
            if (eventEntity != null) {
                localDataSource.saveEvents(listOf(eventEntity))
            }
            // Emitted after saving so a triggered upload includes this event, and emitted even
            // when mapping fails.
            eventFlow.emit(EventType.SaveEvent)
        }
    }

    enum class EventType {
        SaveEvent,
    }

    companion object {
        private const val TAG = "EventsRepositoryImpl"

        private const val EVENT_COUNT_THRESHOLD = 50
        private const val TIME_THRESHOLD = 1000 * 60 * 10
    }
}
