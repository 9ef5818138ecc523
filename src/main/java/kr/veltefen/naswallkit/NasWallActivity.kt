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
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import gk.k_2
import kr.veltefen.naswallkit.obfuscated.BackPressedCallback
import kr.veltefen.naswallkit.obfuscated.EnumAd
import kr.veltefen.naswallkit.obfuscated.HandlerEntry
import kr.veltefen.naswallkit.obfuscated.NasWallConfig
import kr.veltefen.naswallkit.obfuscated.NasWallContainerView
import kr.veltefen.naswallkit.obfuscated.WallEventListener
import kr.veltefen.naswallkit.obfuscated.WallViewModel
import kr.veltefen.naswallkit.obfuscated.applyStatusBarColor

class NasWallActivity : ComponentActivity() {
    private var id: Int = -1

    /**
     * onDismiss runs only when the view model is finishing, but the handler entry is removed on
     * every call.
     */
    private fun disposable(viewModel: WallViewModel) {
        if (viewModel.isFinishing) {
            if (handlers.containsKey(id)) {
                handlers[id]?.onDismiss?.invoke()
            }
        }
        handlers.remove(id)
        viewModel.cleanup?.let {
            lifecycle.removeObserver(it)
        }
    }

    // Pads the content clear of the system insets and reports visibility to the wall view
    private fun applyWindowInsets(viewModel: WallViewModel, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bottom padding uses the first bottom inset when it is positive, otherwise the fallback.
        // Example: 0 and 48 give 48.
        val topInset = insets.f(WindowInsetsCompat.Type.f()).b
        val bottomInset = insets.f(WindowInsetsCompat.Type.b()).d
        val fallbackBottomInset = insets.f(WindowInsetsCompat.Type.e()).d
        v.setPadding(0, topInset, 0, bottomInset + if (bottomInset > 0) 0 else fallbackBottomInset)

        // Reports whether the inset type is visible so the wall can show or hide content.
        viewModel.wall!!.toggleVisibility(insets.isVisible(WindowInsetsCompat.Type.b()))

        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        id = intent.getIntExtra("id", -1)
        // Without a "type" extra, onCreate returns before any content view is set.
        val rawType = intent.getStringExtra("type") ?: return

        val entryType = EnumAd.parse(rawType)

        // default root screen fill
        val extView = RelativeLayout(this)
        extView.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        setContentView(extView)

        // The view model outlives configuration changes, so the wall is built only once.
        val viewModelLazy = viewModels<WallViewModel>()
        val saverofvi = viewModelLazy.value

        // create the wall view once, otherwise re-attach it to this activity
        val listener = WallEventListener(saverofvi, this, viewModelLazy)
        if (!saverofvi.initialized) {
            saverofvi.initialized = true
            saverofvi.wall = NasWallContainerView(entryType, this, listener)
        } else {
            // On re-creation, the existing wall is rebound to this activity, window and listener.
            val wall = saverofvi.wall!!
            wall.activity = this
            wall.window = window
            wall.listener = listener
        }

        // Drops the callback registered by the previous activity instance before adding a new one.
        saverofvi.backCallback?.remove()
        saverofvi.backCallback = BackPressedCallback(saverofvi, this)
        onBackPressedDispatcher.addCallback(saverofvi.backCallback!!)

        // The inset listener is used only on API R and above; older versions resize for the soft
        // input instead.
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
        saverofvi.statusColor?.let {
            // A stored status color wins; otherwise the color follows the dark-theme flag.
            window.applyStatusBarColor(it)
        } ?: window.applyStatusBarColor(if (NasWallConfig.isInitialized) "#000000" else "#ffffff")

        saverofvi.cleanup?.let {
            // Removing before adding keeps the observer registered exactly once.
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }

        // Binds disposal to this instance and this id.
        saverofvi.cleanupEx = {
            disposable(saverofvi)
        }

        // default root screen update
        (viewModelLazy.value.wall!!.parent as? ViewGroup)?.removeView(viewModelLazy.value.wall)
        // A View can have only one parent, so the wall is detached from the previous activity
        // first.
        extView.addView(viewModelLazy.value.wall)
    }

    companion object {
        /**
         * Shared across instances and keyed by the launch id carried in the intent.
         */
        val handlers = mutableMapOf<Int, HandlerEntry>()
        private var count = 0

        fun launchOfferWall(
            context: Context,
            adsType: EnumAd,
            isMainThread: Boolean,
            handler: k_2,
            onDismiss: (() -> Unit)? = null
        ) {
            handlers[count] = HandlerEntry(isMainThread, handler, onDismiss)

            context.startActivity(
                Intent(context, NasWallActivity::class.java).apply {
                    // The post-increment puts the same count used as the map key, then advances
                    // it.
                    putExtra("id", count++)
                    putExtra("type", adsType.name)
                }
            )
        }
    }
}
