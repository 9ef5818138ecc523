/*
 * Retrofit-backed data source that passes the status check URL to the service API and returns the
 * resulting Single as it is.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.data.source

import com.zenvitec.buzzscreen.sdk.model.conversion.data.ConversionServiceApi
import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import javax.inject.Inject
import io.reactivex.Single

class ConversionDataSourceRetrofit @Inject constructor(
    private val conversionServiceApi: ConversionServiceApi
) : ConversionDataSource {
    override fun requestStatusCheck(statusCheckUrl: String): Single<ConversionStatusCheckResponse> {
        // Nothing is mapped here, so HTTP and parsing errors reach subscribers unchanged.
        return conversionServiceApi.requestStatusCheck(statusCheckUrl)
    }
}
