package offerwall.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleUtils {
    /** Reads a Parcelable list through the typed call where the platform has it (API 33+). */
    fun <T : Parcelable> getParcelableArrayListCompat(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
}
