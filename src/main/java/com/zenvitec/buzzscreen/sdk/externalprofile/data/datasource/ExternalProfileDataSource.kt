/*
 * Fetches one unit's external profile with an auth token, as a single asynchronous result.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.data.datasource

import com.zenvitec.buzzscreen.sdk.externalprofile.data.model.ExternalProfileDto
import io.reactivex.Single

interface ExternalProfileDataSource {
    fun getExternalProfile(authToken: String, unitId: String): Single<ExternalProfileDto>
}
