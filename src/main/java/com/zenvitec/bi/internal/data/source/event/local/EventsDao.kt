/*
 * Declares the Room queries over the events table; the caller supplies created_at cut-offs in
 * milliseconds, which the queries compare against.
 */
package com.zenvitec.bi.internal.data.source.event.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvitec.bi.internal.data.model.event.EventEntity

@Dao
internal interface EventsDao {
    @Insert
    suspend fun insertEvent(eventData: Collection<EventEntity>)

    /**
     * There is no ORDER BY, so SQLite decides which rows fill the limit.
     */
    @Query("SELECT * FROM events where created_at >= :from limit :limit")
    suspend fun getEvents(from: Long, limit: Int): List<EventEntity>

    @Query("Select count(*) FROM events where created_at >= :from")
    suspend fun getEventsCount(from: Long): Int

    @Query("Select count(*) FROM events where created_at < :upperBound")
    suspend fun getStaleEventsCount(upperBound: Long): Int

    @Query("DELETE FROM events where id in (:ids)")
    suspend fun deleteEvents(ids: List<Int>)

    /**
     * The subquery caps each call at limit stale rows, so a large backlog takes repeated calls.
     */
    @Query("DELETE FROM events where id in (select id from events where created_at < :upperBound limit :limit)")
    suspend fun deleteStaleEvents(upperBound: Long, limit: Int)
}
