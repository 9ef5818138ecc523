/*
 * Watches the device's default network and tells a listener when it becomes available or is lost,
 * holding back each loss report for five seconds. register creates a main-looper handler and the
 * callback. onLost schedules the report on that handler, and a later onAvailable cancels it.
 * unregister stops the callbacks and drops any pending report. Calling unregister before register
 * does nothing, because both fields are still null.
 */
package com.zenrovel.pointhome.view.custom

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

class NetworkStateMonitor(context: Context) {

    interface NetworkStateListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    var listener: NetworkStateListener? = null

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var handler: Handler? = null
    private var lostRunnable: Runnable? = null

    fun register() {
        handler = Handler(Looper.getMainLooper())
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Cancels the pending loss report, so a drop that recovers within five seconds
                // never reaches the listener.
                lostRunnable?.let { handler?.removeCallbacks(it) }
                listener?.onNetworkAvailable()
            }

            override fun onLost(network: Network) {
                // Report the loss only if the network does not come back within the delay
                lostRunnable = Runnable { listener?.onNetworkLost() }
                handler?.postDelayed(lostRunnable!!, 5_000)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
    }

    fun unregister() {
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        // Drops a pending loss report so the listener isn't called after unregistering.
        lostRunnable?.let { handler?.removeCallbacks(it) }
    }
}
