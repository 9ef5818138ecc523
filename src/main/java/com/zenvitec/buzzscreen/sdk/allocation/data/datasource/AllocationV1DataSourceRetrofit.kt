/*
 * Turns an allocation entity into request parameters, sends them through the HTTP client
 * subscribed on the IO scheduler, and parses the raw response body into a JSONObject. A failed
 * status or an empty body makes the Single fail with the response message instead of emitting a
 * value.
 */
package com.zenvitec.buzzscreen.sdk.allocation.data.datasource

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import com.zenvitec.buzzscreen.sdk.allocation.data.model.AllocationParamsEntity
import com.zenvitec.buzzscreen.sdk.allocation.network.AllocationV1HttpClient

import javax.inject.Inject

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class AllocationV1DataSourceRetrofit @Inject constructor(
    private val allocationV1HttpClient: AllocationV1HttpClient,
    private val paramsBuilder: ParamsBuilder,
) : AllocationV1DataSource {
    override fun allocation(allocationParamsEntity: AllocationParamsEntity): Single<JSONObject> {
        return paramsBuilder.build(allocationParamsEntity).let { params ->
            allocationV1HttpClient.allocation(params)
                .subscribeOn(Schedulers.io())
                .flatMap { responseRaw ->
                    val response = responseRaw.body()?.string() ?: ""

                    // A null body becomes an empty string, so it ends in the error branch just
                    // like an empty one.
                    if (responseRaw.isSuccessful && response.isNotEmpty()) {
                        Single.just(JSONObject(response))
                    } else {
                        // Throwing inside flatMap makes the Single emit this as an error; a body
                        // that is not valid JSON also fails the Single through the JSONObject
                        // constructor.
                        throw Throwable(responseRaw.message())
                    }
                }
        }
    }
}
