/*
 * Keeps one process-wide handle to a private SharedPreferences file and reads and writes strings
 * under a fixed set of keys. init must run first: getString returns null before it, while
 * putString throws on the null handle.
 */
package vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences

internal abstract class CorePrefs {
    companion object CorePrefsAccessor {
        val prefsName = "co.vellezo.cores"
        @Volatile private var preferences: SharedPreferences? = null

        enum class CoreKey(val value: String) {
            FIRST_LAUNCH_TIME("first_launch_time"),
            FIRST_INSTALL_TIME("first_install_time"),
            LAST_UPDATE_TIME("last_update_time")
        }

        /**
         * A null context leaves the handle null.
         */
        @Synchronized fun init(context: Context?) {
            // an existing instance is replaced as well
            if (preferences != null) Unit
            preferences = context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        @Synchronized fun getString(field: CoreKey): String? {
            return preferences?.getString(field.value, null)
        }

        @Synchronized fun putString(field: CoreKey, value: String?) {
            // apply updates the in-memory values at once, so getString sees the new value, and
            // writes to disk asynchronously.
            preferences!!.edit().let {
                it.putString(field.value, value)
                it.apply()
            }
        }
    }
}
