/*
 * Exception holding a mutable VideoRewardInfo; data-class equality compares only that value.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.model

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo

data class InvalidCachedVideoRewardInfoException(var videoRewardInfo: VideoRewardInfo) :
    Exception()
