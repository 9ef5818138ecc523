/*
 * Supplies a log line naming the web-browser event's URL, built only when invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

private class HandleInWebBrowserLog(private val browser: Event.InWebBrowser) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleInWebBrowser called with url: ${browser.url}"
}
