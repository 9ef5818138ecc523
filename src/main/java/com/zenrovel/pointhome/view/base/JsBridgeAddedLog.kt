/*
 * Returns, when invoked, fixed log text saying the JS bridge interface was added.
 */
package com.zenrovel.pointhome.view.base

internal object JsBridgeAddedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] JsBridgeInterface added to WebView"
}
