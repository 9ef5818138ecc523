/*
 * Exposes the RemoteConfigs instance behind the BuzzAdBenefitRemoteConfig interface, building it
 * only when first requested.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import android.content.Context
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig
import com.zenvitec.config.RemoteConfigs
import com.zenvitec.dagger.base.qualifier.AppId
import javax.inject.Inject
import retrofit2.Retrofit

class BuzzAdBenefitRemoteConfigImpl @Inject constructor(
    private val context: Context,
    @AppId private val appId: String,
    private val retrofit: Retrofit,
) : BuzzAdBenefitRemoteConfig {

    /**
     * Kotlin's default synchronized lazy builds one RemoteConfigs instance on the first
     * remoteConfigs read, even when several threads read at once.
     */
    private val remoteConfigsLazy = lazy { RemoteConfigs(context, appId, retrofit) }
    private val lazyRemoteConfigs: RemoteConfigs
        get() = remoteConfigsLazy.value
    override val remoteConfigs: RemoteConfigs
        get() = lazyRemoteConfigs
}
