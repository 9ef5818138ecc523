/*
 * Keeps receivers with their contexts in a map guarded by its own lock and calls their onReceive
 * directly, with no system broadcast involved.
 */
package com.zenvitec.buzzad.benefit.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal

/**
 * Tells the SDK's parts that the user's ad session is ready. A receiver registered after the
 * session is already ready is told at once.
 */
object SessionEventBroadcastManager {
    private val receivers = mutableMapOf<BroadcastReceiver, Context>()

    @JvmStatic
    fun registerSessionReadyBroadcastReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        userProfile: UserProfileInternal?,
    ) {
        // A receiver registered again is kept once, under its newest context.
        synchronized(receivers) { receivers[broadcastReceiver] = context }
        // A session that is already ready is delivered at once, so a late receiver doesn't wait
        // for the next sendSessionReady.
        if (userProfile?.isSessionReady == true) {
            broadcastReceiver.onReceive(context, Intent(ACTION_SESSION_READY))
        }
    }

    @JvmStatic
    fun unregisterSessionReadyBroadcastReceiver(broadcastReceiver: BroadcastReceiver) {
        synchronized(receivers) { receivers.remove(broadcastReceiver) }
    }

    @JvmStatic
    fun sendSessionReady() {
        // A copy is iterated outside the lock, so a receiver may register or unregister from its
        // onReceive without a concurrent modification.
        val targets = synchronized(receivers) { receivers.toMap() }
        targets.forEach { (receiver, context) -> receiver.onReceive(context, Intent(ACTION_SESSION_READY)) }
    }

    const val ACTION_SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY"
}
