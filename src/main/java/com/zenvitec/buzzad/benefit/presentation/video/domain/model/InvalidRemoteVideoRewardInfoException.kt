/*
 * Exception carrying a replaceable VideoRewardInfo; two instances are equal when those values are
 * equal.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.model

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo

data class InvalidRemoteVideoRewardInfoException(var videoRewardInfo: VideoRewardInfo) :
    Exception()
