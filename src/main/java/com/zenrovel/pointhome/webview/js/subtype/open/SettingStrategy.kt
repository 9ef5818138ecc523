/*
 * Opens a system settings screen or a web page on request from the web bridge, and reports whether
 * it launched. execute hands the request to handleSetting. handleSetting reads the callback name
 * and the parameter, and builds an Intent from the parameter's form. It adds the new-task flag and
 * starts the Intent only when some activity resolves it. Every path ends with a success or failure
 * payload sent through the optional constructor callback. No state is kept between calls.
 */
package com.zenrovel.pointhome.webview.js.subtype.open

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.lang.reflect.Modifier
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

class SettingStrategy(private val callback: ((JSONObject) -> Unit)? = null) : SubTypeStrategy {

    companion object {
        private const val TAG = "[SettingStrategy]"
    }

    /**
     * Scans the public fields of Settings by reflection. It returns true when any static String
     * field whose name starts with ACTION_ holds exactly the given value. A field whose read
     * throws counts as no match, so "android.settings.WIFI_SETTINGS" passes through
     * ACTION_WIFI_SETTINGS, while an arbitrary string fails.
     */
    private fun isSettingsAction(action: String): Boolean =
        Settings::class.java.fields.any { field ->
            Modifier.isStatic(field.modifiers) &&
                field.type == String::class.java &&
                field.name.startsWith("ACTION_") &&
                runCatching { field.get(null) == action }.getOrDefault(false)
        }

    private fun handleSetting(jsonObject: JSONObject) {
        // This local name hides the constructor's callback, which is why the property is reached
        // as this.callback below.
        val callback = jsonObject.toStringValue("callback")
        val parameter = jsonObject.toStringValue("parameter")

        try {
            val context = PointHomeSDK.appContext
            // Branch order matters: the empty parameter is checked first, then URL prefixes, then
            // the "Settings." prefix, and only what remains must be a raw action value.
            val settingsIntent = when {
                // [getAdPrivacySettingsIntent]
                parameter.isEmpty() -> Intent("com.google.android.gms.settings.ADS_PRIVACY")

                // [OpenBrowser]
                parameter.startsWith("http://") || parameter.startsWith("https://") -> {
                    Intent(Intent.ACTION_VIEW, Uri.parse(parameter))
                }

                // [SystemSettings] action named by a field of android.provider.Settings
                parameter.startsWith("Settings.") -> {
                    // For "Settings.ACTION_WIFI_SETTINGS" the field name is
                    // "ACTION_WIFI_SETTINGS", and its value becomes the action. An unknown name
                    // throws NoSuchFieldException, and a non-String field fails the cast; both end
                    // in a false result.
                    val fieldName = parameter.substringAfter("Settings.")
                    val fieldValue = Settings::class.java.getField(fieldName).get(null) as String
                    Intent(fieldValue)
                }

                // [Default] action value of android.provider.Settings
                else -> {
                    // require throws IllegalArgumentException, which the generic catch turns into
                    // a false result.
                    require(isSettingsAction(parameter)) { "Unsupported setting action: $parameter" }
                    Intent(parameter)
                }
            }

            // This flag lets startActivity run from a context that is not an Activity.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A null from resolveActivity means nothing can handle the Intent, so the code reports
            // failure instead of letting startActivity throw.
            if (settingsIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(settingsIntent)
                this.callback?.invoke(JSONObject().putResultAndCallback("'{\"success\": true}'", callback))
            } else {
                LogTracer.e { "$TAG :: No activity found to handle intent: $settingsIntent" }
                this.callback?.invoke(JSONObject().putResultAndCallback("'{\"success\": false}'", callback))
            }
        } catch (e: NoSuchFieldException) {
            LogTracer.e { "$TAG :: No such setting key: $parameter :: ${e.message}" }
            this.callback?.invoke(JSONObject().putResultAndCallback("'{\"success\": false}'", callback))
        } catch (e: IllegalAccessException) {
            LogTracer.e { "$TAG :: Access denied to setting field: $parameter :: ${e.message}" }
            this.callback?.invoke(JSONObject().putResultAndCallback("'{\"success\": false}'", callback))
        } catch (e: Exception) {
            LogTracer.e { "$TAG :: Exception in handleSetting: ${e.message}" }
            this.callback?.invoke(JSONObject().putResultAndCallback("'{\"success\": false}'", callback))
        }
    }

    override suspend fun execute(jsonObject: JSONObject) {
        this.handleSetting(jsonObject)
    }
}
