package com.zenvitec.buzzheadlinenews.internal.data.model

/**
 * A headline request: the app and unit go in the query, the device and ad ids in the headers.
 */
data class HeadlineNewsRequest(
    val appId: String,
    val unitId: String,
    val requestHeader: HeadlineNewsRequestHeader,
) {
    val requestParams: Map<String, String>
        get() = mapOf("app_id" to appId, "unit_id" to unitId)
}
