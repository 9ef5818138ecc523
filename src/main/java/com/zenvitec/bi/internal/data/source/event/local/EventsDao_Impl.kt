/*
 * Runs the event queries directly on the database's writable SQLite handle, each inside
 * withContext(Dispatchers.IO). Inserts run in one transaction. Reads page through rows by a
 * created_at lower bound and a row limit. Counts and deletes split events at a created_at bound,
 * with newer-or-equal on one side and older on the other.
 */
package com.zenvitec.bi.internal.data.source.event.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zenvitec.bi.internal.data.model.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The EventsDao that Room's processor would write for BIDatabase, over its open helper.
 */
internal class EventsDao_Impl(private val database: BIDatabase) : EventsDao {
    private val db get() = database.openHelper.writableDatabase

    override suspend fun insertEvent(eventData: Collection<EventEntity>) = withContext(Dispatchers.IO) {
        // The whole batch is one transaction. If an insert throws, endTransaction runs without the
        // success mark and none of the batch is kept.
        db.beginTransaction()
        try {
            eventData.forEach {
                // id is not set, so SQLite assigns it by AUTOINCREMENT. A null unitId is stored as
                // NULL.
                db.insert("events", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                    put("type", it.type)
                    put("name", it.name)
                    put("attributes", it.attributes)
                    put("unit_id", it.unitId)
                    put("created_at", it.createdAt)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun getEvents(from: Long, limit: Int): List<EventEntity> = withContext(Dispatchers.IO) {
        // The query has no ORDER BY, so rows come in SQLite's own order. Calling it with from 1000
        // and limit 50 gives at most 50 rows created at 1000 or later.
        db.query(SimpleSQLiteQuery("SELECT * FROM events where created_at >= ? limit ?", arrayOf(from, limit))).use { c ->
            val events = mutableListOf<EventEntity>()
            while (c.moveToNext()) {
                val unitIndex = c.getColumnIndexOrThrow("unit_id")
                events.add(EventEntity(
                    id = c.getInt(c.getColumnIndexOrThrow("id")),
                    type = c.getString(c.getColumnIndexOrThrow("type")),
                    name = c.getString(c.getColumnIndexOrThrow("name")),
                    attributes = c.getString(c.getColumnIndexOrThrow("attributes")),
                    unitId = if (c.isNull(unitIndex)) null else c.getLong(unitIndex),
                    createdAt = c.getLong(c.getColumnIndexOrThrow("created_at")),
                ))
            }
            events
        }
    }

    override suspend fun getEventsCount(from: Long): Int = count("Select count(*) FROM events where created_at >= ?", from)

    /**
     * This uses < where getEventsCount uses >=, so with bound 1000 an event at 999 counts as stale
     * and one at 1000 does not.
     */
    override suspend fun getStaleEventsCount(upperBound: Long): Int = count("Select count(*) FROM events where created_at < ?", upperBound)

    override suspend fun deleteEvents(ids: List<Int>) = withContext(Dispatchers.IO) {
        // An empty list returns without touching the database. Otherwise one ? is written per id,
        // so [3,7,9] gives in (?,?,?).
        if (ids.isEmpty()) return@withContext
        val marks = ids.joinToString(",") { "?" }
        db.execSQL("DELETE FROM events where id in ($marks)", ids.toTypedArray())
    }

    override suspend fun deleteStaleEvents(upperBound: Long, limit: Int) = withContext(Dispatchers.IO) {
        // The subquery picks at most limit stale ids, so each call deletes up to limit rows and
        // repeated calls trim old events in batches.
        db.execSQL(
            "DELETE FROM events where id in (select id from events where created_at < ? limit ?)",
            arrayOf<Any>(upperBound, limit)
        )
    }

    private suspend fun count(sql: String, arg: Long): Int = withContext(Dispatchers.IO) {
        // Returns the first column of the first row, or 0 when the query returns no row.
        db.query(SimpleSQLiteQuery(sql, arrayOf(arg))).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
    }
}
