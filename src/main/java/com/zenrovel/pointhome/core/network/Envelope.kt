/*
 * Each request joins the configured domain and the path into a URL, reads the user's key and
 * access token fresh from the app's preferences, and runs on a shared cached thread pool. Status
 * 200 to 299 makes a new response object from the factory and fills it with the status and body.
 * Any other status, or any exception, becomes an EnvelopeFailure instead. The callback runs on the
 * pool thread, so UI work inside it needs a switch to the main thread.
 */
package com.zenrovel.pointhome.core.network

import com.zalsatix.library.support.network.ConveyConfiguration
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.metaDataValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Sends one request to the point-home server and hands the answer to the callback, on a worker
 * thread. The app, the user and the session go in headers; a JSON body goes with POST.
 */
class Envelope<T : EnvelopeSuccess>(
    private val method: Method,
    private val path: String,
    private val serviceData: PointHomeServiceData,
    private val body: JSONObject? = null,
    private val response: () -> T,
) {
    enum class EncodeType(val value: String) { UTF8("UTF-8") }

    /**
     * NETWORK means no HTTP answer came back (an exception, reported with status 0); SERVER means
     * an answer with a status outside 2xx.
     */
    enum class FailureType { NETWORK, SERVER }

    enum class Method { GET, POST }

    internal fun request(callback: IEnvelopeCallback<T>) {
        executor.execute {
            val account = PrefRepository.Account(serviceData.appID)
            try {
                // trimEnd drops the domain's trailing slashes, so a path that starts with a slash
                // joins with exactly one; an empty domain gives a malformed URL, which ends as a
                // NETWORK failure.
                val connection = (URL(baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection).apply {
                    requestMethod = method.name
                    connectTimeout = 15_000
                    readTimeout = 15_000
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    setRequestProperty("X-App-ID", serviceData.appID)
                    setRequestProperty("X-App-Secret", serviceData.appSecret)
                    setRequestProperty("X-User-Key", account.userKey)
                    setRequestProperty("X-SDK-Version", PointHomeSDK.versionName)
                    // Authorization is sent only once an access token has been stored.
                    if (account.accessToken.isNotEmpty()) setRequestProperty("Authorization", "Bearer ${account.accessToken}")
                }
                if (method == Method.POST) {
                    connection.doOutput = true
                    // A POST without a body still sends an empty JSON object.
                    connection.outputStream.use { it.write((body ?: JSONObject()).toString().toByteArray()) }
                }
                val status = connection.responseCode
                // Bodies of 4xx and 5xx answers come from errorStream, which may be null and then
                // gives empty text; 3xx answers are read normally but still fail below.
                val text = (if (status < 400) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() }.orEmpty()
                LogTracer.d { "[Envelope] ${method.name} $path -> $status" }
                if (status in 200..299) {
                    callback.onSuccess(response().apply { setProperty(status, text) })
                } else {
                    // Message and code come from the error body when it is JSON; otherwise both
                    // are empty.
                    val json = runCatching { JSONObject(text) }.getOrNull()
                    callback.onFailure(
                        EnvelopeFailure(FailureType.SERVER, json?.optString("message").orEmpty(), status, json?.optString("code").orEmpty(), text)
                    )
                }
            } catch (e: Exception) {
                LogTracer.e { "[Envelope] ${method.name} $path -> $e" }
                callback.onFailure(EnvelopeFailure(FailureType.NETWORK, e.message.orEmpty(), 0, "", "{}"))
            }
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()

        /** The app's second domain, which the app puts in ConveyConfiguration; else the manifest's. */
        private fun baseUrl(): String = ConveyConfiguration.POINTHOME_URL.orEmpty().ifEmpty {
            metaDataValue(PointHomeSDK.appContext, BuildType.DOMAIN.value).orEmpty()
        }
    }
}
