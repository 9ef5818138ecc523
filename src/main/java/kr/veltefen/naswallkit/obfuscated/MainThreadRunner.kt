package kr.veltefen.naswallkit.obfuscated

import android.os.Handler
import android.os.Looper

/**
 * Posts a block to the main looper; it always runs later, even when called on the main thread.
 */
object MainThreadRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
