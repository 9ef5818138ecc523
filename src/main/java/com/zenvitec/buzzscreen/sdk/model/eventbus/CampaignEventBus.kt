/*
 * Carries campaign updates over the shared RxBus. updateCampaignPoints and updateCampaignPool
 * publish events, and register subscribes a listener to both event types, bundling the two
 * subscriptions in one CompositeDisposable that unregister disposes together.
 */
package com.zenvitec.buzzscreen.sdk.model.eventbus

import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.lib.rxbus.RxEvent
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

internal class CampaignEventBus @Inject constructor() :
    EventBus<CampaignEventBus.CampaignEventListener> {

    fun updateCampaignPoints(campaignId: Long) {
        RxBus.publish(UpdateCampaignPointsEvent(campaignId))
    }

    fun updateCampaignPool(campaignIds: ArrayList<Long>) {
        RxBus.publish(CampaignPoolChangeEvent(campaignIds))
    }

    override fun register(listener: CampaignEventListener): CompositeDisposable {
        val disposables = CompositeDisposable()

        // Points and pool changes use separate subscriptions with separate error loggers, so an
        // error that ends one stream leaves the other delivering.
        disposables.add(
            RxBus.register(UpdateCampaignPointsEvent::class.java).subscribe({
                listener.onUpdateCampaignPoint(it.campaignId)
            }, { CampaignEventErrorLogger(it) })
        )

        disposables.add(
            RxBus.register(CampaignPoolChangeEvent::class.java).subscribe({
                listener.onCampaignPoolChanged(it.campaignIds)
            }, { CampaignPoolErrorLogger(it) })
        )

        return disposables
    }

    override fun unregister(disposables: CompositeDisposable) {
        disposables.dispose()
    }

    /**
     * Event payloads for the two publish methods; register picks its subscriptions by these
     * classes.
     */
    internal data class CampaignPoolChangeEvent(val campaignIds: ArrayList<Long>) : RxEvent()
    internal data class UpdateCampaignPointsEvent(val campaignId: Long) : RxEvent()

    /**
     * Callback contract; both methods are invoked from the RxBus subscriptions set up in register.
     */
    interface CampaignEventListener {
        fun onUpdateCampaignPoint(campaignId: Long)
        fun onCampaignPoolChanged(campaignIds: ArrayList<Long>)
    }

    companion object {
        const val TAG = "CampaignEventBus"
    }
}
