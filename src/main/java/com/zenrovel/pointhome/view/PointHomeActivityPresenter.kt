/*
 * Hosts a PointHomePresenter view full-screen and reports its outcome to a caller-supplied
 * ResultReceiver. onCreate reads the service data, a service key string and the receiver from the
 * launching intent. It then sets the account's refresh flag, adds the presenter to the root layout
 * and starts its setup. Failures in these steps send RESULT_CODE_FAIL and finish, and the
 * presenter's close callback sends RESULT_CODE_CLOSED and finishes. Pause, resume and destroy are
 * forwarded to the presenter, and exceptions there are only logged.
 */
package com.zenrovel.pointhome.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zenrovel.pointhome.builder.PointHomeService
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.databinding.PhActivityLayoutBinding
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData

@Keep
class PointHomeActivityPresenter : AppCompatActivity() {

    /**
     * Result codes sent through the receiver, so the caller's onReceiveResult can tell success,
     * user close and failure apart.
     */
    companion object {
        const val RESULT_CODE_SUCCESS = 100
        const val RESULT_CODE_CLOSED = 101
        const val RESULT_CODE_FAIL = 102
        /**
         * Intent extra key under which the caller puts its ResultReceiver.
         */
        const val EXTRA_RESULT_RECEIVER = "extra_result_receiver"
    }

    private val TAG = "[PointHomeActivityPresenter]"
    private lateinit var binding: PhActivityLayoutBinding
    /**
     * Stays null when the caller passed no receiver or parsing failed; every send uses a safe
     * call, so results are then silently dropped.
     */
    private var resultReceiver: ResultReceiver? = null
    private var pointHomePresenter: PointHomePresenter? = null

    /**
     * Sends FAIL, if a receiver is set, and closes the activity.
     */
    private fun serviceException() {
        LogTracer.e { "${TAG} serviceException() called" }
        resultReceiver?.send(RESULT_CODE_FAIL, null)
        finish()
    }

    private fun serviceFinish() {
        LogTracer.d { "${TAG} serviceFinish() called" }
        resultReceiver?.send(RESULT_CODE_CLOSED, null) // Send closed result
        finish()
    }

    /**
     * Unlike the other two, this does not finish: the activity stays open to show the presenter,
     * so a caller can later also receive CLOSED.
     */
    private fun serviceSuccess() {
        LogTracer.d { "${TAG} serviceSuccess() called" }
        resultReceiver?.send(RESULT_CODE_SUCCESS, null) // Send success result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTracer.d { "${TAG} onCreate() called" }

        binding = PhActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Draws edge-to-edge; the listener below pads the root by the system bar insets so content
        // is not hidden under the status or navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom
            )
            // Insets are returned unconsumed so child views can still read them.
            insets
        }

        // Resolution order is the typed extra, then initServiceData, then null; a missing extra
        // and a thrown exception both fall through to initServiceData.
        val serviceData =
            try {
                // 기기 버전 체크
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("serviceData", PointHomeServiceData::class.java)
                } else {
                    // Before API 33 the untyped getter is used and a wrong type becomes null
                    // through the safe cast.
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("serviceData") as? PointHomeServiceData
                }
            } catch (ex: Exception) {
                LogTracer.e { "$TAG serviceData Exception :: ${ex.message}" }
                null
            } ?: try {
                LogTracer.e { "$TAG serviceData Call FailBack" }
                PointHomeService.initServiceData("", "")
            } catch (fallbackEx: Exception) {
                LogTracer.e { "$TAG serviceData fallbackEx :: ${fallbackEx.message}" }
                null
            }
        // At this point resultReceiver has not been read yet, so serviceException only finishes
        // and no FAIL result reaches the caller.
        if (serviceData == null) {
            LogTracer.e { "$TAG serviceData fallbackEx :: serviceData NULL" }
            serviceException()
            return
        }

        // Falls back to appSettingData.openPage.pointhome when serviceKey is absent, then to an
        // empty string; e.g. no extra and pointhome "" gives "".
        val receivedService =
            try {
                intent.getStringExtra("serviceKey")
            } catch (ex: Exception) {
                LogTracer.e { "$TAG receivedService Exception ${ex.message}" }
                null
            } ?: run {
                LogTracer.e { "$TAG receivedService :: receivedService NULL" }
                serviceData.appSettingData?.openPage?.pointhome.takeIf { !it.isNullOrEmpty() }
                    ?: ""
            }

        // ResultReceiver 추출 시에도 버전 체크 및 안전한 캐스팅 적용 (모든 버전 지원)
        resultReceiver = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    EXTRA_RESULT_RECEIVER,
                    ResultReceiver::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_RESULT_RECEIVER) as? ResultReceiver
            }
        } catch (e: Exception) {
            // Receiver parse failure is not fatal: setup continues, just without result delivery.
            LogTracer.e { "$TAG ResultReceiver 파싱 실패: ${e.message}" }
            null
        }

        try {
            // Sets the refresh flag for the account keyed by appID before the presenter is
            // created.
            val accountPreference = PrefRepository.Account(serviceData.appID)
            accountPreference.setRefreshWhether(true)
            LogTracer.d { "$TAG Creating PointHomePresenter instance" }
            pointHomePresenter =
                PointHomePresenter(this, null, serviceData, { serviceFinish() }, { })
            binding.root.addView(pointHomePresenter, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            LogTracer.d { "$TAG PointHomePresenter instance created and added to root" }
        } catch (ex: Exception) {
            LogTracer.e { "$TAG ActivityPresenter Binding Exception :: ${ex.message}" }
            serviceException()
            return
        }

        try {
            LogTracer.d { "$TAG Starting service setup with baseHost: $receivedService" }
            // SUCCESS is sent only if startServiceSetup returns without throwing.
            pointHomePresenter?.startServiceSetup(receivedService)
            serviceSuccess() // Send success result after service setup
        } catch (ex: Exception) {
            LogTracer.e { "$TAG ActivityPresenter Start Exception :: ${ex.message}" }
            serviceException()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogTracer.d { "$TAG onDestroy() called" }

        try {
            // Notifies the presenter before dropping both references; an exception here skips the
            // clearing and is only logged.
            pointHomePresenter?.onDestroyed()
            pointHomePresenter = null
            resultReceiver = null
        } catch (ex: Exception) {
            LogTracer.e { "$TAG ActivityPresenter onDestroy Exception :: ${ex.message}" }
        }
    }

    override fun onPause() {
        super.onPause()
        LogTracer.d { "$TAG onPause() called" }

        try {
            // Forwards the pause to the presenter; onResume below mirrors it.
            pointHomePresenter?.onPaused()
        } catch (ex: Exception) {
            LogTracer.e { "$TAG ActivityPresenter onPause Exception :: ${ex.message}" }
        }
    }

    override fun onResume() {
        super.onResume()
        LogTracer.d { "$TAG onResume() called" }

        try {
            pointHomePresenter?.onResumed()
        } catch (ex: Exception) {
            LogTracer.e { "$TAG ActivityPresenter onResume Exception :: ${ex.message}" }
        }
    }
}
