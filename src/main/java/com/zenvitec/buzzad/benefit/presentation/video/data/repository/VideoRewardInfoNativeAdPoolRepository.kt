package com.zenvitec.buzzad.benefit.presentation.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.buzzad.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog

import oi.a0_2
import oi.b0_2
import oi.b_2
import oi.c_2

class VideoRewardInfoNativeAdPoolRepository<T : VideoRewardInfo>(
    private val nativeAdPool: NativeAdPool,
) : VideoRewardInfoLocalRepository<T> {
    override fun load(campaignId: Int): a0_2<T> {
        return a0_2.e<T> { emitter: b0_2<T> ->
            nativeAdPool.iterateAds(campaignId) { ad: NativeAd ->
                try {
                    if (ad.hasExtra("EXTRA_KEY_VIDEO_REWARD_INFO")) {
                        // Ads without the extra are skipped.
                        val cachedVideoRewardInfo =
                            ad.getExtra("EXTRA_KEY_VIDEO_REWARD_INFO") as VideoRewardInfo
                        if (cachedVideoRewardInfo.isValid()) {
                            // Unchecked: a wrong subtype of VideoRewardInfo fails only where the
                            // caller uses it.
                            @Suppress("UNCHECKED_CAST")
                            emitter.onSuccess(cachedVideoRewardInfo as T)
                        } else {
                            emitter.a(CachedVideoRewardInfoNotExistException())
                        }
                    }
                } catch (e: Exception) {
                    BuzzLog.e("VideoRewardInfoNativeRepo", "The cached VideoRewardInfo is invalid", e)
                }
            }
            // Reached after every ad, even once onSuccess was called above.
            emitter.a(CachedVideoRewardInfoNotExistException())
        }
    }

    override fun save(campaignId: Int, videoRewardInfo: T): b_2 {
        return b_2.g { emitter: c_2 ->
            // Attach the reward info to every pooled ad of the campaign
            nativeAdPool.iterateAds(campaignId) { ad: NativeAd ->
                ad.setExtra("EXTRA_KEY_VIDEO_REWARD_INFO", videoRewardInfo)
            }
            // Completes even when the campaign has no pooled ads, so nothing was stored.
            emitter.onComplete()
        }
    }

    companion object
}
