/*
 * Shared helpers: URL assembly, a per-device install flag kept in SharedPreferences, hashed Google
 * account e-mails, Wi-Fi and display-cutout checks, and the window color with matching system-bar
 * icon contrast. fetchUrl runs a GET off the main thread and posts the outcome to completion on
 * the main thread through notifySuccess or notifyError. Before delivering, both paths check a
 * cancel flag that the returned lambda sets through cancelRequest.
 */
@file:JvmName("Utils")

package kr.veltefen.naswallkit.obfuscated

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.ViewCompat
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kr.veltefen.naswallkit.define.NasWallError

internal fun buildUrl(info: AdConfig, path: String): String = buildUrl(info.scheme, info.host, info.port, path)

internal fun buildUrl(scheme: String, host: String, port: Int, path: String): String {
    val normalizedPath = if (path.startsWith("/")) path else "/$path"
    return "$scheme://$host:$port$normalizedPath"
}

internal fun Boolean.toFlag(): String = if (this) "1" else "0"

internal fun isInitInstallChecked(context: Context): Boolean {
    // The preferences file name includes NasWallConfig.deviceIdHash, so a different hash reads a
    // separate file, which starts at false.
    return context.getSharedPreferences("NASWall${NasWallConfig.deviceIdHash}", Context.MODE_PRIVATE)
        .getBoolean("init_install_check", false)
}

