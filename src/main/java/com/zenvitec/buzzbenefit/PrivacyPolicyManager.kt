package com.zenvitec.buzzbenefit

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

    fun grantConsentAsyncForJava(callback: (Pair<Unit?, Throwable?>) -> Unit) {
        // The work runs on IO and the callback is always delivered on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val result = grantConsent()
            withContext(Dispatchers.Main) {
                // The first element is always null because Unit carries no data. A null second
                // element means success.
                callback(Pair(null, result.exceptionOrNull()))
            }
        }
    }

    suspend fun isConsentGranted(): Result<Boolean> {
        return privacyPolicyGrantUseCase.isAccepted()
    }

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
        // Revocation fails unless the package name contains the checked string, and then stored
        // consent is left unchanged.
        if (!packageName.contains("com.zenvitec")) {
            return Result.failure(
                IllegalStateException(
                    "This feature is not available for this app"
                )
            )
        }

        val result = privacyPolicyGrantUseCase.updateAcceptedStatus(false)
        // The session is reset only after the stored status update succeeds. A failed update
        // leaves the session alone.
        if (result.isSuccess) {
            BuzzAdBenefitBase.getInstance().core.authManager.resetSession()
        }
        return result
    }
}
