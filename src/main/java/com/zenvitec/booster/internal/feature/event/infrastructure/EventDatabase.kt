package com.zenvitec.booster.internal.feature.event.infrastructure

/** A database that keeps events until they are sent. */
internal interface EventDatabase {
    fun eventDao(): EventDao
}
