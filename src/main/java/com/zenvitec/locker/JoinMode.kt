package com.zenvitec.locker

import com.zenvitec.buzzcore.model.creative.CreativeSdk

/** The lock screen's presenter of an SDK ad: it holds the creative that SdkAdPresenterFactory wraps. */
class JoinMode(val creative: CreativeSdk)
