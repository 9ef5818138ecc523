/*
 * Turns each validation result into a coin state for the floating button. A failed result becomes
 * Error at once. A successful one triggers a coin fetch, either plain or channeling, and its cash,
 * color and icon become Success. Each outcome is written into the shared _coinState of the
 * FloatingButtonState passed in.
 */
package com.zenrovel.pointhome.statehelper

import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.network.entity.ButtonFunctions
import com.zenrovel.pointhome.network.response.ResAbleCoin
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * One instance is made per buttonProfileRequest call, holding the service data used for the fetch
 * and the state whose flow it writes.
 */
internal class CoinResultCollector(
    private val serviceData: PointHomeServiceData,
    private val state: FloatingButtonState
) : FlowCollector<PointHomeDataValidate.RequestResult> {
    /**
     * Runs once per upstream value, so each result overwrites the previous coin state.
     */
    override suspend fun emit(value: PointHomeDataValidate.RequestResult) {
        collectResult(value)
    }

    private suspend fun collectResult(requestResult: PointHomeDataValidate.RequestResult) {
        if (requestResult.isSuccess.not()) {
            // A failed result with no error object falls back to a generic EXCEPTION error, so
            // this path always ends in Error.
            val errorState = requestResult.error?.let {
                FloatingButtonState.CoinState.Error(it)
            } ?: FloatingButtonState.CoinState.Error(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))

            state._coinState.value = errorState
            LogTracer.e { "[FloatingButtonState] CoinState set to Error due to failure result: ${requestResult.error}" }
            return
        }

        // Only PointHomeError is caught below. Any other exception from the fetch propagates to
        // the collecting coroutine and leaves the state as it was.
        try {
            // Channeling apps whose login still needs agreement use the channeling coin request
            var resAbleCoin: ResAbleCoin = if (
                serviceData.appSettingData?.isChanneling == true &&
                JSONObject(serviceData.loginRaw).toBooleanValue("needAgreement", false)
            ) {
                LogTracer.d { "[FloatingButtonState] Using getCoinWithChanneling" }
                ButtonFunctions.getCoinWithChanneling(serviceData)
            } else {
                LogTracer.d { "[FloatingButtonState] Using getCoin" }
                (ButtonFunctions.getCoin(serviceData))
            }
            // The fetched cash fills coinValue.
            state._coinState.value = FloatingButtonState.CoinState.Success(resAbleCoin.cash, colorRes = resAbleCoin.colorRes, iconRes = resAbleCoin.iconRes)
            LogTracer.d { "[FloatingButtonState] CoinState set to Success with value ${resAbleCoin.cash}" }
        } catch (e: PointHomeError) {
            // The state reports the caught error.
            val errorState = FloatingButtonState.CoinState.Error(e)

            state._coinState.value = errorState
            LogTracer.e { "[FloatingButtonState] PointHomeError in Success block: ${e.message}" }
        }
    }
}
