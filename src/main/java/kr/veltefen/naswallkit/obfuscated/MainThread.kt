package kr.veltefen.naswallkit.obfuscated

import android.os.Looper
import java.util.concurrent.Executors

/**
 * Thread hops of the SDK: runOnMain runs at once on the main thread and posts otherwise, post
 * always posts to the main thread, run and runInBackground hand the block to a worker thread.
 */
object MainThread {
    private val background = Executors.newCachedThreadPool()

    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else MainThreadRunner.post(block)
    }

    fun post(block: () -> Unit) {
        MainThreadRunner.post(block)
    }

    fun run(block: () -> Unit) {
        runInBackground(block)
    }

    fun runInBackground(block: () -> Unit) {
        background.execute(block)
    }
}
