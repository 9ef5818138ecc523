/*
 * Fetches the profile for a set of resources through ApiProfile.reqProfile, in a callback form for
 * host callers and a suspend form for SDK callers. Both forms send each PointHomeService.Resource
 * as its value. The host form removes the "signinResult" key from the returned JSON before handing
 * it over. The SDK form keeps the JSON whole and copies loginRaw into the serviceData it was
 * given. Failures reach the fail lambda in the host form and are thrown as PointHomeError in the
 * suspend form.
 */
package com.zenrovel.pointhome.network.entity

import com.zenrovel.pointhome.builder.PointHomeService
import com.zenrovel.pointhome.core.network.EnvelopeFailure
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.network.reomte.ApiProfile
import com.zenrovel.pointhome.network.response.ResProfile
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

internal object ProfileFunctions {
    const val NAME = "ProfileFunctions"

    fun hostRequestProfile(
        resources: Array<PointHomeService.Resource>,
        serviceData: PointHomeServiceData,
        success: (JSONObject) -> Unit,
        fail: (EnvelopeFailure) -> Unit
    ) {
        val requestResources = resources.map { it.value }
        ApiProfile.reqProfile(
            serviceData, requestResources,
            object : IEnvelopeCallback<ResProfile> {
                override fun onSuccess(result: ResProfile) {
                    // This edits result.profileData in place, so success receives that same object
                    // without the key. If the key is absent, JSONObject.remove returns null and
                    // nothing changes.
                    result.profileData.remove("signinResult")
                    success.invoke(result.profileData)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.e { "ProfileFunctions -> ProfileFunctions::profile() -> Fail -> ${failure.rawValue}" }
                    // The raw EnvelopeFailure is passed on unchanged, with no PointHomeError
                    // wrapping as in the suspend form.
                    fail.invoke(failure)
                }
            }
        )
    }

    /**
     * Suspends until the callback fires, then returns profileData. A failure resumes with an
     * exception instead.
     */
    suspend fun sdkRequestProfile(
        resources: Array<PointHomeService.Resource>,
        serviceData: PointHomeServiceData
    ): JSONObject {
        return suspendCancellableCoroutine { continuation ->
            val requestResources = resources.map { it.value }
            ApiProfile.reqProfile(serviceData, requestResources,
                object : IEnvelopeCallback<ResProfile> {
                    override fun onSuccess(result: ResProfile) {
                        // serviceData is updated before resuming, so the caller already sees the
                        // new loginRaw when this function returns.
                        serviceData.loginRaw = result.loginRaw
                        continuation.resume(result.profileData)
                    }

                    override fun onFailure(failure: EnvelopeFailure) {
                        LogTracer.e { "ProfileFunctions -> ProfileFunctions::profile() -> Fail -> ${failure.rawValue}" }
                        // The failure is converted with PointHomeError.of, so the suspend caller
                        // catches a PointHomeError rather than an EnvelopeFailure.
                        continuation.resumeWithException(PointHomeError.of(failure))
                    }
                }
            )
        }
    }

}
