/*
 * Implements the mission pack repository by sending server calls to the remote data source and
 * visit flags to the local one. Most remote responses are converted to domain models with toModel.
 * The two completion calls turn an HTTP 409 into AlreadyParticipatedError and rethrow every other
 * exception unchanged. The detail, hub entry and id lookups pass exceptions through untouched. The
 * visit flags are plain synchronous reads and writes.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.local.LocalDataSource
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackRemoteDataSource
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.AlreadyParticipatedError
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackDetail
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackHubEntry
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionTaskCompleteDetail
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.repository.MissionPackRepository
import javax.inject.Inject
import retrofit2.HttpException

class MissionPackRepositoryImpl @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val missionPackRemoteDataSource: MissionPackRemoteDataSource,
) : MissionPackRepository {
    /**
     * Only the response's message string is returned. A 409 Conflict becomes
     * AlreadyParticipatedError so callers can tell it apart, while other codes such as 500 still
     * arrive as HttpException.
     */
    override suspend fun completeMissionPack(missionPackId: Int): String =
        try {
            missionPackRemoteDataSource.completeMissionPack(missionPackId).message
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 409) {
                throw AlreadyParticipatedError()
            } else {
                throw e
            }
        }

    /**
     * Uses the same 409 mapping as completeMissionPack. The mission id here is a Long, while the
     * pack id there is an Int.
     */
    override suspend fun completeMissionTask(
        missionId: Long,
        missionTaskId: Int,
    ): MissionTaskCompleteDetail =
        try {
            missionPackRemoteDataSource.completeMissionTask(missionId, missionTaskId).toModel()
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 409) {
                throw AlreadyParticipatedError()
            } else {
                throw e
            }
        }

    /**
     * Reads with the same startDate string that the matching setter takes, and goes only to
     * localDataSource with no network call.
     */
    override fun getHasVisitedBenefitHubInThisMissionPackPeriod(startDate: String): Boolean = localDataSource.getHasVisitedBenefitHubInThisMissionPackPeriod(startDate)

    override fun getHasVisitedMissionPackDuringTheWholeTime(): Boolean = localDataSource.getHasVisitedMissionPackDuringTheWholeTime()

    /**
     * Has no 409 mapping, so any remote failure reaches the caller exactly as thrown.
     */
    override suspend fun getMissionPackDetail(missionId: Long): MissionPackDetail =
        missionPackRemoteDataSource.getMissionPackDetail(missionId).toModel()

    override suspend fun getMissionPackHubEntry(unitId: Long): MissionPackHubEntry =
        missionPackRemoteDataSource.getMissionPackHubEntry(unitId).toModel()

    /**
     * Returns the remote value as is, with no toModel conversion and no error mapping.
     */
    override suspend fun getMissionPackId(unitId: String) = missionPackRemoteDataSource.getMissionPackId(unitId)

    override fun setHasVisitedBenefitHubInThisMissionPackPeriod(startDate: String) {
        localDataSource.setHasVisitedBenefitHubInThisMissionPackPeriod(startDate)
    }

    /**
     * Takes no argument, so unlike the benefit hub flag this one is not tied to a period start
     * date.
     */
    override fun setHasVisitedMissionPackDuringTheWholeTime() {
        localDataSource.setHasVisitedMissionPackDuringTheWholeTime()
    }
}
