package co.vellezo.offerwall.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The parcelable under key, read the way the running Android version asks for. */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
