/*
 * Implements the domain repository by asking the injected data source for the profile DTO and
 * mapping the emitted value to the domain model inside the same Single.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.data.repository

import com.zenvitec.buzzscreen.sdk.externalprofile.data.datasource.ExternalProfileDataSource
import com.zenvitec.buzzscreen.sdk.externalprofile.domain.ExternalProfileRepository
import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import javax.inject.Inject
import io.reactivex.Single

class ExternalProfileRepositoryImpl @Inject constructor(
    private val dataSource: ExternalProfileDataSource
) : ExternalProfileRepository {
    /**
     * Errors from the data source pass through map untouched, so callers see the original failure,
     * and transform runs only after a successful fetch.
     */
    override fun getExternalProfile(authToken: String, unitId: String): Single<ExternalProfile> {
        // Maps the network DTO to the domain model
        return dataSource.getExternalProfile(authToken, unitId)
            .map { it.transform() }
    }
}
