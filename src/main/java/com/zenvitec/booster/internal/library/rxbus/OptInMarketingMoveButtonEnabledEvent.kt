package com.zenvitec.booster.internal.library.rxbus

import com.zenvitec.lib.rxbus.RxEvent

/** The host turns the opt-in marketing campaign's move button on or off. */
data class OptInMarketingMoveButtonEnabledEvent(val isEnabled: Boolean) : RxEvent()
