package com.zenvitec.buzzad.benefit.config

/** The base module's settings, taken from the app's BuzzBenefitConfig. */
class BuzzAdBenefitBaseConfig(val appId: String)
