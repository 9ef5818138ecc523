/*
 * Builds the two request headers, Device-Id and Ad-Id, straight from the request header's values,
 * with no encoding or checks.
 */
package com.zenvitec.buzzheadlinenews.internal.data

import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequestHeader

/**
 * The headers of a headline request.
 */
internal class HeaderBuilder {
    fun buildHeader(requestHeader: HeadlineNewsRequestHeader): Map<String, String> {
        return mapOf(
            "Device-Id" to requestHeader.deviceId,
            "Ad-Id" to requestHeader.adId,
        )
    }
}
