package co.vellezo.offerwall.data.source.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The apps an install ad was joined for, by package name, with the click key that completes the
 * ad once the package is installed.
 */
object InstallPackages {
    private const val PREFS_NAME = "co.vellezo.install_packages"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun insertPackageInfo(context: Context, adId: Int, packageName: String?, clickKey: String?) {
        if (packageName.isNullOrBlank() || clickKey == null) return
        prefs(context).edit().putString(packageName, clickKey).putInt("$packageName#ad_id", adId).apply()
    }

    @JvmStatic
    fun getClickKey(context: Context, packageName: String): String? = prefs(context).getString(packageName, null)

    /** The package names that wait for an install; null when there are none. */
    @JvmStatic
    fun getPackages(context: Context): List<String>? =
        prefs(context).all.keys.filterNot { it.endsWith("#ad_id") }.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun deletePackageInfo(context: Context, packageName: String) {
        prefs(context).edit().remove(packageName).remove("$packageName#ad_id").apply()
    }
}
