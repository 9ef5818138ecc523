/*
 * Callback contract for incoming HTTP/2 frames. A handler receives data, stream resets, header
 * blocks and requests by stream id, and returns a Boolean from three of the four callbacks. The
 * shared no-op instance accepts everything and throws incoming data away.
 */
package http2

import mo.g_2

interface FrameHandler {
    fun onData(streamId: Int, source: g_2, byteCount: Int, last: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    fun onHeaders(streamId: Int, responseHeaders: List<*>, last: Boolean): Boolean

    fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean

    /**
     * `noOpFrameHandler` is the one shared instance of the private no-op class.
     */
    companion object Companion {
        // Skips incoming data and accepts every request and header block.
        private class obtainNoOpFrameHandler : FrameHandler {
            override fun onData(streamId: Int, source: g_2, byteCount: Int, last: Boolean): Boolean {
                // Consumes exactly `byteCount` bytes, so the frame's payload is not left unread in
                // the source.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<*>, last: Boolean): Boolean {
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

        }

        @JvmField
        val noOpFrameHandler: FrameHandler =
            obtainNoOpFrameHandler()
    }
}
