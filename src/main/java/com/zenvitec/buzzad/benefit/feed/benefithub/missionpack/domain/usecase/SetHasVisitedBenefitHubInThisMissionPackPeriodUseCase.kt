/*
 * Marks the benefit hub as visited for the mission pack period keyed by startDate;
 * GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase takes the same parameter to query it.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        operator fun invoke(startDate: String) = repository.setHasVisitedBenefitHubInThisMissionPackPeriod(startDate = startDate)
    }
