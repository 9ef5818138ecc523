/*
 * Base activity that applies the SDK theme, draws edge to edge and carries SDK state across
 * activity recreation. onSaveInstanceState writes the app id, user id and module class name into
 * the bundle. onCreate reads them back when the bundle holds APP_ID: it initializes the SDK first,
 * then sets the user and the module. onPostCreate installs an insets listener on the content view
 * that passes the combined navigation and status bar insets to onSystemInsetsApplied, then turns
 * on light system bars if the config asks for them.
 */
package co.vellezo.offerwall.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import co.vellezo.offerwall.R
import offerwall.ui.OfwLog
import vellezo.offerwall.VellezoSdk

open class BaseActivity : AppCompatActivity() {
    companion object

    /**
     * Looked up on first access and then cached; onPostCreate is the first reader in this class.
     */
    private val contentView by lazy { findViewById<View>(android.R.id.content) }

    /**
     * Called with the system bar insets; subclasses override it to implement custom binding logic.
     */
    protected open fun onSystemInsetsApplied(insets: androidx.core.graphics.Insets) {}

    /**
     * Switches the status bar and navigation bar to light appearance when the config asks for it.
     */
    private fun setSystemBarsLight() {
        if (VellezoSdk.config.useLightSystemBars().not()) return
        if (null != window) {
            WindowCompat.getInsetsController(window, window.decorView).also {
                it.isAppearanceLightStatusBars = true
                it.isAppearanceLightNavigationBars = true
            }
        }
    }

    /**
     * Initializes the SDK only when its context is not ready yet, so an SDK that is already
     * running is left as it is. appId is null if null was saved.
     */
    private fun restoreSdk(savedInstanceState: Bundle) {
        val appId = savedInstanceState.getString("APP_ID")

        val vellezoSdk = VellezoSdk
        if (vellezoSdk.isContextReady.not()) {
            vellezoSdk.initialize(applicationContext, appId)
        }
    }

    /**
     * getAdTracker is called before setPubAppModule, in the same order as in onSaveInstanceState,
     * where it is called before the class name is read.
     */
    private fun restoreModuleClass(savedInstanceState: Bundle) {
        val pubAppModuleClassName = savedInstanceState.getString("PUB_APP_MODULE_CLASS_NAME", null)
        if (null != pubAppModuleClassName) {
            val vellezoSdk = VellezoSdk
            vellezoSdk.getAdTracker()
            vellezoSdk.setPubAppModule(pubAppModuleClassName)
        }
    }

    private fun restoreUser(savedInstanceState: Bundle) {
        val uid = savedInstanceState.getString("UID", null)
        if (null != uid) {
            val vellezoSdk = VellezoSdk
            vellezoSdk.params.uid = uid
        }
    }

    /**
     * Non-null view of the lazy lookup; it throws if findViewById returned null.
     */
    protected val content: View
        get() = contentView!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the views the activity
        // creates.
        setTheme(R.style.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Restoring runs only when the bundle carries APP_ID. The SDK is initialized before the
        // user id and module are set on it. An exception is logged, and the activity keeps
        // whatever was restored before the failing step.
        if (null != savedInstanceState && savedInstanceState.containsKey("APP_ID")) {
            try {
                restoreSdk(savedInstanceState)
                restoreUser(savedInstanceState)
                restoreModuleClass(savedInstanceState)
            } catch (e: Exception) {
                OfwLog.log("Vellezo Restore Error : ${e.message}")
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Returning CONSUMED stops the insets from reaching child views, so subclasses must apply
        // any padding themselves in onSystemInsetsApplied.
        ViewCompat.setOnApplyWindowInsetsListener(content) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.statusBars()
            )
            onSystemInsetsApplied(insets)
            WindowInsetsCompat.CONSUMED
        }

        setSystemBarsLight()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val vellezoSdk = VellezoSdk
        // These keys must match the ones read in the restore methods. UID and the module class
        // name may be null, and restoreUser and restoreModuleClass then skip them.
        outState.putString("APP_ID", vellezoSdk.params.appId)
        outState.putString("UID", vellezoSdk.params.uid)
        vellezoSdk.getAdTracker()
        outState.putString("PUB_APP_MODULE_CLASS_NAME", vellezoSdk.pubAppModuleClassName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Up navigation acts like Back and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
