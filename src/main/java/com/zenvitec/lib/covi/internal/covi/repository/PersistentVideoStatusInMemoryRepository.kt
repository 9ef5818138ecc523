/*
 * Holds each video ad's persistent status in one process-wide map keyed by video ad key, so every
 * later load sees a save until the process ends.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import com.zenvitec.lib.covi.internal.domain.model.PersistentVideoStatus
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository

internal object PersistentVideoStatusInMemoryRepository : PersistentVideoStatusRepository {

    private val database = HashMap<String, PersistentVideoStatus>()

    override fun load(videoAdKey: String): PersistentVideoStatus {
        // A key that was never saved gets a new default status, and that default is not stored
        // unless save is called.
        return database[videoAdKey] ?: PersistentVideoStatus()
    }

    override fun save(videoAdKey: String, videoStatus: PersistentVideoStatus) {
        database[videoAdKey] = videoStatus
    }

}
