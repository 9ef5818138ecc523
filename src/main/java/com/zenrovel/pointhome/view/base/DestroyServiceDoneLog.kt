/*
 * Returns, when invoked, the fixed destroyService completion log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object DestroyServiceDoneLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> destroyService() 완료"
}
