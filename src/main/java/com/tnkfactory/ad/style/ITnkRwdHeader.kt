package com.tnkfactory.ad.style

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The reward list's header row: it is handed the list's model when its view holder is made, hears the list's
 * messages and filter changes, and observes the model's data for as long as it is in use.
 */
abstract class ITnkRwdHeader : Item<GroupieViewHolder>(), LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

    override val lifecycle: Lifecycle
        get() = registry

    abstract fun onCreateViewHolder(adListModel: TnkAdListModel)

    abstract fun onReceiveMessage()

    abstract fun onChangeFilter(filter: TnkRwdFilter)
}
