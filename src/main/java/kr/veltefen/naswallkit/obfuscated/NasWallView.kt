/*
 * Full-screen layout that wraps an embedded offer-wall container. On a ComponentActivity it
 * registers a back callback, so the container can consume back presses before the activity does.
 * The callback is unregistered when the view leaves the window.
 */
package kr.veltefen.naswallkit.obfuscated

import android.app.Activity
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

class NasWallView(val activity: Activity) : RelativeLayout(activity) {

    var onBackPressedCallback: OnBackPressedCallback? = null

    init {
        this@NasWallView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val containerView = NasWallContainerView(
            PopupType.EMBED_OFFER_WALL,
            activity,
            EmptyWallListener()
        )


        if (activity is ComponentActivity) {
            onBackPressedCallback?.remove()

            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(!containerView.runEntryScript()) {
                        // Disabled so the re-dispatched press skips this callback and reaches the
                        // next handler.
                        isEnabled = false;
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            activity.onBackPressedDispatcher.addCallback(onBackPressedCallback!!)
        }

        this@NasWallView.addView(containerView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps the dispatcher from holding a callback that references this view's container after
        // the view is gone.
        onBackPressedCallback?.remove()
    }
}
