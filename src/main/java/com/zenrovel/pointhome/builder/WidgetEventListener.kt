package com.zenrovel.pointhome.builder

/** The widget's page closed it, or sent an event (JSON text with key, id and value). */
interface WidgetEventListener {
    fun onClosed()
    fun onWidgetEvent(event: String)
}
