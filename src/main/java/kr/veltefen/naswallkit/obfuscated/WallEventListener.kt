/*
 * Connects container events to NasWallActivity. Failures and dismissals go to the HandlerEntry
 * registered under the activity's id. Color messages recolor the status bar, observers are added
 * to the activity's lifecycle, and onReady finishes the activity.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import kr.veltefen.naswallkit.NasWallActivity
import kr.veltefen.naswallkit.define.NasWallError

class WallEventListener(
    private val viewModel: WallViewModel,
    private val activity: NasWallActivity,
    private val viewModelLazy: ViewModelLazy<WallViewModel>
) : AdEventListener {

    override fun onFailure(sender: NasWallContainerView, error: NasWallError) {
        val id = activity.activityId
        // If no entry exists for this id, the event is dropped without any callback.
        if (NasWallActivity.handlers.containsKey(id)) {
            NasWallActivity.handlers[id]?.onFail?.invoke(error)
        }
    }

    override fun onDismissed(sender: NasWallContainerView) {
        // Dismissal counts as success for the caller. isFinished is set before the handler runs.
        viewModel.isFinished = true
        val id = activity.activityId
        if (NasWallActivity.handlers.containsKey(id)) {
            NasWallActivity.handlers[id]?.onSuccess?.invoke()
        }
    }

    override fun onMessage(sender: NasWallContainerView, color: String) {
        // The color is also kept in the view model, which holds on to it until onCleared.
        viewModelLazy.value.themeColor = color
        applyStatusBarColor(activity.window, color)
    }

    override fun addLifecycleObserver(sender: NasWallContainerView, observer: DefaultLifecycleObserver) {
        viewModel.lifecycleObserver = observer
        // Kept in the view model, so onCleared drops the reference.
        activity.lifecycle.addObserver(viewModel.lifecycleObserver!!)
    }

    override fun onReady(sender: NasWallContainerView) {
        activity.finish()
    }
}
