/*
 * Declares what the mission pack use cases delegate to: suspending calls that fetch a hub entry,
 * detail or id, or complete a task or pack, and non-suspending getter and setter pairs for two
 * visit flags, one with no key and one keyed by a period start date.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackDetail
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackHubEntry
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionTaskCompleteDetail

internal interface MissionPackRepository {
    suspend fun getMissionPackHubEntry(unitId: Long): MissionPackHubEntry

    suspend fun getMissionPackDetail(missionId: Long): MissionPackDetail

    suspend fun completeMissionTask(missionId: Long, missionTaskId: Int): MissionTaskCompleteDetail

    suspend fun completeMissionPack(missionPackId: Int): String

    /**
     * Takes the unit id as a String, while getMissionPackHubEntry takes it as a Long.
     */
    suspend fun getMissionPackId(unitId: String): Long

    fun setHasVisitedMissionPackDuringTheWholeTime()

    fun getHasVisitedMissionPackDuringTheWholeTime(): Boolean

    fun setHasVisitedBenefitHubInThisMissionPackPeriod(startDate: String)

    fun getHasVisitedBenefitHubInThisMissionPackPeriod(startDate: String): Boolean
}
