/*
 * Fetches the feed remote config for the injected unit ID from the server through a Retrofit API.
 * It wraps the response and its expiry into a FeedRemoteConfigRecord. A families-policy check runs
 * first and short-circuits to an error Single without sending any request.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import android.content.Context

import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.data.network.FeedRemoteConfigApi
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId

import javax.inject.Inject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

internal class FeedRemoteConfigRemoteDataSource @Inject constructor(
    private val context: Context,
    @UnitId private val unitId: String,
    private val retrofit: Retrofit,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : FeedRemoteConfigReadOnlyDataSource {

    override fun load(): Single<FeedRemoteConfigRecord> {

        // The check runs when load is called, not on subscription, so a Single obtained earlier
        // still performs the request.
        if (isRestrictedByFamiliesPolicyUseCase()) {
            val errorMessage = "$FAMILIES_POLICY_TAG FeedRemoteConfig is unavailable because families policy mode is enabled and the user is a child."
            return Single.error(Throwable(errorMessage))
        }

        // The request runs on the io scheduler, while the mapping below and downstream callbacks
        // run on the Android main thread. Here flatMap with Single.just acts as a plain map.
        return retrofit.create(FeedRemoteConfigApi::class.java)
            .requestConfig(unitId, buildParams(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { feedRemoteConfigResponse ->
                Single.just(
                    FeedRemoteConfigRecord(
                        unitId = unitId,
                        config = feedRemoteConfigResponse.config,
                        expiresAt = feedRemoteConfigResponse.expiresAt,
                    )
                )
            }
    }

    /**
     * The params map carries only the SDK version key.
     */
    private fun buildParams(context: Context): Map<String, String> =
        ParamsBuilder(context)
            .add(ParamsBuilder.Key.SdkVersion)
            .compact()
            .build()

    companion object {
        private const val FAMILIES_POLICY_TAG = "[GOOGLE_AGE_POLICY]"
    }
}
