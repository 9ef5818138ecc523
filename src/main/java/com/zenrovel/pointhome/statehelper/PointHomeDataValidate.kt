/*
 * Runs the startup requests for one service configuration and reduces them to a single success or
 * failure result. handleResultRequests runs two one-shot flows through combine: one loads the app
 * settings, and the other either checks the profile or signs in, depending on whether an access
 * token is stored. The shared mutex makes concurrent collectors take turns, one whole combined run
 * at a time. Each helper does its I/O on Dispatchers.IO and turns a PointHomeError into a failed
 * RequestResult instead of throwing. Account state comes from PrefRepository.Account, keyed by the
 * service's appID.
 */
package com.zenrovel.pointhome.statehelper

import com.zenrovel.pointhome.builder.PointHomeService
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.network.entity.AppDataStore
import com.zenrovel.pointhome.network.entity.ProfileFunctions
import com.zenrovel.pointhome.network.entity.SessionFunctions
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

object PointHomeDataValidate {

    /**
     * Shared by every call in the process. The lock is held until the combined flow finishes, so a
     * second collector suspends until the first run has emitted its result.
     */
    private val mutex: Mutex = Mutex()
    private const val TAG: String = "[PointHomeDataValidate]"

    /**
     * On success, error stays null. On failure, error holds the PointHomeError that caused it, or
     * an EXCEPTION error built by handleResultRequests.
     */
    data class RequestResult(
        val isSuccess: Boolean,
        val error: PointHomeError? = null,
    )

    fun handleResultRequests(serviceData: PointHomeServiceData): Flow<RequestResult> {
        LogTracer.d { "$TAG handleResultRequests called" }
        return flow {
            mutex.withLock {
                LogTracer.d { "$TAG mutex locked" }
                // combine emits only after both source flows have emitted. Each source emits
                // exactly one value, so the collector below receives one combined RequestResult
                // per run.
                combine(
                    flow {
                        val appSettingRequest = appSettingRequest(serviceData).also {
                            LogTracer.d { "$TAG appSettingRequest result: $it" }
                        }
                        emit(appSettingRequest)
                    },
                    flow {
                        // With no stored access token, sign-in runs directly. Otherwise the
                        // profile request checks the session, and dataValidateRequest can itself
                        // fall back to sign-in.
                        if (!isNeededLogin(serviceData)) {
                            LogTracer.d { "$TAG isNeededLogin: false -> dataValidateRequest" }
                            val result = dataValidateRequest(serviceData)
                            emit(result)
                        } else {
                            LogTracer.d { "$TAG isNeededLogin: true -> signInRequest" }
                            val result = signInRequest(serviceData)
                            emit(result)
                        }
                    }
                ) { settingRequestResult, requestResult ->
                    val isSuccess =
                        settingRequestResult.isSuccess && requestResult.isSuccess
                    if (isSuccess) {
                        LogTracer.d { "$TAG Combined result: Success" }
                        RequestResult(true)
                    } else {
                        // The settings error wins when both requests failed. For example, if
                        // settings failed with error A and sign-in with error B, A is reported,
                        // and B appears only when settings succeeded.
                        val error = settingRequestResult.error ?: requestResult.error
                        LogTracer.e { "$TAG Combined result: Failure, error: $error" }
                        RequestResult(false, error)
                    }
                }.collect { emit(it) }
            }
        }.catch { exception ->
            LogTracer.e { "$TAG Exception in handleResultRequests: ${exception.message}" }
            // Any exception that escapes the helpers or combine ends up here and is emitted as a
            // failed result, so collectors see a value instead of an exception. An example is a
            // non-PointHomeError thrown by signInRequest.
            emit(RequestResult(false, PointHomeError.of(PointHomeErrorUnit.EXCEPTION)))
        }
    }

    /**
     * Only PointHomeError becomes a failed result. Other exceptions from sdkRequestSignIn
     * propagate to the caller.
     */
    internal suspend fun signInRequest(serviceData: PointHomeServiceData): RequestResult =
        withContext(Dispatchers.IO) {
            try {
                LogTracer.d { "$TAG signInRequest started" }
                SessionFunctions.sdkRequestSignIn(serviceData = serviceData)
                LogTracer.d { "$TAG signInRequest succeeded" }
                RequestResult(isSuccess = true)
            } catch (e: PointHomeError) {
                LogTracer.e { "$TAG signInRequest failed: ${e.message}" }
                RequestResult(isSuccess = false, error = e)
            }
        }

