package com.zenvitec.buzzad.benefit.core.video.domain.model

/** The reward info a video ad's SDK gives for a campaign; only a valid one may be used. */
interface VideoRewardInfo {
    fun isValid(): Boolean
}
