/*
 * Wraps the repository's consent read and write in Result, so a thrown exception comes back as a
 * failure instead of propagating to the caller.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.usecase

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository
import javax.inject.Inject

/** Reads and stores whether the user accepted the privacy policy. */
class PrivacyPolicyGrantUseCase @Inject constructor(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
) {
    suspend fun updateAcceptedStatus(accepted: Boolean): Result<Unit> =
        runCatching { privacyPolicyRepository.setAccepted(accepted) }

    suspend fun isAccepted(): Result<Boolean> =
        runCatching { privacyPolicyRepository.isAccepted() }
}
