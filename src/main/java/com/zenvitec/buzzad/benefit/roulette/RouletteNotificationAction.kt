package com.zenvitec.buzzad.benefit.roulette

import android.content.Context

/** What a tap on the roulette notification does, when the app sets one. */
fun interface RouletteNotificationAction {
    fun onClick(context: Context)
}
