/*
 * load returns a non-null status for any key, and save stores one under its key for later loads.
 */
package com.zenvitec.lib.covi.internal.domain.repository

import com.zenvitec.lib.covi.internal.domain.model.PersistentVideoStatus

/**
 * Video statuses by video ad key.
 */
interface PersistentVideoStatusRepository {
    fun load(videoAdKey: String): PersistentVideoStatus

    fun save(videoAdKey: String, videoStatus: PersistentVideoStatus)
}
