/*
 * Wraps the reward status check as an invokable use case, so callers write useCase(url) and
 * receive the repository's Single unchanged.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.domain

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import javax.inject.Inject
import io.reactivex.Single

class RequestRewardCheckStatusUseCase @Inject constructor(
    private val conversionRepository: ConversionRepository
) {

    operator fun invoke(statusCheckUrl: String): Single<ConversionStatusCheckResponse> {
        return conversionRepository.requestStatusCheck(statusCheckUrl)
    }
}
