/*
 * Passes the ids string unchanged to the repository and re-delivers the fetched channels on the
 * main thread, so subscribers can update views directly.
 */
package com.zenvitec.buzzscreen.sdk.content.domain.usecase

import com.zenvitec.buzzscreen.sdk.content.domain.ContentV1Repository
import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel

import javax.inject.Inject

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers

class FetchContentChannelsUseCase @Inject constructor(
    private val contentV1Repository: ContentV1Repository
) {
    /**
     * No splitting or validation of ids happens here; any error from fetchChannels also reaches
     * subscribers.
     */
    fun execute(ids: String): Single<Collection<ContentChannel>> {
        // Results are observed on the scheduler provided by AndroidSchedulers.mainThread()
        return contentV1Repository.fetchChannels(ids)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
