/*
 * Hosts a tabbed offer list in which a tab bar and a view pager keep each other in step. A
 * presenter is created on the first onResume or onPause, and it pushes tabs, popups, a prepare
 * overlay, error views and a DNS error dialog back through the view methods. Presenter receivers
 * and the throttled click subscription start in onResume and stop in onPause. The presenter is
 * disposed in onDestroy only if it was ever created. Overlay views are built by reflection from
 * classes configured on VellezoSdk, so each class needs a constructor that takes just a Context.
 */
package app.offerwall.listpager

import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.OfwSdk
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.ui.DefaultPrepareView
import co.vellezo.offerwall.ui.MessageDialog
import co.vellezo.offerwall.ui.PrepareView
import co.vellezo.offerwall.ui.RetryErrorView
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerPresenter
import com.nbt.oss.barista.tabs.ANTabBar
import com.nbt.oss.barista.tabs.ANTabBarItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import listpager.ListPagerPresenter
import offerwall.popup.PopupDialogFragment
import offerwall.ui.BottomSheetUtils
import offerwall.ui.OfwLog
import offerwall.ui.RewardTypeStore

open class OfwListPagerFragment : OfwBaseFragment() {

    /**
     * Assigned only in onResume or onPause, so teardown code must check isInitialized, as
     * onDestroy does.
     */
    override lateinit var presenter: ListPagerPresenter

    protected lateinit var tabBar: ANTabBar
    protected lateinit var viewPager: ViewPager
    protected lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Set by showPrepareView or by the presenter through setPopupShown; while true, no further
     * prepare overlay is added.
     */
    private var popupShown: Boolean = false
    private var errorView: RetryErrorView? = null
    protected lateinit var pagerContainer: ViewGroup

    /**
     * Blocks showPopups once a sheet has been requested; onViewCreated seeds it from popupShown,
     * so a rebuilt view skips the sheet if the overlay was already shown.
     */
    private var popupPending: Boolean = false

    /**
     * Emitted values are ignored; only the timing of emissions matters to the throttle.
     */
    protected val lifecycleSubject: PublishSubject<Long> = PublishSubject.create()
    /**
     * Cleared rather than disposed in onPause, so onResume can add a fresh subscription to the
     * same container.
     */
    private val disposables = CompositeDisposable()

    // Throttled events reopen the offerwall while a session exists, otherwise reset the session.
    private fun subscribeOfferwallClicks() {
        val onClick: (Long) -> Unit = {
            if (OfwSdk.sessionKey != null) {
                OfwSdk.showOfferwall()
            } else {
                OfwSdk.resetSession()
            }
        }

        // throttleFirst passes the first event and drops any others for one second on the main
        // thread: events at 0 ms, 300 ms and 1200 ms fire only at 0 and 1200.
        lifecycleSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(onClick)
            .run { disposables.add(this) }
    }

    override fun showBanners(banners: List<Ad>?) {
    }

    override fun showPopups(popups: List<PopupEntity>) {
        // Nothing here clears popupPending, so after one request, later calls return at once until
        // onViewCreated reassigns it; empty lists and detached fragments show nothing.
        if (popupPending) return
        if (popups.isEmpty()) return
        if (!isAdded) return
        popupPending = true

        val popupDialogFragment = PopupDialogFragment.newInstance(popups)
        // onDestroyView looks the sheet up by this same tag to dismiss it.
        BottomSheetUtils.showBottomSheet(
            popupDialogFragment,
            childFragmentManager,
            "vellezoOfwPopupBottomSheet"
        )
    }

    override fun showTabs(tabs: List<Tab>?, tabSlug: String) {
        // Stays 0 when tabs is null or no slug matches; if several tabs share the slug, the last
        // wins. Slugs [a, b, c] with tabSlug "b" give index 1.
        var selectedIndex = 0
        if (tabs != null) {
            tabs.forEachIndexed { i, tab ->
                val tabBarItem = ANTabBarItem(tab.name, tab.slug)
                if (tab.slug == tabSlug) {
                    tabBar.setSelectedItem(tabBarItem)
                    selectedIndex = i
                }
                // Items are appended to whatever the bar already holds, and the matching item is
                // selected before it is added.
                tabBar.addTabBarItem(tabBarItem)
            }
        }
        pagerAdapter.setItems(tabs)
        // Runs after setItems so the adapter already reports the new count, and jumps without
        // smooth scrolling.
        viewPager.setCurrentItem(selectedIndex, false)
    }

    open fun isPopupShown(): Boolean {
        return popupShown
    }

    override fun setPopupShown(shown: Boolean) {
        popupShown = shown
    }

