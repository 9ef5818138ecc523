/*
 * Lets callers save an event by invoking the use case like a function; the event is passed
 * straight to the repository's saveEvent.
 */
package com.zenvitec.bi.internal.domain.usecase

import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.domain.repository.EventsRepository

internal class SaveEventUseCase(private val eventsRepository: EventsRepository) {
    operator fun invoke(event: Event) {
        eventsRepository.saveEvent(event)
    }
}
