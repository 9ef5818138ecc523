/*
 * Fetches the app's settings and turns the returned JSON into an AppSettingData stored on the
 * given PointHomeServiceData. The raw JSON is also saved to preferences. requestAppSettings turns
 * the callback-based ApiAdmin.getSettings into a suspend call: on success it parses, then
 * persists, then resumes. A server failure, a missing settings body, or an exception while parsing
 * or saving resumes the caller with an exception instead.
 */
package com.zenrovel.pointhome.network.entity

import com.zenrovel.pointhome.core.network.EnvelopeFailure
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.core.utils.toJSONObjectValue
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.network.reomte.ApiAdmin
import com.zenrovel.pointhome.network.response.ResSettings
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.AppData
import com.zenrovel.pointhome.repository.settings.AppSettingData
import com.zenrovel.pointhome.repository.settings.OpenPage
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal object AppDataStore {

    /**
     * Prefix for this object's log lines.
     */
    private const val NAME = "AppDataStore#AppSettings"

    fun parseSetting(serviceData: PointHomeServiceData, success: JSONObject) {

        LogTracer.i { "settingData:" + success.toString() }

        val jsonApp = success.toJSONObjectValue("app")
        val jsonOpenPage = success.toJSONObjectValue("openPage")

        // A missing "app" object yields a default AppData; missing fields inside it become empty
        // strings.
        val appDataTemp: AppData = if (jsonApp != null) {
            AppData(
                name = jsonApp.toStringValue("name", ""),
                vendor = jsonApp.toStringValue("vendor", ""),
                storeUrl = jsonApp.toStringValue("storeUrl", "")
            )
        } else {
            AppData()
        }

        // view keeps the whole openPage object serialized as text, while pointHome holds only its
        // "pointhome" field.
        val jsonOpenPageTemp: OpenPage = if (jsonOpenPage != null) {
            OpenPage(
                view = jsonOpenPage.toString(),
                pointHome = jsonOpenPage.toStringValue("pointhome", "")
            )
        } else {
            OpenPage()
        }

        // An absent or unreadable flag counts as not channeling.
        val isChanneling = success.toBooleanValue("isChanneling", false)

        // Assigned only after every field is built, so a throw above leaves the previous
        // appSettingData untouched. The whole object is replaced, not merged.
        serviceData.appSettingData = AppSettingData(
            app = appDataTemp,
            isChanneling = isChanneling,
            openPage = jsonOpenPageTemp
        )
    }

    suspend fun requestAppSettings(serviceData: PointHomeServiceData): Unit =
        suspendCancellableCoroutine { continuation ->
            ApiAdmin.getSettings(serviceData, object : IEnvelopeCallback<ResSettings> {
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.e { "$NAME -> synchronization::onFailure -> ${failure.rawValue}" }
                    // The failure's server status picks the error unit, e.g. 503 becomes
                    // IN_MAINTENANCE.
                    continuation.resumeWithException(exception = PointHomeError.of(failure))
                }

                override fun onSuccess(success: ResSettings) {
                    try {
                        val settingData = success.settingData
                        if (settingData != null) {
                            parseSetting(serviceData, settingData)
                            // Persisted per appID only after parsing succeeded, so a parse failure
                            // never writes preferences.
                            PrefRepository.Account(serviceData.appID).setAppSetting(success.settingData.toString())
                            continuation.resume(value = Unit)
                        } else {
                            // A response without a settings body is reported as SERVER_ERROR with
                            // no appendix.
                            continuation.resumeWithException(exception = PointHomeError.of(errorUnit = PointHomeErrorUnit.SERVER_ERROR))
                        }
                    } catch (e: Exception) {
                        // Routes any parsing or storage exception to the suspended caller instead
                        // of letting it escape into the code that invoked onSuccess.
                        continuation.resumeWithException(exception = e)
                    }
                }
            })
        }
}
