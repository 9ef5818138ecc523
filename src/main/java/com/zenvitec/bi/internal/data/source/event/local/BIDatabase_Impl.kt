/*
 * Supplies BIDatabase's open helper, DAO, invalidation tracker and table clearing for the single
 * events table. createOpenHelper wraps a RoomOpenHelper delegate at schema version 3 inside the
 * factory's helper, under the configured name. The delegate creates the table and its created_at
 * index. eventDao hands out one lazily created EventsDao_Impl.
 */
package com.zenvitec.bi.internal.data.source.event.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The implementation Room looks up for BIDatabase (what its annotation processor writes): the
 * events table at version 3, with the created_at index.
 */
internal class BIDatabase_Impl : BIDatabase() {
    private val dao: EventsDao by lazy { EventsDao_Impl(this) }

    override fun eventDao(): EventsDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two "bi-events-3" strings are the identity and legacy hashes that Room compares with
        // the ones stored in an existing database file.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unit_id` INTEGER, `created_at` INTEGER NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_events_created_at` ON `events` (`created_at`)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `events`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Starts the invalidation tracker on every open so it can observe the events
                // table.
                internalInitInvalidationTracker(db)
            }

            // Validation always reports success, so an existing events table is used without being
            // compared column by column.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "bi-events-3", "bi-events-3")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "events")

    override fun clearAllTables() {
        // Removes every row but keeps the table and its index.
        openHelper.writableDatabase.execSQL("DELETE FROM `events`")
    }
}
