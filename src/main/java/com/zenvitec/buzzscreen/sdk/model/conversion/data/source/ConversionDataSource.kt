/*
 * Data-layer contract for fetching a reward status response from a given status check URL.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.data.source

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import io.reactivex.Single

interface ConversionDataSource {
    fun requestStatusCheck(statusCheckUrl: String): Single<ConversionStatusCheckResponse>
}
