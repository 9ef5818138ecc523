/*
 * Parses stored preference bytes with `g0.f_2.R`.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

abstract class PreferencesSerializer {

    companion object {
        @Throws(CorruptionException::class)
        fun readFrom(input: InputStream): g0.f_2 {
            try {
                return g0.f_2.R(input)
            } catch (exception: InvalidProtocolBufferException) {
                // Only protobuf parse failures are wrapped as `CorruptionException`; any other
                // exception from the stream passes through unchanged.
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }
}
