/*
 * Gives callers the privacy-policy UI state held by PrivacyPolicyRepository, and lets code inside
 * the module have the repository initialize that state.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.usecase

import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository
import javax.inject.Inject

class PrivacyPolicyUiUseCase @Inject constructor(
    private val privacyPolicyRepository: PrivacyPolicyRepository
) {
    fun getPrivacyPolicyUiState(): PrivacyPolicyUiState = privacyPolicyRepository.privacyPolicyState

    internal fun initPrivacyPolicyRemoteConfigStatus() = privacyPolicyRepository.initPrivacyPolicyUiState()
}
