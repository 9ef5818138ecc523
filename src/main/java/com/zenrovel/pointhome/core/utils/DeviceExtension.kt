/*
 * Reads device and host-app facts from Android: the device id, whether a network is connected,
 * manifest meta-data, and the package name and version.
 */
package com.zenrovel.pointhome.core.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings

@SuppressLint("HardwareIds")
fun deviceAndroidID(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

/**
 * True only when an active network exists and reports itself connected; no connectivity service or
 * no active network gives false.
 */
@Suppress("DEPRECATION")
fun checkNetworkState(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

/**
 * A value of the application's manifest meta-data, or null when the key is not there.
 */
fun metaDataValue(application: Context, key: String): String? = try {
    // GET_META_DATA is needed for metaData to be filled; a value of any type comes back as text,
    // so an integer 3 gives "3".
    application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        .metaData?.get(key)?.toString()
} catch (e: PackageManager.NameNotFoundException) {
    null
}

fun partnerAppPackageName(application: Application): String = application.packageName

@Suppress("DEPRECATION")
fun partnerAppVersionName(application: Application): String =
    application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

@Suppress("DEPRECATION")
fun partnerAppVersionCode(application: Application): Long =
    application.packageManager.getPackageInfo(application.packageName, 0).let {
        // From API 28, longVersionCode also holds versionCodeMajor in its upper 32 bits; on older
        // versions the int versionCode is widened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong()
    }
