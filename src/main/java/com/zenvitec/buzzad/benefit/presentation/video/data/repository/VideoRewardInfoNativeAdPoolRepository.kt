/*
 * Keeps a campaign's VideoRewardInfo as an extra on the ads that NativeAdPool iterates for that
 * campaign, and does the work only when the returned Single or Completable is subscribed. save
 * writes the same object under EXTRA_KEY_VIDEO_REWARD_INFO; load walks those ads and settles on
 * the first stored value it meets.
 */
package com.zenvitec.buzzad.benefit.presentation.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.buzzad.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class VideoRewardInfoNativeAdPoolRepository<T : VideoRewardInfo>(
    private val nativeAdPool: NativeAdPool,
) : VideoRewardInfoLocalRepository<T> {
    override fun load(campaignId: Int): Single<T> {
        return Single.create<T> { emitter: SingleEmitter<T> ->
            nativeAdPool.iterateAds(campaignId) { ad: NativeAd ->
                try {
                    if (ad.hasExtra("EXTRA_KEY_VIDEO_REWARD_INFO")) {
                        val cachedVideoRewardInfo =
                            ad.getExtra("EXTRA_KEY_VIDEO_REWARD_INFO") as VideoRewardInfo
                        if (cachedVideoRewardInfo.isValid()) {
                            @Suppress("UNCHECKED_CAST")
                            emitter.onSuccess(cachedVideoRewardInfo as T)
                        } else {
                            // An invalid cached value ends the Single with an error even if a
                            // later ad holds a valid one, because a terminated emitter ignores
                            // further signals.
                            emitter.tryOnError(CachedVideoRewardInfoNotExistException())
                        }
                    }
                } catch (e: Exception) {
                    // A failed cast on one ad is only logged, and the scan moves on to the next
                    // ad.
                    BuzzLog.e("VideoRewardInfoNativeRepo", "The cached VideoRewardInfo is invalid", e)
                }
            }
            // Runs after iterateAds returns and fails the Single when no ad carried the key; it
            // does nothing if the Single already terminated.
            emitter.tryOnError(CachedVideoRewardInfoNotExistException())
        }
    }

    override fun save(campaignId: Int, videoRewardInfo: T): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            // Attach the reward info to every pooled ad of the campaign
            nativeAdPool.iterateAds(campaignId) { ad: NativeAd ->
                ad.setExtra("EXTRA_KEY_VIDEO_REWARD_INFO", videoRewardInfo)
            }
            // Completes even when the campaign has no pooled ads, in which case nothing is stored.
            emitter.onComplete()
        }
    }

    companion object
}
