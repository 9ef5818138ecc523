/*
 * Turns the public headline news config into a request and asks the repository for the matching
 * news. The app and unit ids sit on the request itself, while the device id and ad id form its
 * header, which the remote source turns into HTTP headers. An empty result is passed back as is,
 * and the view model treats it as an error.
 */
package com.zenvitec.buzzheadlinenews.internal.domain

import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsConfig
import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequest
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequestHeader

import javax.inject.Inject

internal class GetHeadlineNewsUseCase @Inject constructor(
    private val headlineNewsRepository: HeadlineNewsRepository,
) {
    suspend operator fun invoke(buzzHeadlineNewsConfig: BuzzHeadlineNewsConfig): List<HeadlineNews> {
        return headlineNewsRepository.getHeadLineNews(
            HeadlineNewsRequest(
                appId = buzzHeadlineNewsConfig.appId,
                unitId = buzzHeadlineNewsConfig.unitId,
                requestHeader = HeadlineNewsRequestHeader(
                    deviceId = buzzHeadlineNewsConfig.deviceId,
                    adId = buzzHeadlineNewsConfig.adId
                )
            )
        )
    }
}
