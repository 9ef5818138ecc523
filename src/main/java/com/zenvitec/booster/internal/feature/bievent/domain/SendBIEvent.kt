package com.zenvitec.booster.internal.feature.bievent.domain

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import javax.inject.Inject

/**
 * Use case for sending BI events through the @BIEvent event repository.
 */
internal class SendBIEvent @Inject constructor(
    @BIEvent private val eventRepository: EventRepository,
) {
    /**
     * Returns nothing. Failures are dropped inside the repository, so callers get no error.
     */
    operator fun invoke(event: Event) {
        eventRepository.sendEvent(event)
    }
}
