package com.zenvitec.buzzad.benefit.presentation.interstitial

import androidx.annotation.ColorInt

/** How an interstitial looks: the colour of its links (the price comparison, the way to the feed). */
class BuzzAdInterstitialTheme @JvmOverloads constructor(
    @ColorInt val colorPrimary: Int = 0xFF2563EB.toInt(),
)
