/*
 * Fetches the detail of one mission by its Long id, suspending until the repository answers.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackDetail
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class GetMissionPackDetailUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        // Nothing is cached or mapped here: each call goes to the repository, and its failures
        // reach the caller.
        suspend operator fun invoke(missionId: Long): MissionPackDetail =
            repository.getMissionPackDetail(missionId = missionId)
    }
