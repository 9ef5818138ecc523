/*
 * Maps a failure from loading the filter list to a BenefitHub error state chosen by its AdError
 * type, after logging the type and message.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.lib.BuzzLog

internal class LoadFilterListErrorHandler(
    private val error: Exception,
    private val model: BenefitHubFragmentViewModel,
    private val index: Int,
) {
    fun handleError() {
        val error = AdError(this.error)
        BuzzLog.d("BenefitHubFragmentViewModel", "loadFilterList error. type: ${error.adErrorType}, message: ${error.message}")

        // A type with no branch here falls to the empty else and leaves the state unchanged.
        when (error.adErrorType) {
            // Timeouts show as a network error, while server errors and invalid parameters both
            // show as a server error.
            AdError.AdErrorType.CONNECTION_TIMEOUT -> {
                model.setState(BenefitHubState.NetworkError(error))
            }
            AdError.AdErrorType.SERVER_ERROR -> {
                model.setState(BenefitHubState.ServerError(error))
            }
            AdError.AdErrorType.WAITING_FOR_RESPONSE, AdError.AdErrorType.EMPTY_RESPONSE -> {
                // Only the first filter (index 0) is marked retryable after a waiting or empty
                // response.
                if (index == 0) {
                    model.isRetryable = true
                }
                // CampaignError keeps the current state, and the !! throws if no state value has
                // been set yet.
                model.setState(BenefitHubState.CampaignError(error, model.state.value!!))
            }
            AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED, AdError.AdErrorType.NOT_INITIALIZED,
            AdError.AdErrorType.UNKNOWN,
            -> {
                model.setState(BenefitHubState.UnknownError("BenefitHubFragmentViewModel loadFilterList error. type: ${error.adErrorType}, message: ${error.message}"))
            }
            AdError.AdErrorType.GOOGLE_AGE_POLICY -> {
                model.setState(BenefitHubState.CampaignError(error, model.state.value!!))
            }
            AdError.AdErrorType.INVALID_PARAMETERS -> {
                model.setState(BenefitHubState.ServerError(error))
            }
            else -> { }
        }
    }
}
