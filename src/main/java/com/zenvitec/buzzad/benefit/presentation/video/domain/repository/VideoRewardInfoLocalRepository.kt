package com.zenvitec.buzzad.benefit.presentation.video.domain.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo

import oi.a0_2
import oi.b_2

/**
 * Stores and reads VideoRewardInfo of type T per campaign id.
 */
interface VideoRewardInfoLocalRepository<T : VideoRewardInfo> {
    fun load(campaignId: Int): a0_2<T>

    fun save(campaignId: Int, videoRewardInfo: T): b_2
}
