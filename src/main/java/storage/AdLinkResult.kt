/*
 * Saves the offerwall's tag list as one JSON string in a private preferences file, which callers
 * get first and then pass to saveTags.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import co.vellezo.offerwall.data.Tag
import com.google.gson.Gson

/**
 * The offerwall's stored tag list.
 */
object AdLinkResult {
    private const val PREFS_NAME = "co.vellezo.tags"
    private const val KEY_TAGS = "tags"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Replaces any earlier list, and apply writes it asynchronously.
     */
    @JvmStatic
    fun saveTags(pref: SharedPreferences, tags: List<Tag>) {
        pref.edit().putString(KEY_TAGS, Gson().toJson(tags)).apply()
    }

}
