/*
 * Supplies a log line carrying the finished URL, built only when invoked.
 */
package com.zenrovel.pointhome.view.base

private class LoadFinishLog(private val url: String) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] loadFinish: $url"
}
