package http2

class Settings {
    /**
     * Bit n of flags marks that id n was set, e.g. 0x80 is id 7. An entry in values counts only
     * while its bit is on.
     */
    private var flags = 0
    private val values = IntArray(10)

    /**
     * Returns the raw entry, which is 0 for an id never set. Check isSet first.
     */
    operator fun get(i: Int): Int {
        return values[i]
    }

    val headerTableSize: Int
        /**
         * Returns the size of the header compression table that the peer is
         * using to decode headers. This may be -1 if no setting was sent by the
         * peer.
         */
        get() = if ((flags and 0x2) != 0) {
            values[1]
        } else -1
    val initialWindowSize: Int
        /**
         * Returns the current initial window size in bytes. This uses a default
         * value if no value is set.
         */
        get() = if ((flags and 0x80) != 0) {
            values[7]
        } else 65535
    val maxConcurrentStreams: Int
        /**
         * Returns the maximum number of concurrent streams that the peer will
         * allow. This uses a default value if none is set.
         */
        get() = if ((flags and 0x10) != 0) {
            values[4]
        } else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int {
        // 0x20 is bit 5, matching values[5]. The caller supplies the fallback.
        return if ((flags and 0x20) != 0) {
            values[5]
        } else defaultValue
    }


    /**
     * Returns true if a value has been set for the setting with this id.
     */
    fun isSet(id: Int): Boolean {
        return (1 shl id and flags) != 0
    }

    /**
     * Copies every setting that is set in `other` into this.
     */
    fun merge(other: Settings) {
        for (i in 0..9) {
            if (other.isSet(i)) {
                set(i, other[i])
            }
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0..9 are ignored and leave flags unchanged. Returning this allows chained
        // calls.
        if (id in values.indices) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int {
        // Counts distinct ids, so setting one id twice counts once.
        return Integer.bitCount(flags)
    }

    companion object
}
