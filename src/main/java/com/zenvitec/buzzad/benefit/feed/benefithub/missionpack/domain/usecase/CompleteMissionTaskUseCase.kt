/*
 * Completes one task of a mission by passing both ids straight to the repository.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionTaskCompleteDetail
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class CompleteMissionTaskUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        // Returns the repository's MissionTaskCompleteDetail as is, with no mapping or error
        // handling, so failures propagate to the caller.
        suspend operator fun invoke(
            missionId: Long,
            missionTaskId: Int,
        ): MissionTaskCompleteDetail = repository.completeMissionTask(missionId = missionId, missionTaskId = missionTaskId)
    }
