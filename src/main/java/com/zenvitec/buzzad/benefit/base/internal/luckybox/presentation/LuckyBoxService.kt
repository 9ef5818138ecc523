package com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.luckybox.data.LuckyBoxApi
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.dagger.base.Injection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The lucky box's service, handed to the benefit hub and mission pack view models: the app's
 * lucky box is the unit its remote config names under lucky_box_unit_id; without one there is no
 * lucky box. Its page (detail, attendance, revival of a missed day, the revival tutorial) comes
 * from the ad server for the signed-in user.
 */
class LuckyBoxService @Inject constructor() {
    suspend fun getLuckyBoxUnit(): LuckyBoxUnit? =
        luckyBoxUnitId()?.let { LuckyBoxUnit(it) }

    suspend fun getLuckyBoxEnabled(): Boolean = luckyBoxUnitId() != null

    /** Throws when the app has no lucky box; the hub then keeps its entry disabled. */
    suspend fun getLuckyBoxEntry(): LuckyBoxEntry {
        luckyBoxUnitId() ?: throw IllegalStateException("No lucky box unit")
        return LuckyBoxEntry(isEnabled = true, name = "", information = "", isNew = false)
    }

    suspend fun getLuckyBoxDetail(unitId: String): LuckyBoxDetail = api().fetchDetail(unitId, sessionKey())

    suspend fun attend(unitId: String): LuckyBoxDetail = api().attend(unitId, sessionKey())

    /** day is the 1-based day of the run that was missed. */
    suspend fun revive(unitId: String, day: Int): LuckyBoxDetail = api().revive(unitId, sessionKey(), day)

    suspend fun completeRevivalTutorial(unitId: String): LuckyBoxDetail = api().completeTutorial(unitId, sessionKey())

    private fun sessionKey(): String? = BuzzAdBenefitBase.getInstance().core.userProfile.sessionKey

    private fun api(): LuckyBoxApi {
        val provider = Injection.providerMap["BuzzAdBenefit"] as BuzzAdBenefitProvider?
            ?: throw IllegalStateException("ZenvitecSdk is not initialized")
        return provider.buzzAdBenefitComponent.retrofit.create(LuckyBoxApi::class.java)
    }

    private suspend fun luckyBoxUnitId(): Long? = withContext(Dispatchers.IO) {
        val base = BuzzAdBenefitBase.getInstance()
        val remoteConfig = base.getRemoteConfig(base.config.feedConfig.unitId)
        remoteConfig.update().onErrorComplete().await()
        remoteConfig.getString(KEY_LUCKY_BOX_UNIT_ID, "").toLongOrNull()
    }

    private companion object {
        const val KEY_LUCKY_BOX_UNIT_ID = "lucky_box_unit_id"
    }
}
