/*
 * Returns fixed log text for skipping a lostRunnable that is already scheduled, so no duplicate is
 * registered.
 */
package com.zenrovel.pointhome.view.base

internal object LostRunnableDuplicateLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: lostRunnable already scheduled, skipping duplicate registration"
}
