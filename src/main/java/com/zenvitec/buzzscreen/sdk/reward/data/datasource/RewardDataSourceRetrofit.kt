/*
 * Sends a reward over HTTP. ParamsBuilder flattens the data model into request parameters, and the
 * Retrofit client posts them. The response is reduced to a Completable that fails when the status
 * is not a success.
 */
package com.zenvitec.buzzscreen.sdk.reward.data.datasource

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import com.zenvitec.buzzscreen.sdk.reward.data.model.PostRewardParams
import com.zenvitec.buzzscreen.sdk.reward.network.RewardHttpClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RewardDataSourceRetrofit @Inject constructor(private val rewardHttpClient: RewardHttpClient, private val paramsBuilder: ParamsBuilder) : RewardDataSource {
    override fun postReward(postRewardParams: PostRewardParams): Completable {
        // ParamsBuilder turns the model into the request parameters that the HTTP client takes.
        val params = paramsBuilder.build(postRewardParams)
        // Subscription to the request starts on the Android main thread.
        return rewardHttpClient.postReward(params)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { responseRaw ->
                    // A non-2xx response fails the completable with the server message
                    if (!responseRaw.isSuccessful) {
                        throw Exception(responseRaw.message())
                    }
                    // A successful response has nothing more to return, so the result just
                    // completes.
                    Completable.complete()
                }
    }
}
