/*
 * Declares the one operation that stores a tracked event.
 */
package com.zenvitec.bi.internal.domain.repository

import com.zenvitec.bi.internal.data.model.event.Event

internal interface EventsRepository {
    fun saveEvent(event: Event)
}
