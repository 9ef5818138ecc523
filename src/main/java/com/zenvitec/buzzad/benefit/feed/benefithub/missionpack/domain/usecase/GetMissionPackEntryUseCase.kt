/*
 * Loads the mission pack hub entry for a Long unit id from the repository and returns it
 * unchanged.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackHubEntry
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class GetMissionPackEntryUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        // GetMissionPackEnabledUseCase calls this same repository method but catches errors; here
        // a failed load reaches the caller.
        suspend operator fun invoke(unitId: Long): MissionPackHubEntry =
            repository.getMissionPackHubEntry(
                unitId = unitId,
            )
    }
