/*
 * Callback for a notification status check: the status, or failure.
 */
package com.zenvitec.buzzad.benefit.roulette

interface RouletteNotificationStatusListener {
    fun onSuccess(notificationStatus: Boolean)
    fun onFailure()
}
