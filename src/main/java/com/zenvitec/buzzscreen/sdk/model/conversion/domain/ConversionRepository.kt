/*
 * Domain-side contract for requesting a reward status check by URL, implemented in the data layer.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.domain

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import io.reactivex.Single

interface ConversionRepository {
    fun requestStatusCheck(statusCheckUrl: String): Single<ConversionStatusCheckResponse>
}
