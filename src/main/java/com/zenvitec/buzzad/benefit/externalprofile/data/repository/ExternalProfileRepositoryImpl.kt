/*
 * Implements the domain repository by delegating to the injected data source and converting each
 * emitted data-layer profile into the same-shaped domain model. Errors from the source pass
 * through map untouched.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.repository

import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository

import javax.inject.Inject

import io.reactivex.Single

public class ExternalProfileRepositoryImpl @Inject constructor(
    private val source: ExternalProfileDataSource
) : ExternalProfileRepository {

    override fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        // maps the data-layer profile to the domain model
        return source.getExternalProfile(unitId).map { toDomain(it) }
    }

    /**
     * The two classes share a simple name, hence the fully qualified parameter type; extra is
     * handed over as the same JsonElement reference, not a copy.
     */
    private fun toDomain(externalProfile: com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile) : ExternalProfile {
        return ExternalProfile(
            externalId = externalProfile.externalId,
            appKey = externalProfile.appKey,
            extra = externalProfile.extra
        )
    }
}
