package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

/**
 * What a native ad tells its listeners. Declared in Java so that listeners written in Kotlin may
 * take the reward result as nullable or not.
 */
public interface NativeAdEventListener {
    void onImpressed(NativeAd nativeAd);

    void onClicked(NativeAd nativeAd);

    void onRewardRequested(NativeAd nativeAd);

    void onRewarded(NativeAd nativeAd, RewardResult rewardResult);

    void onParticipated(NativeAd nativeAd);
}
