/*
 * Shows a horizontal strip of up to five offer-wall ads from the shared repository, embedded in an
 * activity. The view is its own LifecycleOwner and is driven by window attach and detach, so its
 * observer of the repository's dataChanged LiveData receives values only while the view is
 * attached. Each true value calls updateItem, which filters and sorts the repository list through
 * getPopular, maps each ad to a row with getBasicAdItem and replaces the adapter's contents.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class TnkEmbedAdList(private val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle = lifecycleRegistry

    var root: ViewGroup
    var recyclerview: RecyclerView
    val adapter = GroupAdapter<GroupieViewHolder>()

    init {
        root = LayoutInflater.from(tnkContext.activity)
                .inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById<RecyclerView>(R.id.com_tnk_off_rv_popular_list)!!
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        if (isAttachedToWindow) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            doOnAttach {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }
        }
        // Not attached yet: CREATED until attach. Attached: RESUMED until the first detach drops
        // it to DESTROYED and LiveData removes the observer.
        if (!isAttachedToWindow) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
            doOnAttach {
                doOnDetach {
                    lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                }
            }
        } else {
            doOnDetach {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        }

        // Starts with a single row; updateItem replaces this manager with one sized to the number
        // of ads.
        recyclerview.layoutManager = GridLayoutManager(tnkContext.activity, 1, RecyclerView.HORIZONTAL, false)
        recyclerview.adapter = adapter
        updateItem()

        // Because this view is the owner, LiveData delivers values only while its state is at
        // least STARTED, which is between attach and detach.
        TnkCore.offRepository.dataChanged.observe(
            this,
            Observer {
                onDataChanged(this, it as Boolean)
            }
        )
    }

    companion object {

        /**
         * A false value is ignored; only true rebuilds the rows.
         */
        private fun onDataChanged(context: TnkEmbedAdList, notify: Boolean) {
            if (notify) {
                context.updateItem()
            }
        }
    }

    private fun isValidPopularItem(item: AdListVo): Boolean {
        return item.isCorrectItem(tnkContext.activity)
    }

    /**
     * Sorting by a Boolean in descending order puts install-complete ads before the rest, and the
     * stable sort keeps the repository's order within each group.
     */
    fun getPopular() : List<AdListVo> {
        return TnkCore.offRepository.adList
            .asSequence()
            .filter { isValidPopularItem(it) }
            .sortedByDescending { it.isInstallComplete(tnkContext.activity) }
            .toList()
    }

    fun getBasicAdItem(adItem: AdListVo) : ITnkOffAdItem {
        // Ads of adType 4 use layout type 10 and all other ads use layout type 0; the view class
        // configured for that type builds the row.
        val layoutType = if (adItem.adType == 4) 10 else 0
        val layoutInfo = TnkAdConfig.getLayoutInfo(layoutType)
        return ITnkOffAdItem.newInstance(tnkContext, layoutInfo.viewClass, adItem)
    }

    fun updateItem() {
        try {
            var popular = getPopular()
            // The span count sets the number of horizontal rows: 8 ads give 5 rows showing the
            // first 5 ads, 3 ads give 3 rows, and 0 ads still give 1 row because a span count must
            // be at least 1.
            if (popular.size > 5) {
                recyclerview.layoutManager = GridLayoutManager(
                    tnkContext.activity,
                    5,
                    RecyclerView.HORIZONTAL,
                    false,
                )
                popular = popular.subList(0, 5)
            } else {
                recyclerview.layoutManager = GridLayoutManager(
                    tnkContext.activity,
                    maxOf(popular.size, 1),
                    RecyclerView.HORIZONTAL,
                    false,
                )
            }

            val item = popular
                .map { getBasicAdItem(it) }

            if (item.isNotEmpty()) {
                // Only the last row gets the BOTTOM direction flag.
                item.last().direction = TnkDirection.BOTTOM
            }
            // If any earlier step throws, the catch swallows the exception, so the adapter keeps
            // its previous rows.
            adapter.update(item)

        } catch (e: Exception) { }
    }
}
