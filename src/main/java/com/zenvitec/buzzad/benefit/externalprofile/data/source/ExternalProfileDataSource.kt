/*
 * Contract for fetching a data-layer profile by unit id as an RxJava Single.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile

import io.reactivex.Single

interface ExternalProfileDataSource {

    fun getExternalProfile(unitId: String): Single<ExternalProfile>
}
