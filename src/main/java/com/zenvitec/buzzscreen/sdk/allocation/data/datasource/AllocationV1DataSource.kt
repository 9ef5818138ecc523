/*
 * Contract for fetching an allocation response as one raw JSON object, emitted by a Single, from
 * entity-form allocation parameters.
 */
package com.zenvitec.buzzscreen.sdk.allocation.data.datasource

import com.zenvitec.buzzscreen.sdk.allocation.data.model.AllocationParamsEntity

import io.reactivex.Single

import org.json.JSONObject

interface AllocationV1DataSource {
    fun allocation(allocationParamsEntity: AllocationParamsEntity): Single<JSONObject>
}
