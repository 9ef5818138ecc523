/*
 * Shows news-type offerwall ads in a horizontal RecyclerView inside a LinearLayout that is its own
 * lifecycle owner, so its coroutines and LiveData observation are tied to window attachment. On
 * construction it inflates the layout and connects a Groupie adapter. It then adds the
 * repository's cached news list at once or, if that list is empty, fetches it on the IO dispatcher
 * and watches the repository's change flag. Items always reach the adapter through addItems on the
 * main dispatcher.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TnkEmbedNewList(val tnkContext: TnkContext): LinearLayout(tnkContext.activity), LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    val mContext: FragmentActivity = tnkContext.activity

    val adapter = GroupAdapter<GroupieViewHolder>()

    val adList: List<AdListVo> get() = adListLazy.value
    /**
     * Computed from popular on first read and then kept, so later repository changes don't appear
     * in adList.
     */
    private val adListLazy = lazy { popular }

    var root: ViewGroup
    var recyclerview: RecyclerView

    init {
        root = LayoutInflater.from(mContext).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)

        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)!!

        // Until attach, observers registered with this owner receive nothing, since LiveData
        // delivers only at STARTED or later.
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // The lifecycle follows the view's window attachment
        doOnAttach {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            // Registered once attached: doOnDetach on a detached view runs at once.
            doOnDetach {
                // CREATED, not DESTROYED: the data observer is removed on detach.
                // lifecycleScope coroutines are not cancelled.
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
                TnkCore.offRepository.dataChanged.removeObservers(this)
            }
        }

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerview.adapter = adapter

        if (TnkCore.offRepository.newsList.isEmpty()) {
            // addItems switches back to Main for the adapter changes.
            lifecycleScope.launch(Dispatchers.IO) {
                val news = TnkCore.fetchOffAdNewsList(tnkContext)
                addItems(news)
            }
            // A true flag only redraws the current items and adds none.
            TnkCore.offRepository.dataChanged.observe(this) {
                if (it) {
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            addItems(TnkCore.offRepository.newsList)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * Each call appends and never clears the adapter, so the same list passed twice shows every ad
     * twice.
     */
    fun addItems(arrListVo: ArrayList<AdListVo>) {
        lifecycleScope.launch(Dispatchers.Main) {
            arrListVo.forEach {
                adapter.add(getBasicAdItem(it))
            }
        }
    }

    /**
     * Keeps items passing isCorrectItem and puts those where isInstallComplete is true first,
     * because comparing o2 with o1 reverses Boolean order (false < true). sortedWith is stable, so
     * each group keeps its repository order.
     */
    val popular: List<AdListVo> get() {
        val newsList = TnkCore.offRepository.newsList
        return newsList.asSequence()
            .filter { it.isCorrectItem(mContext) }
            .sortedWith { o1, o2 -> compareValues(o2.isInstallComplete(mContext), o1.isInstallComplete(mContext)) }
            .toList()
    }

    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        // Every item uses the view class configured for AD_LIST_NEWS.
        val layoutInfo = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_NEWS)
        return ITnkOffAdItem.newInstance(tnkContext, layoutInfo.viewClass, adItem)
    }
}
