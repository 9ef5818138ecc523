/*
 * Remote data source that forwards the unit id to the injected service API and returns its Single
 * unchanged, so this layer does no mapping, caching or error handling.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource

import javax.inject.Inject

import io.reactivex.Single

public class ExternalProfileDataSourceRetrofit @Inject constructor(
    private val serviceApi: ExternalProfileServiceApi
) : ExternalProfileDataSource {

    override fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        return serviceApi.getExternalProfile(unitId)
    }
}
