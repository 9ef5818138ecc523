/*
 * Room access to the events table: insert a batch, read every row, delete rows by id. Each call
 * runs synchronously on the calling thread.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvitec.booster.internal.feature.bievent.infrastructure.EventEntityV2

@Dao
internal interface EventDao {
    @Insert
    fun insertEvents(events: List<EventEntityV2>)

    @Query("SELECT * FROM events")
    fun fetchEvents(): List<EventEntityV2>

    @Query("DELETE FROM events WHERE id IN (:ids)")
    fun deleteEvents(ids: List<Long>)
}
