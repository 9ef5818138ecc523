/*
 * Thin use case that passes the unit id straight to the injected repository and returns its Single
 * as is, adding no scheduling, mapping or error handling.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository

import javax.inject.Inject

import io.reactivex.Single

public class GetExternalProfileUseCase @Inject constructor(
    private val repository: ExternalProfileRepository
) {

    public fun execute(unitId: String): Single<ExternalProfile> {
        return repository.getExternalProfile(unitId)

    }
}
