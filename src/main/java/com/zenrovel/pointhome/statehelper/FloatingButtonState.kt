/*
 * Holds the floating button's coin state as a flow. buttonProfileRequest refreshes it by setting
 * Loading, then passing each validation result to a CoinResultCollector that writes Error or
 * Success back.
 */
package com.zenrovel.pointhome.statehelper

import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FloatingButtonState {

    sealed class CoinState {
        object Loading : CoinState()
        data class Success(val coinValue: String, val colorRes: String = "", val iconRes: String = "") : CoinState()
        data class Error(val error: PointHomeError) : CoinState()
    }

    /**
     * Starts at Loading. It is internal so CoinResultCollector can write it, while readers use
     * coinState.
     */
    internal val _coinState = MutableStateFlow<CoinState>(CoinState.Loading)
    internal val coinState: StateFlow<CoinState> = _coinState

    internal fun buttonProfileRequest(serviceData: PointHomeServiceData) {
        LogTracer.d { "[FloatingButtonState] buttonProfileRequest called" }
        // Each call starts a new coroutine in a fresh IO scope that nothing keeps, so overlapping
        // calls all write the same flow and the last write stands.
        CoroutineScope(Dispatchers.IO).launch {
            _coinState.value = CoinState.Loading
            LogTracer.d { "[FloatingButtonState] CoinState set to Loading" }

            PointHomeDataValidate
                .handleResultRequests(serviceData)
                .collect(CoinResultCollector(serviceData, this@FloatingButtonState))
        }
    }

    companion object {
        private const val TAG = "[FloatingButtonState]"
    }
}
