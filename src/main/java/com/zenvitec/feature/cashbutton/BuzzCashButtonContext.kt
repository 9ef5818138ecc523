package com.zenvitec.feature.cashbutton

/** What the cash button reads from its host SDK: the app, user, device and unit ids and the advertising id. */
interface BuzzCashButtonContext {
    fun loadAppId(): String
    fun loadUserId(): String
    fun loadDeviceId(): String
    fun loadUnitId(): String
    fun loadIfa(): String
}
