/*
 * Returns, when invoked, the fixed back-key log text under the BasePointHomePresenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object BackKeyPressedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] Back key pressed - handling back press"
}
