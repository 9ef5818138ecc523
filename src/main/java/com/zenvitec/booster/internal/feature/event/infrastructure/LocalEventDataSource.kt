/*
 * Stores Events as EventEntityV2 rows, with the attributes map written as JSON text by Gson, and
 * reads or deletes those rows. The database is not touched until the returned Completable or
 * Single is subscribed.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.google.gson.Gson
import com.zenvitec.booster.internal.feature.bievent.infrastructure.EventEntityV2
import com.zenvitec.booster.internal.feature.event.domain.Event
import io.reactivex.Completable
import io.reactivex.Single

/** Keeps events in a database until they are sent; each call runs on whichever thread subscribes. */
internal class LocalEventDataSource(private val database: EventDatabase) {
    private val gson = Gson()

    fun insertEvents(events: List<Event>): Completable = Completable.fromAction {
        database.eventDao().insertEvents(
            events.map {
                EventEntityV2(
                    type = it.type,
                    name = it.name,
                    attributes = gson.toJson(it.attributes),
                    createdAt = it.createdAt,
                )
            },
        )
    }

    fun fetchEvents(): Single<List<EventEntityV2>> = Single.fromCallable { database.eventDao().fetchEvents() }

    /**
     * Only the ids of the given rows are deleted, so rows stored after those were fetched stay for
     * a later upload.
     */
    fun deleteEvents(events: List<EventEntityV2>): Completable = Completable.fromAction {
        // An empty list returns without calling the DAO, so no query with an empty IN list is run.
        if (events.isNotEmpty()) {
            database.eventDao().deleteEvents(events.map { it.id })
        }
    }
}
