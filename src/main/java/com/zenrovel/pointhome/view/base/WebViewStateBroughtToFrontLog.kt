/*
 * Lazily yields a fixed log message noting the web view state UI was brought to front.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object WebViewStateBroughtToFrontLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] webViewStateUI brought to front"
    }
}
