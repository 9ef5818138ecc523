package com.zenvitec.buzzad.benefit.presentation.interstitial

import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator

/**
 * An interstitial unit's settings: its theme, whether it offers the inquiry page, and the
 * navigator that its link to the feed opens (no navigator, no link).
 */
class BuzzInterstitialConfig @JvmOverloads constructor(
    val buzzAdInterstitialTheme: BuzzAdInterstitialTheme = BuzzAdInterstitialTheme(),
    val isInquiryButtonEnabled: Boolean = true,
    val buzzAdNavigator: BuzzAdNavigator? = null,
)
