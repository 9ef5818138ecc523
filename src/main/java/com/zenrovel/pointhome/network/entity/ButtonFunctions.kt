/*
 * Exposes two ApiButton coin queries as suspend functions: getCoin calls getCash and
 * getCoinWithChanneling calls getCashBasic. Each suspends until the callback fires and logs the
 * raw response. On success it returns the ResAbleCoin. On failure it throws a PointHomeError
 * derived from the failure's server status.
 */
package com.zenrovel.pointhome.network.entity

import com.zenrovel.pointhome.core.network.EnvelopeFailure
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.network.reomte.ApiButton
import com.zenrovel.pointhome.network.response.ResAbleCoin
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object ButtonFunctions {

    private const val TAG = "[ButtonFunctions]"

    suspend fun getCoin(serviceData: PointHomeServiceData): ResAbleCoin =
        suspendCancellableCoroutine { continuation ->
            ApiButton.getCash(
                serviceData = serviceData,
                callback = object : IEnvelopeCallback<ResAbleCoin> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        LogTracer.e { "$TAG getCoin() Fail -> ${failure.rawValue}" }
                        // The status decides the error, e.g. 503 gives IN_MAINTENANCE and 0 gives
                        // NETWORK_ERROR.
                        continuation.resumeWithException(PointHomeError.of(failure))
                    }

                    override fun onSuccess(success: ResAbleCoin) {
                        LogTracer.i { "$TAG getCoin() Success -> ${success.rawValue}" }
                        // The response is returned as received; this function does not inspect its
                        // content.
                        continuation.resume(success)
                    }
                })
        }

    /**
     * Same suspension and error mapping as getCoin; only the ApiButton endpoint differs.
     */
    suspend fun getCoinWithChanneling(serviceData: PointHomeServiceData): ResAbleCoin =
        suspendCancellableCoroutine { continuation ->
            ApiButton.getCashBasic(
                serviceData = serviceData,
                callback = object : IEnvelopeCallback<ResAbleCoin> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        LogTracer.e { "$TAG getCoinWithChanneling() Fail -> ${failure.rawValue}" }
                        // Mapped the same way as in getCoin, so callers can handle both functions'
                        // errors alike.
                        continuation.resumeWithException(PointHomeError.of(failure))
                    }

                    override fun onSuccess(success: ResAbleCoin) {
                        LogTracer.i { "$TAG getCoinWithChanneling() Success -> ${success.rawValue}" }
                        continuation.resume(success)
                    }
                })
        }
}
