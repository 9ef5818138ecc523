// Stand-in for the BuzzBanner ad mediator (an outside ad SDK): the kinds of interstitial it serves.
package com.zenvitec.buzzsdkmediator.buzzbanner.interstitial

enum class BuzzBannerInterstitialAdTypeWrapper {
    INTERSTITIAL,
    REWARDED_VIDEO,
}
