/*
 * Retrofit declarations of the ad server's mission pack paths, all suspending. The three reads
 * name the pack by its id or by a unit id, with the device and app ids as query parameters. The
 * two completions name the pack, or the pack and one of its tasks, in the path and send a
 * caller-built JSON body.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The ad server's mission pack paths. Completions carry the device id in their JSON body. */
internal interface MissionPackApi {
    @GET("mission_packs/{mission_id}")
    suspend fun fetchMissionPack(
        @Path("mission_id") missionId: Long,
        @Query("device_id") deviceId: Long,
        @Query("app_id") appId: Long,
    ): MissionPackDetailDto

    @GET("mission_packs/feed")
    suspend fun fetchMissionPackFromFeed(
        @Query("device_id") deviceId: Long,
        @Query("app_id") appId: Long,
        @Query("unit_id") unitId: Long,
    ): MissionPackFromFeedDto

    /**
     * Takes the same query and returns the same type as the feed path; only the server path
     * differs.
     */
    @GET("mission_packs/sis")
    suspend fun fetchMissionPackForSIS(
        @Query("device_id") deviceId: Long,
        @Query("app_id") appId: Long,
        @Query("unit_id") unitId: Long,
    ): MissionPackFromFeedDto

    @POST("mission_packs/{mission_id}/complete")
    suspend fun completeMissionPack(
        @Path("mission_id") missionPackId: Int,
        @Body jsonObject: JsonObject,
    ): MissionPackCompleteDto

    /**
     * The pack id is a Long here but an Int in completeMissionPack, so callers pass the pack id in
     * two types.
     */
    @POST("mission_packs/{mission_id}/tasks/{mission_task_id}/complete")
    suspend fun completeMissionTask(
        @Path("mission_id") missionPackId: Long,
        @Path("mission_task_id") missionTaskId: Int,
        @Body jsonObject: JsonObject,
    ): MissionTaskCompleteDto
}
