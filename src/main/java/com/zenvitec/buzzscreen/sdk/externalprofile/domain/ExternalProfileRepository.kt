/*
 * Declares the contract the use case depends on, returning a Single that emits one ExternalProfile
 * or an error.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.domain

import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import io.reactivex.Single

interface ExternalProfileRepository {
    fun getExternalProfile(authToken: String, unitId: String): Single<ExternalProfile>
}
