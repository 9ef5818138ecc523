/*
 * track builds both a UserEvent for notifyUserEvent and a "user_event" Event for sendBIEvent under
 * one bb_ name. The session helpers add the page name under page_name.
 */
package com.zenvitec.booster.internal.feature.userevent

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.internal.feature.event.domain.Event

/** Hands each user event to the host's listeners on BuzzBooster, and sends it to the booster server. */
object UserEventTracker {
    fun track(eventType: UserEventType, eventValue: Map<String, Any?>? = null) {
        // Before BuzzBooster is set up, getInstance throws IllegalStateException and the event is
        // dropped without error.
        val booster = try {
            BuzzBooster.getInstance()
        } catch (e: IllegalStateException) {
            return
        }
        booster.notifyUserEvent(UserEvent(eventType.eventName, eventValue))
        // A null value reaches listeners as null but goes into the BI event as an empty map.
        booster.sendBIEvent(Event(USER_EVENT, eventType.eventName, eventValue.orEmpty()))
    }

    fun trackPageSessionStart(page: Page) {
        track(UserEventType.PAGE_SESSION_START, mapOf(UserEventValueKey.PAGE_NAME to page.name))
    }

    fun trackPageSessionEnd(page: Page) {
        track(UserEventType.PAGE_SESSION_END, mapOf(UserEventValueKey.PAGE_NAME to page.name))
    }

    private const val USER_EVENT = "user_event"
}
