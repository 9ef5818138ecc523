/*
 * Reports a daily-active-use event to the admin API at most once per calendar day, wrapping the
 * callback-based ApiAdmin.postDAU in a cancellable suspend function. The last reported day is kept
 * as a "yyyy-MM-dd" string in PrefRepository.AppInfo.timeStamp and compared with today's date,
 * formatted in the default locale and time zone. A failed post surfaces as a PointHomeError thrown
 * from the suspend call, while a skipped post returns normally.
 */
package com.zenrovel.pointhome.network.entity

import com.zenrovel.pointhome.core.network.EnvelopeFailure
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.network.reomte.ApiAdmin
import com.zenrovel.pointhome.network.response.ResVoid
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal object DAUFunction {
    private const val TAG = "[TrackDAU]"
    /**
     * The pattern has day granularity, so calls at 09:00 and 23:00 on the same local day give the
     * same string and the second call is skipped.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    suspend fun requestDAUSettings(
        serviceData: PointHomeServiceData
    ): Unit {
        return suspendCancellableCoroutine { continuation ->
            val currentTimeStamp = PrefRepository.AppInfo.timeStamp
            val currentDate = dateFormat.format(Date())
            LogTracer.s { "$TAG requestDAU::UpTime : $currentTimeStamp" }
            // DAU is reported at most once per calendar day
            if (currentTimeStamp != currentDate) {
                ApiAdmin.postDAU(serviceData, object : IEnvelopeCallback<ResVoid> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        LogTracer.e { "$TAG requestDAUSettings() Fail -> ${failure.responseValue}" }
                        // The stored day is left unchanged here, so the next call retries the
                        // post.
                        continuation.resumeWithException(PointHomeError.of(failure))
                    }

                    override fun onSuccess(success: ResVoid) {
                        LogTracer.d { "$TAG requestDAUSettings() Success" }
                        // The day is recorded only after the server accepts the post.
                        PrefRepository.AppInfo.timeStamp = currentDate
                        continuation.resume(Unit)
                    }
                })
            } else {
                LogTracer.e { "$TAG requestDAUSettings() NOT CALL. Exceeded call quota for today." }
                // A skip resumes with Unit just like a success, so callers cannot tell the two
                // apart.
                continuation.resume(Unit)
            }
        }
    }

}
