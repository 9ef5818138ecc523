/*
 * Passes a bound service's binder from the connection callback to one waiting thread through a
 * one-slot blocking queue. The caller binds with this connection, then blocks in awaitBinder until
 * onServiceConnected puts the binder.
 */
package kr.veltefen.naswallkit.obfuscated

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue

class BinderConnection : ServiceConnection {
    val binderQueue = LinkedBlockingQueue<IBinder>(1)

    private var isTaken = false

    // Blocks until the service delivers its binder; may be called only once.
    @Throws(InterruptedException::class)
    fun awaitBinder(): IBinder {
        // The first take consumes the only binder, so a repeat call fails here with
        // IllegalStateException.
        check(!isTaken)
        isTaken = true
        return binderQueue.take()
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            // put waits while the slot is full. If the thread is interrupted, this binder is
            // dropped.
            binderQueue.put(service)
        } catch (e: InterruptedException) {
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
