/*
 * Implements the domain repository for reward status checks by forwarding each call unchanged to
 * the injected data source.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.data

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import com.zenvitec.buzzscreen.sdk.model.conversion.data.source.ConversionDataSource
import com.zenvitec.buzzscreen.sdk.model.conversion.domain.ConversionRepository
import javax.inject.Inject
import io.reactivex.Single

class ConversionRepositoryImpl @Inject constructor(
    private val conversionDataSource: ConversionDataSource
) : ConversionRepository{

    override fun requestStatusCheck(statusCheckUrl: String): Single<ConversionStatusCheckResponse> {
       // The URL and the returned Single pass straight through; this layer adds no mapping, retry
       // or error handling.
       return conversionDataSource.requestStatusCheck(statusCheckUrl)
    }
}
