package com.zenvitec.buzzad.benefit.presentation.video.domain.model

/** No valid reward info is kept for the campaign. */
class CachedVideoRewardInfoNotExistException : Exception()
