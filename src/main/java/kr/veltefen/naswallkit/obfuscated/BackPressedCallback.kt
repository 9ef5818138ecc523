/*
 * Gives the view model's wall view first claim on each back press and passes any press it declines
 * on to the activity.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.activity.OnBackPressedCallback
import kr.veltefen.naswallkit.NasWallActivity

class BackPressedCallback(
    private val viewModel: WallViewModel,
    private val activity: NasWallActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val view = viewModel.wallView!!
        if (!view.runEntryScript()) {
            // Disabling first stops the re-dispatched press from coming back into this callback.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