internal fun setInitInstallChecked(context: Context, checked: Boolean) {
    try {
        val preference = context.getSharedPreferences("NASWall${NasWallConfig.deviceIdHash}", Context.MODE_PRIVATE)
        val editor = preference.edit()
        editor.putBoolean("init_install_check", checked)
        // commit writes synchronously. Exceptions are only printed, so callers get no failure
        // signal.
        editor.commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns true when the given hex color string is considered dark by [ColorBrightness.isDarkColor].
 *
 * Accepts both 6-digit (`"1A1A2E"`) and 7-digit (`"#1A1A2E"`) hex strings.
 */
internal fun isValidHexColor(hex: String): Boolean {
    // Lengths other than 6 or 7 return false, so 8-digit ARGB strings such as "#FF1A1A2E" are
    // never treated as dark.
    if (hex.length != 6 && hex.length != 7) return false
    return ColorBrightness.isDarkColor(Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
}

/**
 * Returns the e-mails of the Google accounts, each passed through [CryptoUtils.sha1], as a
 * comma-separated list, or "$CHOOSE$" after opening the account chooser when there is none.
 */
internal fun getGoogleEmails(context: Context): String {
    var eListOfGoogleAccounts = ""
    try {
        val emailPattern = Patterns.EMAIL_ADDRESS
        val listOfGoogleAccounts = AccountManager.get(context).getAccountsByType(
            "com.google"
        )
        // With no Google accounts on API 23+, the account chooser is started in a new task and
        // "$CHOOSE$" is returned. Below API 23 the result stays empty.
        if (listOfGoogleAccounts.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                eListOfGoogleAccounts = "\$CHOOSE\$"
            }
        } else {
            for (account in listOfGoogleAccounts) {
                // Account names that are not e-mail addresses are skipped. Matching ones are
                // hashed and joined with commas, so two accounts give "h1,h2".
                if (emailPattern.matcher(account.name).matches()) {
                    if (eListOfGoogleAccounts != "") {
                        eListOfGoogleAccounts += ","
                    }
                    eListOfGoogleAccounts += CryptoUtils.sha1(account.name)
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions are swallowed, so the return value holds whatever was built before the
        // failure, possibly an empty string.
        e.printStackTrace()
    }
    return eListOfGoogleAccounts
}

/** Returns whether the active network is currently Wi-Fi. */
internal fun isWifiConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // API 23+ checks the capabilities of the active network, while older versions compare the
    // legacy network type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        connectivityManager.getNetworkCapabilities(network)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    } else {
        connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}

internal fun hasDisplayCutout(activity: Activity): Boolean {
    val apiLevel = Build.VERSION.SDK_INT
    // API 30+ reads insets from the window metrics. API 28-29 read the decor view's root insets,
    // which are null before the view is attached, giving false.
    if (apiLevel >= 30) {
        val windowInsets = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.windowInsets
        return windowInsets.displayCutout?.boundingRects?.isNotEmpty() == true
    }
    if (apiLevel >= 28) {
        val windowInsets = activity.window.decorView.rootWindowInsets
        return windowInsets?.displayCutout?.boundingRects?.isNotEmpty() == true
    }
    return false
}

/**
 * Sets the window background to the given color and picks light or dark
 * system-bar icons depending on whether that color is dark.
 */
@Suppress("DEPRECATION")
internal fun applyStatusBarColor(window: Window, color: String) {
    // color must be in a form Color.parseColor accepts, such as "#1A1A2E", or it throws before
    // anything changes.
    val colorInt = Color.parseColor(color)
    window.setBackgroundDrawable(ColorDrawable(colorInt))
    ViewCompat.requestApplyInsets(window.decorView)

    val apiLevel = Build.VERSION.SDK_INT
    // The mask limits each call to one flag. A dark background clears the light-icon flag so icons
    // turn light, and a light background sets it so icons turn dark.
    if (apiLevel >= 30) {
        val insetsController = window.insetsController
        if (insetsController != null) {
            val isDarkBackground = isValidHexColor(color)
            insetsController.setSystemBarsAppearance(
                if (isDarkBackground) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            insetsController.setSystemBarsAppearance(
                if (isDarkBackground) 0 else WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
    } else {
        val decorView = window.decorView
        val isDarkBackground = isValidHexColor(color)
        // Below API 30 the flags are toggled in systemUiVisibility. The status-bar flag exists
        // from API 23 and the navigation-bar flag from API 26.
        if (apiLevel >= 23) {
            decorView.systemUiVisibility = if (isDarkBackground) {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        if (apiLevel >= 26) {
            decorView.systemUiVisibility = if (isDarkBackground) {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }
}

internal fun fetchUrl(
    url: String,
    useGzip: Boolean,
    completion: (String?, NasWallError?) -> Unit
): () -> Unit {
    // These Ref holders are shared by the background task, the main-thread callbacks and the
    // returned cancel lambda.
    val isCancelled = Ref.BooleanRef()
    val requestSuccess = Ref.BooleanRef()
    val urlObj = URL(url)
    // openConnection does not connect. The connection starts when responseCode is read on the
    // background thread, with a 5 s connect timeout and a 60 s read timeout.
    val conn = urlObj.openConnection() as HttpURLConnection
    conn.requestMethod = "GET"
    conn.connectTimeout = 5000
    conn.readTimeout = 60000
    MainThread.runInBackground {
        try {
            val httpResult = try {
                // Cancellation is checked before and after the blocking responseCode call, so a
                // cancelled request stops without a callback.
                if (isCancelled.element) return@runInBackground
                val responseCode = conn.responseCode
                if (isCancelled.element) return@runInBackground
                // Only HTTP 200 marks success. Any other code reads errorStream, which may be
                // null, and then the body is null.
                val inputStream = if (responseCode == HttpURLConnection.HTTP_OK) {
                    requestSuccess.element = true
                    conn.inputStream
                } else {
                    conn.errorStream
                }
                inputStream?.bufferedReader()?.use { it.readText() }
            } catch (e: Exception) {
                // Disconnecting from cancelRequest makes a pending read throw, and this check
                // keeps that exception from reaching completion.
                if (isCancelled.element) return@runInBackground
                MainThread.runOnMain { notifyError(completion, e) }
                return@runInBackground
            }
            try {
                MainThread.runOnMain {
                    notifySuccess(isCancelled, requestSuccess, completion, httpResult)
                }
            } catch(e: Exception) {
                MainThread.runOnMain { notifyError(completion, e) }
            }
        } finally {
            // The connection is closed when the task ends, whether or not a result was posted.
            conn.disconnect()
        }
    }
    // The returned lambda sets the cancel flag and disconnects, which can interrupt a read in
    // progress.
    return { cancelRequest(isCancelled, conn) }
}

private fun notifySuccess(
    isCancelled: Ref.BooleanRef,
    requestSuccess: Ref.BooleanRef,
    completion: (String?, NasWallError?) -> Unit,
    result: String?,
) {
    // The flag is checked again on the main thread, because cancellation can happen after the
    // result was posted.
    if (isCancelled.element) {
        return
    }

    // On HTTP 200, completion receives the body with a null error. Otherwise it receives the
    // error body with ErrorCode.DEFAULT.
    val successError = if (requestSuccess.element) null else ErrorCode.DEFAULT
    completion.invoke(result, successError)
}

private fun notifyError(
    completion: (String?, NasWallError?) -> Unit,
    exception: Exception,
) {
    // An exception with a null or empty message falls back to the default error message.
    completion.invoke(
        null,
        NasWallError(
            ErrorCode.DEFAULT.code,
            exception.localizedMessage?.takeIf { it.isNotEmpty() } ?: ErrorCode.DEFAULT.message
        )
    )
}

private fun cancelRequest(isCancelled: Ref.BooleanRef, conn: HttpURLConnection) {
    isCancelled.element = true
    conn.disconnect()
}
