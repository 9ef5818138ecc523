/*
 * Loads offerwall ads and tabs from the repository, pushes them to the pager view, and builds one
 * cached page fragment with its own presenter per tab index. The view gets this presenter in init.
 * registerReceivers then loads data and listens for the local "postback_complete" broadcast, which
 * triggers a reload. unsubscribe sends the queued opened-ad postbacks and stops listening, and
 * dispose cancels all subscriptions. The first load fetches the full entity including popups;
 * later loads fetch only ads and tabs.
 */
package co.vellezo.offerwall.ui.base.listpager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.OfwPrefs

import listpager.ListPagerPresenter
import app.offerwall.listpager.OfwBaseFragment

import banner.BaseListPagerView

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListDisplayType
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.ui.base.brandlist.BrandListFragment

import offerwall.ui.DateUtils
import offerwall.ui.OfwLog

import org.json.JSONObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import api.InstallMode

import java.util.Date

class DefaultOfwListPagerPresenter(
    private val repository: AdRepository,
    private val view: OfwBaseFragment,
    private val context: Context
) : ListPagerPresenter {

    /**
     * Set true on a failed load and false on a successful one; while true, registerReceivers does
     * not reload on its own.
     */
    private var failed = false
    /**
     * Once set, it stays true for this presenter's lifetime, so the prepare view is shown at most
     * once.
     */
    private var rewardReported = false
    private var popupEntities: List<PopupEntity>? = null

    /**
     * Consumed by createFragment: it is handed as tagSlug to the page of the selected tab, then
     * cleared.
     */
    private var pendingTabSlug: String? = null

    private var tabs: List<Tab>? = null

    /**
     * Keyed by tab, tag and ad id, so opening the same ad again from the same tab and tag queues
     * it only once.
     */
    private val pendingPostbacks = HashMap<String, JSONObject>()

    private var selectedTabSlug = "all"
    private var popupEnabled = true

    private fun handleLoadError(e: Throwable) {
        if (isLocalhostCause(e) || isAnyAddressError(e)) {
            view.showDnsError()
        }
    }

    private fun isAnyAddressError(e: Throwable) =
        e.message?.contains("[::]]") ?: false ||
        e.message?.contains("0.0.0.0") ?: false

    private fun isLocalhostCause(e: Throwable) =
        e.cause?.message?.contains("localhost") ?: false

    private fun onLoadFailed(e: Throwable) {
        try {
            // Results arrive asynchronously, so view calls are skipped if the fragment is no
            // longer added; any exception, including a failed cast, is only logged.
            if (!(view as Fragment).isAdded) return

            view.setLoading(false)
            failed = true
            VellezoSdk.notifyLoadError()
            handleLoadError(e)
            view.addErrorView()
        } catch (e: Exception) {
            OfwLog.log(e.message)
        }
    }

    private fun applyLoaded(ads: List<Ad>, tabs: List<Tab>?) {
        try {
            if (!(view as Fragment).isAdded) return

            view.removeErrorView()
            view.setLoading(false)
            failed = false

            // Tabs are taken only when none are set yet, so reloads leave the tab list and cached
            // pages unchanged.
            if (getTabs() == null) {
                updateTabs(tabs)
            }
            view.showBanners(ads)

            // 리워드 광고 알림
            val config = VellezoSdk.config
            // The sum is shown even when it is 0; for example, qualifying ads with rewards 100,
            // null and 50 show 150.
            if (!config.isNativeMode && !rewardReported) {
                val reward = ads.filter {
                    !it.isCompleted
                    && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL)
                    && it.isCallToActionEnabled
                }
                reward.sumOf { it.accumulableReward ?: 0 }.let {
                    view.showPrepareView(it)
                    rewardReported = true
                }
            }

            // 탭별 광고 리스트 갱신
            pagePresenters.values.forEach { it.loadList() }

        } catch (e: Exception) {
            OfwLog.log(e.message)
        }

    }

    private var firstLoad = true

    override fun loadAds() {
        view.setLoading(true)
        disposables.add(
        if (firstLoad) {
            // The flag is cleared before the request ends, so if the first load fails, later loads
            // use getAds and popupEntities stays null.
            firstLoad = false
            repository.getListPagerEntity("ad_list").observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    applyLoaded(it.ads, it.tabs)

                    popupEntities = it.popupEntities

                    // In native mode popups follow the first load directly; otherwise
                    // showPopupIfNeeded is only called through the interface.
                    if (VellezoSdk.config.isNativeMode) {
                        showPopupIfNeeded()
                    }
                }, {
                    onLoadFailed(it)
                }
            )
        } else {
            repository.getAds("ad_list").observeOn(AndroidSchedulers.mainThread()).subscribe(
                { applyLoaded(it.ads, it.tabs) },
                { onLoadFailed(it) }
            )
        })
    }

    private fun hasSelectedTab(tabs: List<Tab>?) = tabs?.find { it.slug == selectedTabSlug } != null

    fun setPendingTabSlug(i: String?) { pendingTabSlug = i }
    fun getPendingTabSlug(): String? = pendingTabSlug

    fun getSelectedTabSlug() = selectedTabSlug

    fun setSelectedTabSlug(value: String) {
        selectedTabSlug = value
    }

    /**
     * Example: with "game" selected and new tabs "all" and "shop", the selection falls back to
     * "all" before showTabs.
     */
    fun updateTabs(value: List<Tab>?) {
        tabs = value
        if (!hasSelectedTab(tabs)) {
            setSelectedTabSlug("all")
        }
        view.showTabs(tabs, selectedTabSlug)
    }
    override fun getTabs(): List<Tab>? = tabs

    fun isPopupEnabled() = popupEnabled

    fun flushPendingPostbacks() {
        // Snapshot then clear, so ads opened during sending form a new batch; results and errors
        // are ignored and failed items are not queued again.
        val json = pendingPostbacks.values.toList()
        pendingPostbacks.clear()
        if (json.count() > 0) {
            disposables.add(
                InstallMode.sendPostbacks(json).subscribe({}, {}, {})
            )
        }
    }

    private val disposables = CompositeDisposable()

    private val pagePresenters = hashMapOf<Int, banner.ListPagerPresenter>()
    private val pageFragments = hashMapOf<Int, BaseListPagerView>()

    /**
     * Tabs must already be loaded and i must be a valid index, otherwise get or !! throws; the
     * chosen class needs a no-argument constructor.
     */
    override fun createFragment(i: Int): Fragment {
        val fragment = pageFragments[i]
        if (fragment != null) {
            return fragment
        }

        val tab = getTabs()?.get(i)
        val sdk = VellezoSdk
        // BrandListFragment is used only when brand lists are enabled and the tab's display type
        // is BRAND.
        val type = if (sdk.config.isBrandListEnabled && tab?.adListDisplayTypeId == AdListDisplayType.BRAND) {
            BrandListFragment::class.java
        } else {
            sdk.adListFragmentClass
        }
        val v = type.getDeclaredConstructor().newInstance() as BaseListPagerView

        val p = banner.ListPagerPresenter(sdk.adRepository, v)
        p.tabSlug = tab?.slug!!
        if (getPendingTabSlug() != null) {
            if (p.tabSlug == getSelectedTabSlug()) {
                p.tagSlug = getPendingTabSlug()!!
                setPendingTabSlug(null)
            }
        }
        p.presenterRef = view

        pagePresenters[i] = p
        pageFragments[i] = v

        return v
    }

    /** An ad opened on a page is queued for the next postback flush. */
    override fun openAd(ad: Ad, tabSlug: String, tagSlug: String) {
        // Not sent here; the queue is flushed in unsubscribe.
        val uniqueKey = "tab_slug:$tabSlug;tag_slug:$tagSlug;id:${ad.id}"
        if (pendingPostbacks.containsKey(uniqueKey).not()) {
            pendingPostbacks[uniqueKey] = JSONObject().apply {
                put("id", ad.id)
                put("tab_slug", tabSlug)
                put("tag_slug", tagSlug)
            }
        }
    }

    /*********************************
     * Lifecycle
     ********************************/
    private val postbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 포스트백이 완료되면 광고 목록을 다시 불러온다.
            loadAds()
        }
    }

    init {
        view.presenter = this
    }

    override fun registerReceivers() {
        // After a failure no automatic load runs, so the error view stays until loadAds is called
        // some other way.
        if (!failed) loadAds()
        val lbm = LocalBroadcastManager.getInstance(context)
        lbm.registerReceiver(postbackReceiver, IntentFilter("postback_complete"))

        VellezoSdk.getReadyInstance()?.params?.fetchAdvertisingId(context)
    }

    override fun unsubscribe() {
        // Flushing happens while the presenter is still active, before the receiver is removed.
        flushPendingPostbacks()

        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so loads and
        // postbacks after this do nothing.
        disposables.dispose()
    }

    /*********************************
     * Popups
     ********************************/
    override fun showPopupIfNeeded() {
        if (isPopupEnabled().not()) return

        popupEntities?.let {
            // The stored value is read as epoch milliseconds, and the default 0 lets a never-shown
            // popup pass; this method only reads the timestamp and never writes it.
            val showAt = Date(OfwPrefs.getLong(OfwPrefs.PrefsAccessor.PrefsKey.POPUP_TODAY_SHOW_AT, 0L))
            if (DateUtils.daysBetween(showAt, Date()) < 1) return

            view.showPopups(it)
        }
    }
}
