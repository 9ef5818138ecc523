/*
 * Wraps a FragmentActivity so ad code gets its lifecycle, an event handler and a navigator from
 * one LifecycleOwner object.
 */
package com.tnkfactory.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.TnkOffNavi

class TnkContext(val activity: FragmentActivity) : LifecycleOwner {
    override val lifecycle: Lifecycle = activity.lifecycle

    var eventHandler: AdEventHandler = AdEventHandler(activity)

    var navi: TnkOffNavi = TnkOffNavi(activity)

    /**
     * Does nothing until a caller assigns a handler.
     */
    var onAdListScroll: (Int) -> Unit = {}
}
