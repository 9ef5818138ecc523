package com.zenvitec.buzzscreen.sdk.model.conversion.data.source

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import oi.a0_2

/**
 * Implemented by ConversionDataSourceRetrofit, which sends the URL as given.
 */
interface ConversionDataSource {
    fun requestStatusCheck(statusCheckUrl: String): a0_2<ConversionStatusCheckResponse>
}
