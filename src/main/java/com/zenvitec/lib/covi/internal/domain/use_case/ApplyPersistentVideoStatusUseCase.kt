/*
 * Restores a stored playback state onto a controller by reading the persistent status for an ad
 * key and marking play ended when finished.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository
import javax.inject.Inject

internal class ApplyPersistentVideoStatusUseCase @Inject constructor(
    private val persistentVideoStatusRepository: PersistentVideoStatusRepository
) {
    fun execute(videoAdKey: String, videoController: VideoController) {
        val videoStatus = persistentVideoStatusRepository.load(videoAdKey)
        // An unfinished status leaves the controller untouched, because nothing is reset here.
        if (videoStatus.isFinished) {
            videoController.setPlayEnded()
        }
    }
}
