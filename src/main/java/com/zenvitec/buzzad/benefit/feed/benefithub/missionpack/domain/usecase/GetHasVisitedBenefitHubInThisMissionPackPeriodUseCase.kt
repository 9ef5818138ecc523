/*
 * Reports whether the benefit hub was marked visited in the mission pack period identified by
 * startDate, reading the flag from the repository without suspending.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        operator fun invoke(startDate: String) = repository.getHasVisitedBenefitHubInThisMissionPackPeriod(startDate = startDate)
    }
