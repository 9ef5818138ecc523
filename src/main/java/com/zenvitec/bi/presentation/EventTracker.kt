package com.zenvitec.bi.presentation

import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.domain.usecase.SaveEventUseCase

/**
 * Takes the events of one BI instance; they are stored and sent in batches.
 */
class EventTracker internal constructor(private val saveEventUseCase: SaveEventUseCase) {
    fun track(event: Event) {
        saveEventUseCase(event)
    }
}
