/*
 * Logs a failed page navigation, with its page id, as an error callback.
 */
package com.zenvitec.booster.internal.feature.page.presentation

import com.zenvitec.lib.BuzzLog

internal class NavigationErrorHandler(private val pageId: String) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        BuzzLog.e("PageNavigator", "Failed to navigate to page: $pageId", t!!)
    }
}
