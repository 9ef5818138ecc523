package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

/** The ad server's mission pack calls, as the repository makes them. */
interface MissionPackRemoteDataSource {
    suspend fun completeMissionPack(missionPackId: Int): MissionPackCompleteDto

    suspend fun completeMissionTask(missionId: Long, missionTaskId: Int): MissionTaskCompleteDto

    suspend fun getMissionPackDetail(missionId: Long): MissionPackDetailDto

    suspend fun getMissionPackHubEntry(unitId: Long): MissionPackFromFeedDto

    suspend fun getMissionPackId(unitId: String): Long
}
