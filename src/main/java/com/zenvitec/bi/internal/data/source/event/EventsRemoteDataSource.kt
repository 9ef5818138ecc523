/*
 * Contract for posting a batch of events for one app id to a server.
 */
package com.zenvitec.bi.internal.data.source.event

import com.zenvitec.bi.internal.data.model.event.EventDto

interface EventsRemoteDataSource {
    suspend fun saveEvents(appId: String, events: Collection<EventDto>): Collection<EventDto>
}
