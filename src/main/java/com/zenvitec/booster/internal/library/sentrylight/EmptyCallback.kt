/*
 * Supplies a do-nothing callback, used as captureEvent's default completion.
 */
package com.zenvitec.booster.internal.library.sentrylight

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
