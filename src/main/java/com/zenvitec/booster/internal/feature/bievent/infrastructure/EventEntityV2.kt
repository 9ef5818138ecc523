package com.zenvitec.booster.internal.feature.bievent.infrastructure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored BI event (schema version 2, which added fetched_at); attributes are kept as JSON text. */
@Entity(tableName = "events")
internal data class EventEntityV2(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "attributes") val attributes: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "fetched_at", defaultValue = "0") val fetchedAt: Long = 0,
)
