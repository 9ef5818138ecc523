/*
 * Contract for storing reward info per campaign, exposed through RxJava Single and Completable.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface VideoRewardInfoLocalRepository<T : VideoRewardInfo> {
    /**
     * Reads back what save stored for the same campaignId.
     */
    fun load(campaignId: Int): Single<T>

    fun save(campaignId: Int, videoRewardInfo: T): Completable
}
