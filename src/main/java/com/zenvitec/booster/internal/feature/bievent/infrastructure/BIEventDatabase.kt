/*
 * Room database of EventEntityV2 rows at schema version 2, handed out by getDatabase as one lazily
 * built instance per process. Implementing EventDatabase lets the shared event data sources run on
 * it. An upgrade from version 1 keeps its data through the column migration, while any version
 * change with no migration path recreates the tables empty.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabase

@Database(
    entities = [EventEntityV2::class],
    version = 2,
)
internal abstract class BIEventDatabase : RoomDatabase(), EventDatabase {

    companion object {
        /**
         * It is volatile so a thread that skips the lock after the first null check sees a fully
         * built instance.
         */
        @Volatile
        var instance: BIEventDatabase? = null

        fun getDatabase(context: Context): BIEventDatabase? {
            if (instance == null) {
                val migrationVersionFrom1To2 = object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // DEFAULT 0 lets existing rows satisfy the NOT NULL constraint.
                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                    }
                }

                synchronized(BIEventDatabase::class) {
                    // It is checked again under the lock so two threads that both saw null build
                    // only one database.
                    if (instance == null) {
                        instance = Room
                            .databaseBuilder(
                                context,
                                BIEventDatabase::class.java,
                                "booster-bi-event-database",
                            )
                            .fallbackToDestructiveMigration()
                            .addMigrations(migrationVersionFrom1To2)
                            .build()
                    }
                }
            }
            return instance
        }
    }
}
