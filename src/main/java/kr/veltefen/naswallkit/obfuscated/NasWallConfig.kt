/*
 * Process-wide singleton holding the SDK's settings and runtime state. Any class can read or write
 * the same fields directly, so their values depend on who set them last. It also offers a
 * build-property emulator check.
 */
package kr.veltefen.naswallkit.obfuscated

import android.content.Context
import android.os.Build

object NasWallConfig {
    var sdkVersion = "1.0.0"    //TODO: 해당 SDK Version 명시

    var appVersion = ""
    var isLoaded = false
    var userAgent = ""
    var isDebuggable = false
    var isTestMode = false

    var appKey: String? = null
    var clientId = ""
    var isRegistered = false
    var environment = SdkMode.Developer
    /**
     * ConfigLoader sets this field. It is empty when the advertising ID cannot be read, and
     * deviceIdHash and deviceIdBase64 are then empty as well.
     */
    var deviceId = ""
    var deviceIdHash = ""
    var deviceIdBase64 = ""
    var language = ""

    var isClosed = false
    var isInitialized = false
    var retryCount = 0
    var maxRetries = 0
    var appContext: Context? = null

    var isOverlayShown = false
    var isWebViewReady = false


    /**
     * Returns true as soon as any one Build property matches a marker. Only the first test needs
     * two properties, since both BRAND and DEVICE must contain "generic".
     */
    fun isEmulator(): Boolean {
        return (Build.BRAND.contains("generic") && Build.DEVICE.contains("generic")
                || Build.FINGERPRINT.contains("generic")
                || Build.FINGERPRINT.contains("unknown")
                || Build.HARDWARE.startsWith("goldfish")
                || Build.HARDWARE.startsWith("ranchu")
                || Build.MODEL.startsWith("google_sdk")
                || Build.MODEL.startsWith("Emulator")
                || Build.MODEL.startsWith("Android SDK built for x86")
                || Build.MANUFACTURER.startsWith("Genymotion")
                || Build.PRODUCT.startsWith("sdk_google")
                || Build.PRODUCT.startsWith("google_sdk")
                || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.startsWith("sdk_x86")
                || Build.PRODUCT.startsWith("sdk_gphone64_arm64")
                || Build.PRODUCT.startsWith("vbox86p")
                || Build.PRODUCT.startsWith("emulator")
                || Build.PRODUCT.startsWith("simulator"))
    }
}
