/*
 * Supplies a fixed log line about an HTTP error as a singleton.
 */
package com.zenrovel.pointhome.view.base

private object HttpErrorLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] httpError Detect But VERSION_CODES.N or higher"
}
