/*
 * Reads, without suspending, the repository's unkeyed mission pack visit flag;
 * SetHasVisitedMissionPackUseCase calls the matching setter.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class GetHasVisitedMissionPackUseCase
    @Inject
    constructor(
        private val retention: MissionPackRepository,
    ) {
        operator fun invoke() = retention.getHasVisitedMissionPackDuringTheWholeTime()
    }
