/*
 * Supplies the cash button module with identifiers read from the BuzzScreen singleton on every
 * call, so each value is the app key, user, device, unit or advertising id current at that moment.
 * The device id is converted to text to fit the String contract.
 */
package com.zenvitec.buzzscreen.sdk.cashbutton.internal

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.feature.cashbutton.BuzzCashButtonContext

internal class BuzzCashButtonContextImpl : BuzzCashButtonContext {
    override fun loadAppId(): String {
        return BuzzScreen.getInstance().appKey
    }

    override fun loadUserId(): String {
        return BuzzScreen.getInstance().userProfile.userId
    }

    override fun loadDeviceId(): String {
        return BuzzScreen.getInstance().userProfile.userDeviceId.toString()
    }

    override fun loadUnitId(): String {
        return BuzzScreen.getInstance().unitId
    }

    override fun loadIfa(): String {
        return BuzzScreen.getInstance().advertisingIdManager.getAdid()
    }
}
