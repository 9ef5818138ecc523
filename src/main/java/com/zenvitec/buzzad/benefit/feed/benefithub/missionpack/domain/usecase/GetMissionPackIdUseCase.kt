/*
 * Resolves a unit id, given as a String, to a Long mission pack id through the repository, passing
 * any failure on to the caller.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class GetMissionPackIdUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        suspend operator fun invoke(unitId: String): Long = repository.getMissionPackId(unitId = unitId)
    }
