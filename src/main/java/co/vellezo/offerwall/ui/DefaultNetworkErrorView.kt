/*
 * Network-error screen that inflates its layout into the retry-capable base view and forwards taps
 * on its retry button to the registered listener.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import co.vellezo.offerwall.R
import vellezo.offerwall.VellezoSdk

class DefaultNetworkErrorView(context: Context) : RetryErrorView(context) {
    private val errorView: View = LayoutInflater.from(context).inflate(R.layout.vellezo_view_network_error, null)
    /**
     * The lookup is lazy and first runs in setOnRetryListener, after init has added errorView;
     * without btn_retry in the layout, no listener is attached.
     */
    private val retryButton: ImageButton? by lazy { findViewById<ImageButton>(R.id.btn_retry) }

    init {
        VellezoSdk.getReadyInstance()?.getAdTracker()
        addView(errorView)
    }

    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
        retryButton?.setOnClickListener { onRetryListener.onRetry() }
    }
}
