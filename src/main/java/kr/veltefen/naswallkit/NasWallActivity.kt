/*
 * Hosts the offer wall full-screen. launchOfferWall stores the caller's callbacks in a companion
 * map under an incremented id and starts this activity with that id and a popup type as extras.
 * onCreate builds the NasWallContainerView once per WallViewModel, or rebinds the existing one to
 * the new activity, window and listener. It then re-registers the back callback and lifecycle
 * observer, sets up insets and the status bar color, and stores a cleanup action. That action
 * fires onDismiss only for a finished view model and always drops the map entry.
 */
package kr.veltefen.naswallkit

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelLazy
import kr.veltefen.naswallkit.define.NasWallError
import kr.veltefen.naswallkit.obfuscated.BackPressedCallback
import kr.veltefen.naswallkit.obfuscated.CreationExtrasProvider
import kr.veltefen.naswallkit.obfuscated.DefaultFactoryProvider
import kr.veltefen.naswallkit.obfuscated.HandlerEntry
import kr.veltefen.naswallkit.obfuscated.NasWallConfig
import kr.veltefen.naswallkit.obfuscated.NasWallContainerView
import kr.veltefen.naswallkit.obfuscated.PopupType
import kr.veltefen.naswallkit.obfuscated.ViewModelStoreProvider
import kr.veltefen.naswallkit.obfuscated.WallEventListener
import kr.veltefen.naswallkit.obfuscated.WallViewModel
import kr.veltefen.naswallkit.obfuscated.applyStatusBarColor

class NasWallActivity : ComponentActivity() {
    /**
     * Stays -1 when the launching intent has no "id" extra.
     */
    var activityId: Int = -1

    /**
     * Calls onDismiss only when the view model reports isFinished. The entry is removed either
     * way, so each launch id is used for a single session.
     */
    private fun disposable(viewModel: WallViewModel) {
        if (viewModel.isFinished) {
            if (handlers.containsKey(activityId)) {
                handlers[activityId]?.onDismiss?.invoke()
            }
        }
        handlers.remove(activityId)
        viewModel.lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
    }

    // Pads the content clear of the system insets and reports visibility to the wall view
    private fun applyWindowInsets(viewModel: WallViewModel, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val fallbackBottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // Example: with the keyboard open and an IME inset of 800, the bottom padding is 800. With
        // it closed, the IME inset is 0 and the navigation bar inset, say 48, is used instead.
        v.setPadding(0, topInset, 0, bottomInset + if (bottomInset > 0) 0 else fallbackBottomInset)

        // Requires wallView to be set already, which onCreate does before installing this
        // listener.
        viewModel.wallView!!.toggleVisibility(insets.isVisible(WindowInsetsCompat.Type.ime()))

        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityId = intent.getIntExtra("id", -1)
        // Without a "type" extra, onCreate returns right after super.onCreate and sets no content.
        val rawType = intent.getStringExtra("type") ?: return

        val entryType = PopupType.parse(rawType)

        // default root screen fill
        val extView = RelativeLayout(this)
        extView.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        setContentView(extView)

        val viewModelLazy = ViewModelLazy(
            WallViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this), CreationExtrasProvider(this)
        )
        // If isPageReady is already true on this instance, the existing view is reused rather than
        // rebuilt.
        val saverofvi = viewModelLazy.value

        // create the wall view once, otherwise re-attach it to this activity
        val listener = WallEventListener(saverofvi, this, viewModelLazy)
        if (!saverofvi.isPageReady) {
            saverofvi.isPageReady = true
            saverofvi.wallView = NasWallContainerView(entryType, this, listener)
        } else {
            val wall = saverofvi.wallView!!
            wall.activity = this
            wall.window = window
            wall.listener = listener
        }

        // Removing the old callback first keeps a single back handler from this view model
        // registered with the dispatcher.
        saverofvi.backCallback?.remove()
        saverofvi.backCallback = BackPressedCallback(saverofvi, this)
        onBackPressedDispatcher.addCallback(saverofvi.backCallback!!)

        // On API 30 and above the window draws edge to edge and applyWindowInsets pads the
        // content. Older versions rely on the adjust-resize soft input mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, ins ->
                applyWindowInsets(saverofvi, v, ins)
            }
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }

        // status background color
        saverofvi.themeColor?.let {
            // A stored themeColor takes priority. Otherwise the dark flag set by
            // NasWall.setIsDarkTheme picks "#000000", else "#ffffff".
            applyStatusBarColor(window, it)
        } ?: applyStatusBarColor(window, if (NasWallConfig.isInitialized) "#000000" else "#ffffff")

        // Removing before adding moves the shared observer onto this activity's lifecycle without
        // registering it twice.
        saverofvi.lifecycleObserver?.let {
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }

        // The lambda captures this activity, so the cleanup runs against the current activityId
        // and lifecycle.
        saverofvi.cleanupAction = {
            disposable(saverofvi)
        }

        // default root screen update
        (viewModelLazy.value.wallView!!.parent as? ViewGroup)?.removeView(viewModelLazy.value.wallView)
        // A View can have only one parent, and addView throws IllegalStateException otherwise. A
        // reused wall view is therefore detached from its previous layout first.
        extView.addView(viewModelLazy.value.wallView)
    }

    companion object {
        /**
         * Shared by all instances in the process and keyed by launch id. Entries are removed in
         * disposable.
         */
        val handlers = mutableMapOf<Int, HandlerEntry>()
        var lastHandlerId = 0

        /**
         * Example: with lastHandlerId at 0, the entry is stored under 1 and the intent carries id
         * 1. The first HandlerEntry argument reports success as handler(null).
         */
        fun launchOfferWall(
            context: Context,
            adsType: PopupType,
            isMainThread: Boolean,
            handler: (NasWallError?) -> Unit,
            onDismiss: (() -> Unit)? = null
        ) {
            handlers[++lastHandlerId] = HandlerEntry({ handler(null) }, handler, onDismiss)

            context.startActivity(
                Intent(context, NasWallActivity::class.java).apply {
                    // The id the handler was stored under.
                    putExtra("id", lastHandlerId)
                    // The enum name is sent as text and turned back into a PopupType by
                    // PopupType.parse in onCreate.
                    putExtra("type", adsType.name)
                }
            )
        }
    }
}
