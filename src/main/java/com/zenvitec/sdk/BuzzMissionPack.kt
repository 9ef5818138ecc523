package com.zenvitec.sdk

import android.content.Context
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.MissionPackSISHandler

object BuzzMissionPack {

    private val missionPackHandlers = mutableMapOf<String, MissionPackSISHandler>()

    /**
     * 미션팩 노출 가능 여부를 불린으로 반환
     * @param unitId UnitId
     * @return [Boolean] 미션팩 노출 가능 여부
     */
    suspend fun isAvailable(unitId: String): Boolean {
        return missionPackHandlers.getOrPut(unitId) { MissionPackSISHandler(unitId) }
                .isAvailable()
    }

    /**
     * 주어진 unitId와 context를 사용하여 MissionPack UI를 보여줌
     * @param unitId UnitId
     * @param context [Context]
     */
    @Throws(IllegalStateException::class)
    suspend fun showMissionPack(unitId: String, context: Context) {
        if (!missionPackHandlers.containsKey(unitId)) {
            missionPackHandlers[unitId] = MissionPackSISHandler(unitId)
        }
        missionPackHandlers[unitId]?.showMissionPack(context)
    }
}
