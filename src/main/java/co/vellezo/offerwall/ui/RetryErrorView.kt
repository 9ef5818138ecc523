/*
 * Base class for error screens with a retry action; subclasses wire their own control to the
 * listener, and hide sets GONE.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

abstract class RetryErrorView(context: Context) : FrameLayout(context) {
    fun hide() {
        visibility = View.GONE
    }

    abstract fun setOnRetryListener(onRetryListener: OnRetryListener)

    fun interface OnRetryListener {
        fun onRetry()
    }
}
