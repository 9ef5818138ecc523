/*
 * Reads and records two visit flags: one tied to the start date of a mission pack period, and one
 * permanent.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.local

interface LocalDataSource {
    fun getHasVisitedBenefitHubInThisMissionPackPeriod(startDate:String): Boolean
    fun getHasVisitedMissionPackDuringTheWholeTime(): Boolean
    fun setHasVisitedBenefitHubInThisMissionPackPeriod(startDate: String)
    fun setHasVisitedMissionPackDuringTheWholeTime()
}
