/*
 * Returns, when invoked, the fixed log text for a posted lostRunnable under the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object LostRunnablePostedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: lostRunnable posted"
}
