/*
 * Exposes profile fetching as a use case that forwards the token and unit id unchanged to the
 * repository and returns its Single.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.domain

import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import javax.inject.Inject
import io.reactivex.Single

class ExternalProfileUseCase @Inject constructor(
    private val repository: ExternalProfileRepository
) {
    fun execute(authToken: String, unitId: String): Single<ExternalProfile> {
        return repository.getExternalProfile(authToken, unitId)
    }
}
