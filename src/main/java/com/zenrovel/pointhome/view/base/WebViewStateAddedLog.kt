/*
 * Lazily yields a fixed log message noting the web view state UI was added to root.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object WebViewStateAddedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] webViewStateUI added to root"
    }
}
