/*
 * Fetches and completes mission packs through MissionPackApi, attaching the device id, and for
 * reads the app id, taken from the BuzzAdBenefitBase singleton. The device id is read once and
 * then reused from a field. The hub entry lookup keeps one in-memory response behind a time check.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.google.gson.JsonObject
import javax.inject.Inject

internal class MissionPackRemoteDataSourceImpl
    @Inject
    constructor(
        private val missionPackApi: MissionPackApi,
    ) : MissionPackRemoteDataSource {
        // Single cached hub entry shared by every unitId; each network fetch replaces it.
        private var hubEntryCache: MissionPackFromFeedDto? = null
        private var hubEntryCachedAt: Long = 0L

        // Zero means not yet loaded; getDeviceId fills it on first use.
        var deviceIdCache: Long = 0

        private fun getAppIdAsLong(): Long = BuzzAdBenefitBase.getInstance().core.appId.toLong()

        // Reads userDeviceId only while the cache is 0, so a profile value of 0 is read again on
        // every call.
        private fun getDeviceId(): Long {
            if (deviceIdCache == 0L) {
                deviceIdCache = BuzzAdBenefitBase.getInstance().core.userProfile.userDeviceId
            }
            return deviceIdCache
        }

        override suspend fun completeMissionPack(missionPackId: Int): MissionPackCompleteDto {
            val deviceId: Long = getDeviceId()

            // The request body is a JSON object whose single field is device_id.
            val jsonObject =
                JsonObject().apply {
                    addProperty("device_id", deviceId)
                }

            return missionPackApi.completeMissionPack(missionPackId, jsonObject)
        }

        override suspend fun completeMissionTask(
            missionId: Long,
            missionTaskId: Int,
        ): MissionTaskCompleteDto {
            val deviceId: Long = getDeviceId()

            return missionPackApi.completeMissionTask(
                missionPackId = missionId,
                missionTaskId = missionTaskId,
                jsonObject =
                    JsonObject().apply {
                        addProperty("device_id", deviceId)
                    },
            )
        }

        override suspend fun getMissionPackDetail(missionId: Long): MissionPackDetailDto {
            val deviceId: Long = getDeviceId()

            return missionPackApi.fetchMissionPack(missionId, deviceId, getAppIdAsLong())
        }

        override suspend fun getMissionPackHubEntry(unitId: Long): MissionPackFromFeedDto {
            val deviceId: Long = getDeviceId()
            val appId = getAppIdAsLong()

            val cached = hubEntryCache
            // Returns the cached response only if one exists and no more than CACHE_TTL_MS have
            // passed since hubEntryCachedAt; the unitId of the cached entry is not compared.
            if (cached != null && System.currentTimeMillis() - hubEntryCachedAt <= CACHE_TTL_MS) {
                return cached
            }

            return missionPackApi
                .fetchMissionPackFromFeed(deviceId, appId, unitId)
                .also {
                    hubEntryCache = it
                }
        }

        override suspend fun getMissionPackId(unitId: String): Long {
            val deviceId = getDeviceId()
            val appId = getAppIdAsLong()

            // unitId.toLong() throws NumberFormatException for a non-numeric string, and only
            // missionId is kept from the response.
            return missionPackApi.fetchMissionPackForSIS(deviceId, appId, unitId.toLong()).missionId
        }

        companion object {
            /**
             * 5 * 60 * 1000 = 300000 ms, which is five minutes.
             */
            private const val CACHE_TTL_MS = 5 * 60 * 1_000L
        }
    }
