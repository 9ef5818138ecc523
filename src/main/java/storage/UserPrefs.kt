package storage

import android.content.Context
import android.content.SharedPreferences
import vellezo.offerwall.OfwPrefs
import vellezo.offerwall.OfwPrefs.PrefsAccessor.PrefsKey
import vellezo.offerwall.VellezoSdk

/**
 * The offerwall user's id, gender and birth year, kept in a file of their own. Earlier versions
 * kept them in OfwPrefs; migrate* moves such a value over once.
 */
internal object UserPrefs {
    private const val PREFS_NAME = "co.vellezo.user"

    private val prefs: SharedPreferences?
        get() = VellezoSdk.appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: PrefsKey): String? = prefs?.getString(key.value, null)

    fun putString(key: PrefsKey, value: String?) {
        prefs?.edit()?.putString(key.value, value)?.apply()
    }

    fun getInt(key: PrefsKey, defaultValue: Int): Int = prefs?.getInt(key.value, defaultValue) ?: defaultValue

    fun putInt(key: PrefsKey, value: Int) {
        prefs?.edit()?.putInt(key.value, value)?.apply()
    }

    fun migrateString(key: PrefsKey) {
        val old = OfwPrefs.getString(key) ?: return
        if (getString(key) == null) putString(key, old)
        OfwPrefs.putString(key, null)
    }

    fun migrateInt(key: PrefsKey, missing: Int) {
        val old = OfwPrefs.getInt(key, missing)
        if (old == missing) return
        if (getInt(key, missing) == missing) putInt(key, old)
        OfwPrefs.putInt(key, missing)
    }
}
