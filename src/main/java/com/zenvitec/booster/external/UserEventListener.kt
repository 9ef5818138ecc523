/*
 * Receives each user event that BuzzBooster notifies its registered listeners of.
 */
package com.zenvitec.booster.external

interface UserEventListener {
    fun onUserEvent(userEvent: UserEvent)
}