    override fun showPrepareView(numSessions: Int) {
        // The flag is set before the context check, so a detached fragment still counts as having
        // shown the overlay.
        if (isPopupShown()) return
        setPopupShown(true)
        context?.apply {
            // The configured class must declare a constructor taking only a Context and must be a
            // PrepareView; otherwise this call or the cast throws.
            val prepareView = VellezoSdk.prepareViewClass.getDeclaredConstructor(Context::class.java)
                .newInstance(this) as PrepareView
            // When the overlay hides, the presenter decides whether the popup sheet follows.
            prepareView.onPrepareViewHide = {
                presenter.showPopupIfNeeded()
            }
            pagerContainer.addView(prepareView)

            val lastRewardType = RewardTypeStore.getHighestPriorityReward()
            // Name and unit are null when the store holds no reward; numSessions is passed on
            // unchanged.
            prepareView.showReward(lastRewardType?.name, lastRewardType?.unit, numSessions)

            if (prepareView is DefaultPrepareView) prepareView.startAnimation()

            // The overlay fades from transparent to opaque over 400 ms after a 50 ms delay, on an
            // accelerating curve.
            with(prepareView) {
                alpha = 0f
                animate()
                    .setInterpolator(AccelerateInterpolator())
                    .alpha(1f)
                    .setStartDelay(50)
                    .setDuration(400)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.vellezo_fragment_ofw_list_pager, container, false)
        // The root layout is also the container that prepare overlays are added to.
        pagerContainer = rootView as ViewGroup

        viewPager = rootView.findViewById<ViewPager>(R.id.pager)!!
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter
        // Page changes move the tab selection and centre the tab; the tab listener below does the
        // reverse, so either control drives the other.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val anTabBarItem = tabBar.getTabAt(position)
                tabBar.setSelectedItem(anTabBarItem)
                tabBar.scrollToCenter(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        tabBar = rootView.findViewById<ANTabBar>(R.id.tabBar)!!
        tabBar.addOnTabSelectedListener(object : ANTabBar.OnANTabSelectedListener {
            override fun onTabSelected(tab: ANTabBarItem) {
                val position = tabBar.getIndexAt(tab)
                // Tab taps switch pages without animation.
                viewPager.setCurrentItem(position, false)
            }

            override fun onTabUnselected(tab: ANTabBarItem?) {

            }

            override fun onTabReselected(tab: ANTabBarItem) {

            }
        })
        tabBar.setupWithViewPager(viewPager)

        return rootView
    }

    override fun onDestroy() {
        // The SDK listener is cleared before the superclass teardown; the presenter is disposed
        // only if it was ever created.
        OfwSdk.setListener(null)
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismissAllowingStateLoss avoids an IllegalStateException when this runs after the host's
        // state has been saved.
        childFragmentManager.findFragmentByTag("vellezoOfwPopupBottomSheet")?.also {
            (it as? PopupDialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!::presenter.isInitialized) {
            // Mirrors the lazy creation in onResume, so unsubscribe never reaches an uninitialized
            // presenter.
            presenter = DefaultOfwListPagerPresenter(
                VellezoSdk.adRepository,
                this@OfwListPagerFragment,
                requireActivity().applicationContext
            )
        }
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (!::presenter.isInitialized) {
            // Created on the first resume; later resumes reuse the same presenter.
            presenter = DefaultOfwListPagerPresenter(
                VellezoSdk.adRepository,
                this@OfwListPagerFragment,
                requireActivity().applicationContext
            )
        }
        presenter.registerReceivers()
        // Subscribed again on each resume because onPause cleared the previous subscription.
        subscribeOfferwallClicks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupPending = isPopupShown()
    }

    override fun addErrorView() {
        // Removing first keeps at most one error view attached.
        removeErrorView()
        context?.apply {
            val errorView = VellezoSdk.networkErrorViewClass
                .getDeclaredConstructor(Context::class.java)
                .newInstance(this) as RetryErrorView
            errorView.setOnRetryListener(object : RetryErrorView.OnRetryListener {
                override fun onRetry() {
                    OfwLog.debug("retry ")
                    // Retry only asks the presenter to reload; detaching the view is left to
                    // removeErrorView.
                    presenter.loadAds()
                }
            })
            // The view goes into the parent of this fragment's root view, beside the pager rather
            // than inside it.
            this@OfwListPagerFragment.errorView = errorView
            (this@OfwListPagerFragment.view?.parent as ViewGroup).addView(this@OfwListPagerFragment.errorView)
        }
    }

    override fun removeErrorView() {
        // Removal uses the view's own parent, which is the one addErrorView chose; with no error
        // view this does nothing.
        errorView?.run {
            (parent as ViewGroup).removeView(this)
        }
        errorView = null
    }

    override fun showDnsError() {
        val message =
            getString(R.string.vellezo_ofw_dns_error_message)
        // The dialog cannot be cancelled, and its submit button carries no listener.
        val builder: MessageDialog.Builder = MessageDialog.Builder(requireContext())
            .setMessage(message)
            .setSubmitButton("확인", null).setCancelable(false)

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Declared inner so getItem can reach the fragment's presenter.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        private var items: List<Tab>? = null

        fun setItems(list: List<Tab>?) {
            this.items = list
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            // A null list yields zero pages.
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Only the position reaches the presenter, so its tab order must match the list passed
            // to setItems.
            return presenter.createFragment(position)
        }
    }
}
