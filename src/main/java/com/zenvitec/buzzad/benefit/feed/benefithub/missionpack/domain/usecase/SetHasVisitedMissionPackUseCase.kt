/*
 * Records, without suspending and with no arguments, that the mission pack was visited;
 * GetHasVisitedMissionPackUseCase reads the matching getter.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class SetHasVisitedMissionPackUseCase
    @Inject
    constructor(
        private val retention: MissionPackRepository,
    ) {
        operator fun invoke() = retention.setHasVisitedMissionPackDuringTheWholeTime()
    }
