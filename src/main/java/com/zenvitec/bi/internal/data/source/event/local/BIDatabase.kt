/*
 * Defines the Room database that holds the events table and builds named instances of it.
 * createInstance picks a file name for each instance and registers the two schema migrations. When
 * Room finds no migration path, it wipes the database instead of failing.
 */
package com.zenvitec.bi.internal.data.source.event.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitec.bi.internal.data.model.event.EventEntity
import java.util.Locale

@Database(entities = [EventEntity::class], version = 3)
internal abstract class BIDatabase : RoomDatabase() {
    abstract fun eventDao(): EventsDao

    companion object {
        /**
         * Adds the nullable unit_id column, so existing rows get NULL.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val SQL_ADD_COLUMN = "ALTER TABLE events ADD COLUMN unit_id INTEGER"
                database.execSQL(SQL_ADD_COLUMN)
            }
        }
        /**
         * Indexes created_at, which the age-based queries in EventsDao filter on.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val SQL_CREATE_INDEX = "CREATE INDEX IF NOT EXISTS index_events_created_at ON events(created_at)"
                database.execSQL(SQL_CREATE_INDEX)
            }
        }

        @JvmStatic
        fun createInstance(
            context: Context,
            instanceName: String
        ): BIDatabase {
            // A non-empty name becomes a lowercase suffix, so "Main" gives bi-database_main, while
            // an empty name gives bi-database.
            val databaseName = if (instanceName.isNotEmpty()) {
                "_${instanceName.lowercase(Locale.getDefault())}"
            } else {
                ""
            }
            return Room.databaseBuilder(
                context,
                BIDatabase::class.java,
                "bi-database${databaseName}"
            ).addMigrations(MIGRATION_1_2,
                MIGRATION_2_3
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
