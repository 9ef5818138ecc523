/*
 * Two interstitial kinds: a plain interstitial or a video one.
 */
package com.zenrovel.adcash

enum class InterstitialAdType { INTERSTITIAL, VIDEO }
