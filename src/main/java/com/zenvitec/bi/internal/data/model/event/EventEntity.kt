package com.zenvitec.bi.internal.data.model.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored event; attributes are kept as JSON text.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "attributes") val attributes: String,
    @ColumnInfo(name = "unit_id") val unitId: Long?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
)
