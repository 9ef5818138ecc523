/*
 * Wraps the callback-based ApiSession session requests and keeps the per-app account preferences
 * and serviceData.loginRaw in step with each result. The suspend functions turn callbacks into
 * coroutines through suspendCancellableCoroutine. The SDK-side calls throw a PointHomeError on
 * failure. The web-side calls never throw and instead resume with a single-quoted JSON-like string
 * holding a success flag and the server's response text. Every success handler updates stored
 * state before it resumes or invokes its callback, so callers already see the new preferences when
 * control returns to them.
 */
package com.zenrovel.pointhome.network.entity

import com.zenrovel.pointhome.core.network.EnvelopeFailure
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.network.reomte.ApiSession
import com.zenrovel.pointhome.network.response.ResEncrypt
import com.zenrovel.pointhome.network.response.ResPointHomeToken
import com.zenrovel.pointhome.network.response.ResVoid
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

internal object SessionFunctions {

    private const val TAG = "[SessionFunctions]"

    /**
     * Callback form of the draw request. On success it clears the stored login data before
     * invoking success, so the success callback runs against an emptied account. On failure the
     * EnvelopeFailure is passed through unchanged and stored data is left as it was.
     */
    fun hostRequestOnDraw(cont: String, success: () -> Unit, fail: (EnvelopeFailure) -> Unit, serviceData: PointHomeServiceData) {
        ApiSession.reqWebDraw(userID = cont, serviceData = serviceData, callback = object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(error: EnvelopeFailure) {
                LogTracer.e { "$TAG hostRequestOnDraw() Fail -> ${error.rawValue}" }
                fail.invoke(error)
            }

            override fun onSuccess(value: ResVoid) {
                LogTracer.i { "$TAG hostRequestOnDraw() Success -> ${value.rawValue}" }
                loginDataClear(serviceData = serviceData)
                success.invoke()
            }
        })
    }

    /**
     * Always wipes the account preferences for serviceData.appID. When a token is given, loginRaw
     * is set to its responseValue. With the default null, loginRaw keeps whatever value it already
     * had.
     */
    fun loginDataClear(token: ResPointHomeToken? = null, serviceData: PointHomeServiceData) {
        PrefRepository.Account(appID = serviceData.appID).clear()
        token?.let { value ->
            serviceData.loginRaw = value.responseValue
        }
    }

    /**
     * Writes fields one by one without clearing first, so account fields not set here, such as
     * userKey from sdkRequestEncrypt, keep their earlier values.
     */
    fun loginDataSave(res: ResPointHomeToken, serviceData: PointHomeServiceData) {
        val prefAccount = PrefRepository.Account(appID = serviceData.appID)
        prefAccount.userId = res.userID
        prefAccount.accessToken = res.token
        prefAccount.guestWhether = res.isGuest

        serviceData.loginRaw = res.responseValue
    }

    /**
     * sdk 인증
     */
    suspend fun sdkRequestEncrypt(
        uniqueID: String, accessToken: String, serviceData: PointHomeServiceData
    ): Unit = suspendCancellableCoroutine { continuation ->
        ApiSession.reqEncrypt(
            userKey = uniqueID, hashKey = accessToken, serviceData = serviceData,
            callback = object : IEnvelopeCallback<ResEncrypt> {
                override fun onFailure(error: EnvelopeFailure) {
                    LogTracer.e { "$TAG sdkRequestEncrypt() Fail -> ${error.responseValue}" }
                    // The failure is converted with PointHomeError.of and thrown to the suspended
                    // caller.
                    continuation.resumeWithException(PointHomeError.of(error))
                }

                // Clears the account before writing, so a previous user id or guest flag cannot
                // remain. It then stores uniqueID as userKey and the returned token, and resets
                // loginRaw to an empty string before resuming.
                override fun onSuccess(value: ResEncrypt) {
                    LogTracer.i { "$TAG sdkRequestEncrypt() Success -> ${value.rawValue}" }
                    val prefAccount = PrefRepository.Account(appID = serviceData.appID)
                    prefAccount.clear()
                    prefAccount.userKey = uniqueID
                    prefAccount.accessToken = value.token
                    serviceData.loginRaw = ""
                    continuation.resume(Unit)
                }
            })
    }

    /**
     * Sign-in needs only serviceData. Credentials are persisted through loginDataSave before
     * resume, so the caller continues with the preferences already filled.
     */
    suspend fun sdkRequestSignIn(serviceData: PointHomeServiceData): Unit = suspendCancellableCoroutine { continuation ->
        LogTracer.e { "$TAG sdkRequestSignIn() Login API call. isChanneling?: ${serviceData.appSettingData?.isChanneling}" }
        ApiSession.reqSDKSignIn(serviceData = serviceData, callback = object : IEnvelopeCallback<ResPointHomeToken> {
            override fun onFailure(error: EnvelopeFailure) {
                LogTracer.e { "$TAG sdkRequestSignIn() Fail -> ${error.responseValue}" }
                continuation.resumeWithException(PointHomeError.of(error))
            }

            override fun onSuccess(value: ResPointHomeToken) {
                LogTracer.i { "$TAG sdkRequestSignIn() Success -> ${value.rawValue}" }
                loginDataSave(res = value, serviceData = serviceData)
                continuation.resume(Unit)
            }
        })
    }

    /**
     * Registration changes no local state on either outcome. Success resumes with Unit, and
     * failure throws a PointHomeError.
     */
    suspend fun userRegistration(serviceData: PointHomeServiceData, uniqueID: String): Unit = suspendCancellableCoroutine { continuation ->
        ApiSession.reqRegistration(
            key = uniqueID, serviceData = serviceData,
            callback = object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(error: EnvelopeFailure) {
                    LogTracer.e { "$TAG userRegistration() Fail -> ${error.responseValue}" }
                    continuation.resumeWithException(PointHomeError.of(error))
                }

                override fun onSuccess(value: ResVoid) {
                    LogTracer.i { "$TAG userRegistration() Success -> ${value.rawValue}" }
                    continuation.resume(Unit)
                }
            })
    }

    /**
     * Never throws: both outcomes resume with text wrapped in single quotes. For example, a
     * responseValue of {"a":1} yields '{"success": true, "result": {"a":1}}'. The responseValue is
     * inserted as-is, so result is only well-formed when that text is already valid JSON.
     */
    suspend fun webRequestOnDraw(cont: String, serviceData: PointHomeServiceData): String = suspendCancellableCoroutine { continuation ->
        ApiSession.reqWebDraw(userID = cont, serviceData = serviceData, callback = object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(error: EnvelopeFailure) {
                LogTracer.e { "$TAG webRequestOnDraw() Fail -> ${error.rawValue}" }
                // On failure the stored login data is left untouched and only the error text is
                // returned.
                continuation.resume("'{\"success\": false, \"result\": ${error.responseValue}}'")
            }

            override fun onSuccess(value: ResVoid) {
                LogTracer.i { "$TAG webRequestOnDraw() Success -> ${value.rawValue}" }
                loginDataClear(serviceData = serviceData)
                val resultJson = "'{\"success\": true, \"result\": ${value.responseValue}}'"
                continuation.resume(resultJson)
            }
        })
    }

    /**
     * Same string shape as webRequestOnDraw. On success the user id, token and guest flag are
     * saved through loginDataSave before the string is returned.
     */
    suspend fun webRequestSignIn(cont: String, serviceData: PointHomeServiceData): String = suspendCancellableCoroutine { continuation ->
        ApiSession.reqWebSignIn(userID = cont, serviceData = serviceData, callback = object : IEnvelopeCallback<ResPointHomeToken> {
            override fun onFailure(error: EnvelopeFailure) {
                LogTracer.e { "$TAG webRequestSignIn() Fail -> ${error.rawValue}" }
                continuation.resume("'{\"success\": false, \"result\": ${error.responseValue}}'")
            }

            override fun onSuccess(value: ResPointHomeToken) {
                LogTracer.i { "$TAG webRequestSignIn() Success -> ${value.rawValue}" }
                loginDataSave(res = value, serviceData = serviceData)
                val resultJson = "'{\"success\": true, \"result\": ${value.responseValue}}'"
                continuation.resume(resultJson)
            }
        })
    }


    /**
     * Same string shape as the other web calls, and it also never throws.
     */
    suspend fun webRequestSignUp(cont: String, serviceData: PointHomeServiceData): String = suspendCancellableCoroutine { continuation ->
        ApiSession.reqWebSignUp(userID = cont, serviceData = serviceData, callback = object : IEnvelopeCallback<ResPointHomeToken> {
            override fun onFailure(error: EnvelopeFailure) {
                LogTracer.e { "$TAG webRequestSignUp() Fail -> ${error.rawValue}" }
                continuation.resume("'{\"success\": false, \"result\": ${error.responseValue}}'")
            }

            override fun onSuccess(value: ResPointHomeToken) {
                LogTracer.i { "$TAG webRequestSignUp() Success -> ${value.rawValue}" }
                // Unlike sign-in, sign-up clears the account preferences instead of saving the
                // token. Only the raw response is kept in loginRaw, so this path persists no user
                // id or access token.
                loginDataClear(token = value, serviceData = serviceData)
                val resultJson = "'{\"success\": true, \"result\": ${value.responseValue}}'"
                continuation.resume(resultJson)
            }
        })
    }

}
