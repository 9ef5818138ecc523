/*
 * Prefixes any given message with the presenter tag, such as "x" becoming
 * "[BasePointHomePresenter] x".
 */
package com.zenrovel.pointhome.view.base

internal class MessageLog(
    private val message: String
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] $message"
}
