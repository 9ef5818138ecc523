/*
 * AdEventListener whose callbacks all do nothing. NasWallView passes it to its embedded container,
 * which needs a listener but does not react to wall events.
 */
package kr.veltefen.naswallkit.obfuscated

import androidx.lifecycle.DefaultLifecycleObserver
import kr.veltefen.naswallkit.define.NasWallError

class EmptyWallListener : AdEventListener {
    override fun onMessage(sender: NasWallContainerView, color: String) {}

    override fun onDismissed(sender: NasWallContainerView) {}

    override fun onReady(sender: NasWallContainerView) {}

    override fun onFailure(sender: NasWallContainerView, error: NasWallError) {}

    override fun addLifecycleObserver(sender: NasWallContainerView, observer: DefaultLifecycleObserver) {}
}
