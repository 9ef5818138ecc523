/*
 * Returns, when invoked, the fixed destroyService call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object DestroyServiceLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> destroyService() called"
}