    private suspend fun externalDataValidateRequest(serviceData: PointHomeServiceData): RequestResult =
        withContext(Dispatchers.IO) {
            try {
                LogTracer.d { "$TAG externalDataValidateRequest started" }
                val prefAccount = PrefRepository.Account(appID = serviceData.appID)

                if (prefAccount.accessToken.isEmpty()) {
                    LogTracer.d { "$TAG encrypt request due to empty accessToken" }
                    SessionFunctions.sdkRequestEncrypt(
                        prefAccount.userKey, prefAccount.externalToken, serviceData
                    )
                }

                if (serviceData.loginRaw.isEmpty()) {
                    LogTracer.d { "$TAG profile request due to empty loginRaw" }
                    ProfileFunctions.sdkRequestProfile(
                        resources = arrayOf(PointHomeService.Resource.PROFILE),
                        serviceData = serviceData
                    )
                }
                LogTracer.d { "$TAG externalDataValidateRequest succeeded" }
                RequestResult(isSuccess = true)
            } catch (e: PointHomeError) {
                LogTracer.e { "$TAG externalDataValidateRequest failed: ${e.message}" }
                RequestResult(isSuccess = false, error = e)
            }
        }

    /**
     * Fetches settings from the network when nothing is cached or the account's refreshWhether
     * flag is set. Otherwise it parses the cached JSON string.
     */
    internal suspend fun appSettingRequest(serviceData: PointHomeServiceData): RequestResult =
        withContext(Dispatchers.IO) {
            try {
                val prefAccount = PrefRepository.Account(appID = serviceData.appID)
                val localSettingData = prefAccount.appSetting
                if (localSettingData.isEmpty() || prefAccount.refreshWhether) {
                    LogTracer.d {
                        """
                            |$TAG 
                            |localSettingData.isEmpty: ${localSettingData.isEmpty()}  
                            |account.refreshWhether: ${prefAccount.refreshWhether}
                            |"""
                    }
                    AppDataStore.requestAppSettings(serviceData)
                } else {
                    LogTracer.d { "$TAG Using cached app settings" }
                    // The org.json JSONObject constructor throws JSONException on malformed cached
                    // text. That exception is not a PointHomeError, so it escapes this try and
                    // reaches the catch in handleResultRequests.
                    AppDataStore.parseSetting(
                        serviceData = serviceData, success = JSONObject(localSettingData)
                    )
                }
                LogTracer.d { "$TAG appSettingRequest succeeded" }
                RequestResult(isSuccess = true)
            } catch (e: PointHomeError) {
                LogTracer.e { "$TAG appSettingRequest failed: ${e.message}" }
                RequestResult(isSuccess = false, error = e)
            }
        }

    /**
     * Any Exception from the profile fetch, not only PointHomeError, triggers one sign-in attempt.
     * The result is successful if either step succeeds.
     */
    internal suspend fun dataValidateRequest(serviceData: PointHomeServiceData): RequestResult =
        withContext(Dispatchers.IO) {
            try {
                LogTracer.d { "$TAG dataValidateRequest started" }
                ProfileFunctions.sdkRequestProfile(
                    resources = arrayOf(PointHomeService.Resource.PROFILE),
                    serviceData = serviceData
                )
                LogTracer.d { "$TAG dataValidateRequest succeeded" }
                RequestResult(isSuccess = true)
            } catch (e: Exception) {
                LogTracer.e { "$TAG dataValidateRequest failed: ${e.message}" }
                try {
                    LogTracer.d { "$TAG Trying signInRequest after profile failure" }
                    SessionFunctions.sdkRequestSignIn(serviceData = serviceData)
                    LogTracer.d { "$TAG signInRequest after profile succeeded" }
                    RequestResult(isSuccess = true)
                } catch (e: PointHomeError) {
                    LogTracer.e { "$TAG signInRequest after profile failed: ${e.message}" }
                    RequestResult(isSuccess = false, error = e)
                }
            }
        }

    /**
     * An empty stored access token means a login is required. This reads preferences on the
     * caller's thread rather than switching to Dispatchers.IO.
     */
    internal fun isNeededLogin(serviceData: PointHomeServiceData): Boolean {
        val account = PrefRepository.Account(appID = serviceData.appID)
        val result = account.accessToken.isEmpty()
        LogTracer.d { "$TAG isNeededLogin check: accessToken is empty? $result" }
        return result
    }
}
