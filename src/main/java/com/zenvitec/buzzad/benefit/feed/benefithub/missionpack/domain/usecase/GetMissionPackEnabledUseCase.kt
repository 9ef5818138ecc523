/*
 * Decides whether mission packs are available for a unit by trying to load its hub entry.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository

import javax.inject.Inject

internal class GetMissionPackEnabledUseCase
    @Inject
    constructor(
        private val repository: MissionPackRepository,
    ) {
        // The loaded entry is discarded: a normal return gives true, and any Exception thrown by
        // the repository gives false.
        suspend operator fun invoke(unitId: Long): Boolean =
            try {
                repository.getMissionPackHubEntry(unitId = unitId)
                true
            } catch (e: Exception) {
                false
            }
    }
