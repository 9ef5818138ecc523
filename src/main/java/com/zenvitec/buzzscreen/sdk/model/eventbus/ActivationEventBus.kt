/*
 * Relays activation state changes through the shared RxBus. updateActivationStatus publishes an
 * ActivationEvent, and each listener that was passed to register receives onActivated or
 * onDeactivated for it until the returned CompositeDisposable is handed to unregister.
 */
package com.zenvitec.buzzscreen.sdk.model.eventbus

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.lib.rxbus.RxEvent
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

internal class ActivationEventBus @Inject constructor() : EventBus<BuzzScreen.OnActivationListener> {

    fun updateActivationStatus(isActive: Boolean) {
        RxBus.publish(ActivationEvent(isActive))
    }

    override fun register(listener: BuzzScreen.OnActivationListener): CompositeDisposable {
        val disposables = CompositeDisposable()

        // An error ends this subscription, so once ActivationErrorLogger has logged it the
        // listener gets no further events.
        disposables.add(
            RxBus.register(ActivationEvent::class.java)
                .subscribe(
                    { event ->
                        if (event.isActive) {
                            listener.onActivated()
                        } else {
                            listener.onDeactivated()
                        }
                    },
                    { ActivationErrorLogger(it) },
                )
        )

        return disposables
    }

    /**
     * Disposing the container is final, so a listener that needs events again must call register
     * for a new one.
     */
    override fun unregister(disposables: CompositeDisposable) {
        disposables.dispose()
    }

    internal data class ActivationEvent(val isActive: Boolean) : RxEvent()

    companion object {
        const val TAG = "ActivationEventBus"
    }
}
