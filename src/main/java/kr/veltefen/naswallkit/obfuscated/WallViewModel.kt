/*
 * ViewModel that owns the wall container, back callback, lifecycle observer and theme color for
 * one screen. onCleared runs cleanupAction first, then resets every field and unregisters the back
 * callback.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

// 각 화면별 로직 처리를 관리
class WallViewModel : ViewModel() {
    var isPageReady: Boolean = false
    var wallView: NasWallContainerView? = null

    var isFinished: Boolean = false
    var backCallback: BackPressedCallback? = null
    var lifecycleObserver: DefaultLifecycleObserver? = null
    var themeColor: String? = null
    var cleanupAction: (() -> Unit)? = null

    override fun onCleared() {
        super.onCleared()
        // Runs before the fields are cleared, so the action can still read wallView and the other
        // state.
        cleanupAction?.invoke()

        isPageReady = false
        wallView = null

        isFinished = false

        // Unregisters from the OnBackPressedDispatcher so a cleared model's callback stops
        // receiving presses.
        backCallback?.remove()
        backCallback = null

        lifecycleObserver = null

        themeColor = null
        cleanupAction = null
    }
}
