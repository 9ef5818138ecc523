/*
 * Stores both visit flags in the injected SharedPreferences under two fixed keys. Setters write
 * with apply, which is asynchronous, and getters read the stored values back.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.local

import android.content.SharedPreferences
import javax.inject.Inject

internal class LocalDataSourceImpl @Inject constructor(private val sharedPreferences: SharedPreferences) :
    LocalDataSource {

    override fun getHasVisitedBenefitHubInThisMissionPackPeriod(startDate:String): Boolean {
        // Only the latest start date is stored, so recording a new period makes any earlier date
        // read as unvisited. If nothing has been stored, null never equals the non-null startDate.
        return sharedPreferences.getString(KEY_START_DATE, null) == startDate
    }

    override fun getHasVisitedMissionPackDuringTheWholeTime(): Boolean {
        return sharedPreferences.getBoolean(KEY_HAS_VISITED_MISSION_PACK, false)
    }

    override fun setHasVisitedBenefitHubInThisMissionPackPeriod(startDate:String) {
        sharedPreferences.edit().putString(KEY_START_DATE, startDate).apply()
    }

    override fun setHasVisitedMissionPackDuringTheWholeTime() {
        // This only ever writes true, and no method here clears it.
        sharedPreferences.edit().putBoolean(KEY_HAS_VISITED_MISSION_PACK, true).apply()
    }

    companion object {
        private const val KEY_START_DATE = "KEY_START_DATE"
        private const val KEY_HAS_VISITED_MISSION_PACK = "KEY_HAS_VISITED_MISSION_PACK"
    }
}
