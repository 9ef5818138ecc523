/*
 * Reads, writes and deletes rows of the events table directly through the database's writable
 * SupportSQLiteDatabase, mapping each row to EventEntityV2 by column name. A batch of inserts goes
 * in one transaction, a fetch returns every stored row, and a delete removes rows by their
 * generated id.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDao

/**
 * The EventDao that Room's processor would write for BIEventDatabase, over its open helper.
 */
internal class EventDao_Impl(private val database: BIEventDatabase) : EventDao {
    /**
     * Looked up again on every access, so each call uses the open helper's current writable
     * database.
     */
    private val db get() = database.openHelper.writableDatabase

    override fun insertEvents(events: List<EventEntityV2>) {
        db.beginTransaction()
        try {
            events.forEach {
                // id is left out so SQLite assigns it; an insert that throws skips
                // setTransactionSuccessful, and endTransaction then rolls the whole batch back.
                db.insert("events", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                    put("type", it.type)
                    put("name", it.name)
                    put("attributes", it.attributes)
                    put("created_at", it.createdAt)
                    put("fetched_at", it.fetchedAt)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Has no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    override fun fetchEvents(): List<EventEntityV2> =
        db.query("SELECT * FROM events").use { c ->
            val events = mutableListOf<EventEntityV2>()
            while (c.moveToNext()) {
                events.add(EventEntityV2(
                    id = c.getLong(c.getColumnIndexOrThrow("id")),
                    type = c.getString(c.getColumnIndexOrThrow("type")),
                    name = c.getString(c.getColumnIndexOrThrow("name")),
                    attributes = c.getString(c.getColumnIndexOrThrow("attributes")),
                    createdAt = c.getLong(c.getColumnIndexOrThrow("created_at")),
                    fetchedAt = c.getLong(c.getColumnIndexOrThrow("fetched_at")),
                ))
            }
            events
        }

    override fun deleteEvents(ids: List<Long>) {
        // Needed because an empty list would give IN (), which is not valid SQL.
        if (ids.isEmpty()) return
        // One placeholder per id: three ids give "?,?,?", bound in order to the list's values.
        val marks = ids.joinToString(",") { "?" }
        db.execSQL("DELETE FROM events WHERE id IN ($marks)", ids.toTypedArray())
    }
}
