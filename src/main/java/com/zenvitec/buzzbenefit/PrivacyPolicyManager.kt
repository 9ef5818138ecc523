/*
 * Wraps a privacy-policy use case that stores whether the user accepted the policy. Suspend
 * functions read or write that status, and the ForJava variants run them on an IO coroutine, then
 * deliver a Pair to the callback on the main thread. canAllocateAd blocks its calling thread until
 * the status is read, and counts a failed read as not granted. The consent dialog writes the
 * status only when the user agrees. Revoking consent first checks the app's package name, then
 * resets the session only after a successful write.
 */
package com.zenvitec.buzzbenefit

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventListener
import kotlinx.coroutines.runBlocking

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.annotation.BuzzExperimentalApi
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyManager @Inject constructor(
    private val privacyPolicyGrantUseCase: PrivacyPolicyGrantUseCase,
) {

    suspend fun grantConsent(): Result<Unit> {
        return privacyPolicyGrantUseCase.updateAcceptedStatus(true)
    }

    /**
     * The Pair's first element is always null. Only the second element carries information: the
     * failure, or null on success.
     */
    fun grantConsentAsyncForJava(callback: (Pair<Unit?, Throwable?>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = grantConsent()
            withContext(Dispatchers.Main) {
                callback(Pair(null, result.exceptionOrNull()))
            }
        }
    }

    /** Ads are given out only once the user has agreed to the privacy policy. */
    fun canAllocateAd(): Boolean = runBlocking { isConsentGranted().getOrDefault(false) }

    /** Asks the user to agree to the privacy policy, and tells the listener the answer. */
    fun showConsentUI(context: Context, listener: PrivacyPolicyEventListener) {
        // Because the dialog is not cancelable, back presses and outside touches don't close it.
        // Each of the two buttons reports to the listener.
        AlertDialog.Builder(context)
            .setTitle(R.string.zenvitec_privacy_policy_consent_title)
            .setMessage(R.string.zenvitec_privacy_policy_consent_message)
            .setCancelable(false)
            .setPositiveButton(R.string.zenvitec_privacy_policy_consent_agree) { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    // A failed write is reported as false. The exception itself is not passed to
                    // the listener.
                    val granted = grantConsent().isSuccess
                    withContext(Dispatchers.Main) { listener.onUpdated(granted) }
                }
            }
            .setNegativeButton(R.string.zenvitec_privacy_policy_consent_close) { _, _ -> listener.onUpdated(false) }
            .show()
    }

    suspend fun isConsentGranted(): Result<Boolean> {
        return privacyPolicyGrantUseCase.isAccepted()
    }

    /**
     * The Pair mirrors the Result, so exactly one side is non-null.
     */
    fun isConsentGrantedAsyncForJava(callback: (Pair<Boolean?, Throwable?>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = isConsentGranted()
            withContext(Dispatchers.Main) {
                callback(Pair(result.getOrNull(), result.exceptionOrNull()))
            }
        }
    }

    /**
     * Initiates the process of revoking user consent. Upon successful revocation, the user's session will be reset.
     */
    @BuzzExperimentalApi
    suspend fun revokeConsent(): Result<Unit> {
        val packageName = BuzzAdBenefitBase.getInstance().core.applicationContext.packageName
        // This is a substring match, so any package name that contains this text passes, wherever
        // the text appears in the name.
        if (!packageName.contains("com.zenvitec")) {
            return Result.failure(
                IllegalStateException(
                    "This feature is not available for this app"
                )
            )
        }

        val result = privacyPolicyGrantUseCase.updateAcceptedStatus(false)
        // The session is reset only when the status write succeeds. The write's Result is returned
        // in either case.
        if (result.isSuccess) {
            BuzzAdBenefitBase.getInstance().core.authManager.resetSession()
        }
        return result
    }
}
