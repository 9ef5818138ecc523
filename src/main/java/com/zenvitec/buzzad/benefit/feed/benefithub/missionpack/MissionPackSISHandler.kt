/*
 * Opens the mission pack screen for one ad unit. On construction it looks up the feed component
 * registered under "BuzzAdBenefit" and injects the id-lookup use case, so it throws
 * IllegalStateException if nothing is registered there. isAvailable fetches and caches the mission
 * pack id and reports any failure as false. showMissionPack reuses that cached id or fetches it,
 * then starts MissionPackActivity with the numeric unit id and the pack id.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack

import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackIdUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivity
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

class MissionPackSISHandler(
    private val unitId: String,
) {
    @Inject
    internal lateinit var getMissionPackIdUseCase: GetMissionPackIdUseCase

    // 0 means the mission pack id has not been fetched yet
    private var missionPackId: Long = 0

    init {
        val provider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
            ?: throw IllegalStateException(
                "ZenvitecSdk is not initialized while trying to initialize MissionPackSISHandler",
            )
        // Must run before any method call, since reading the lateinit use case before injection
        // throws.
        provider.getFeedComponent(unitId).inject(this)
    }

    suspend fun isAvailable(): Boolean =
        try {
            // A successful lookup is cached for showMissionPack, and any exception returns false
            // while keeping the old id.
            missionPackId = getMissionPackIdUseCase(unitId)
            true
        } catch (e: Exception) {
            false
        }

    @Throws(IllegalStateException::class)
    suspend fun showMissionPack(context: Context) {
        // Only 0 triggers a fetch, so a fetched id of 0 is requested again on every call.
        if (missionPackId == 0L) {
            try {
                missionPackId = getMissionPackIdUseCase(unitId)
            } catch (e: Exception) {
                throw IllegalStateException("MissionPackId is not available")
            }
        }
        // For example, "12345" becomes 12345L, while "abc" throws and is rethrown as
        // IllegalStateException after the id fetch has already run.
        val actualUnitId =
            try {
                unitId.toLong()
            } catch (e: Exception) {
                throw IllegalStateException("unitId is not available")
            }

        Intent(context, MissionPackActivity::class.java).apply {
            putExtra("extra_mission_pack_unit_id", actualUnitId)
            putExtra("extra_mission_hub_unit_id", actualUnitId)
            putExtra("extra_mission_id", missionPackId)
        }.also {
            context.startActivity(it)
        }
    }
}
