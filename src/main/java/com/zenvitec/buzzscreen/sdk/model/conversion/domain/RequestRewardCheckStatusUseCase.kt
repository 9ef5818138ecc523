package com.zenvitec.buzzscreen.sdk.model.conversion.domain

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import javax.inject.Inject
import oi.a0_2

class RequestRewardCheckStatusUseCase @Inject constructor(
    private val conversionRepository: ConversionRepository
) {

    /**
     * The operator form lets callers write useCase(url); it forwards straight to the repository.
     */
    operator fun invoke(statusCheckUrl: String): a0_2<ConversionStatusCheckResponse> {
        return conversionRepository.requestStatusCheck(statusCheckUrl)
    }
}
