/*
 * Opens the BI event database through Room at schema version 2, with a single events table, and
 * hands out one EventDao_Impl bound to it. Room calls createOpenHelper, whose delegate creates or
 * drops the table and starts the invalidation tracker each time the database opens. The tracker
 * from createInvalidationTracker watches only events, and clearAllTables empties rows through the
 * same open helper.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDao

/**
 * The implementation Room looks up for BIEventDatabase (what its annotation processor writes): the
 * events table at version 2.
 */
internal class BIEventDatabase_Impl : BIEventDatabase() {
    /**
     * Built on the first eventDao call, then reused for as long as this database instance lives.
     */
    private val dao: EventDao by lazy { EventDao_Impl(this) }

    override fun eventDao(): EventDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // fetched_at defaults to 0, so a row inserted without it reads back as 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `attributes` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `fetched_at` INTEGER NOT NULL DEFAULT 0)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `events`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Starts the tracker on this connection so writes to events reach Room's observers
                // of that table.
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "booster-bi-events-2", "booster-bi-events-2")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "events")

    override fun clearAllTables() {
        // Deletes rows only; the table and its AUTOINCREMENT counter stay, so later ids keep
        // counting up.
        openHelper.writableDatabase.execSQL("DELETE FROM `events`")
    }
}
