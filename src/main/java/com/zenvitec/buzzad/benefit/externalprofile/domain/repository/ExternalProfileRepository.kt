/*
 * Domain contract the data layer implements: one profile lookup by unit id, returned as a Single.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.repository

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile

import io.reactivex.Single

public interface ExternalProfileRepository {

    fun getExternalProfile(unitId: String): Single<ExternalProfile>
}
