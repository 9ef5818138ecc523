/*
 * Offers two separate routes to stored settings: getPreferences opens the private named file from
 * a Context on each call, while initialize keeps a given instance in the volatile preferences
 * property, which stays null until called.
 */
package preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The offerwall's general preferences file, kept once VellezoSdk has set up.
 */
object PreferenceHelper {
    private const val PREFS_NAME = "co.vellezo.preferences"

    @Volatile
    var preferences: SharedPreferences? = null
        private set

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun initialize(preferences: SharedPreferences) {
        this.preferences = preferences
    }
}
