/*
 * Lazily yields a fixed log message noting the web view state UI was cleared and removed.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object WebViewStateClearedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] webViewStateUI cleared and removed"
    }
}
