/*
 * Registers a device over HTTP: ParamsBuilder turns InitDeviceParams into request params,
 * DeviceV1HttpClient sends them on the IO scheduler, and the raw response is unwrapped to its
 * body.
 */
package com.zenvitec.buzzscreen.sdk.device.data.datasource

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceParams
import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceResponse
import com.zenvitec.buzzscreen.sdk.device.network.DeviceV1HttpClient

import javax.inject.Inject

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class DeviceV1DataSourceRetrofit @Inject constructor(
    private val deviceV1HttpClient: DeviceV1HttpClient,
    private val paramsBuilder: ParamsBuilder
) : DeviceV1DataSource {
    override fun initDevice(
        initDeviceParams: InitDeviceParams
    ): Single<InitDeviceResponse> {
        // Params are built when initDevice is called, before anyone subscribes.
        val params = paramsBuilder.build(initDeviceParams)

        return deviceV1HttpClient.initDevice(params)
            .subscribeOn(Schedulers.io())
            .flatMap { responseRaw ->
                // Fail unless the call succeeded and returned a body
                val response = responseRaw.body()
                if (!responseRaw.isSuccessful || response == null) {
                    // Throwing inside flatMap becomes onError carrying the HTTP message, so
                    // non-2xx replies and empty bodies reach callers as errors.
                    throw Exception(responseRaw.message())
                }
                Single.just(response)
            }
    }
}
