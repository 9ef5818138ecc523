package com.zenvitec.buzzscreen.sdk.roulette.view

/** Told when the roulette screen opens and when it closes (or could not open). */
interface RouletteStartListener {
    fun onShow()

    fun onDismiss()
}
