/*
 * Writes the finished flag of an ad's persistent status, the same flag
 * ApplyPersistentVideoStatusUseCase reads back onto a controller.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.PersistentVideoStatus
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository
import javax.inject.Inject

internal class UpdatePersistentVideoStatusUseCase @Inject constructor(
    private val persistentVideoStatusRepository: PersistentVideoStatusRepository
) {
    fun updateVideoPlayEnded(videoAdKey: String, finished: Boolean) {
        // Read-modify-write: the loaded object is changed in place and saved under the same key,
        // so its other fields are written back as loaded.
        persistentVideoStatusRepository.load(videoAdKey).apply {
            isFinished = finished
            persistentVideoStatusRepository.save(videoAdKey, this)
        }
    }
}
