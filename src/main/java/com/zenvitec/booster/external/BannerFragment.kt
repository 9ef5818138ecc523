/*
 * Shows a horizontally paged, auto-advancing carousel of banners driven by a BannerViewModel.
 * onCreateView injects dependencies from the user component and hides the view if that fails;
 * otherwise it gets the view model, builds the RecyclerView and observes view state and position.
 * A Loaded state fills the adapter, jumps to a start position near the middle of the adapter range
 * and launches a coroutine that smooth-scrolls one item after a delay. A scroll listener cancels
 * that job on any scroll and, once idle, reports the shown banner and schedules the next swipe.
 */
package com.zenvitec.booster.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentBannerBinding
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import androidx.lifecycle.distinctUntilChanged
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

@UserScope
public class BannerFragment : Fragment() {
    private var _binding: BstFragmentBannerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: BannerViewModelFactory
    private lateinit var viewModel: BannerViewModel
    /**
     * Holds the pending delayed swipe; both callers of startAutoSwipe cancel the previous job
     * first, so at most one swipe waits at a time.
     */
    private var autoSwipeJob: Job? = null
    private var adapter: BannerListAdapter? = null
    /**
     * Set only through newInstance and copied into the view model in onCreateView, where the
     * observers read it.
     */
    private var listener: BannerFragmentListener? = null
    private val disposables = CompositeDisposable()
    /**
     * Kept so that each new Loaded state removes the previous listener before adding one, which
     * stops swipes from being scheduled twice.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun setupRecyclerView() {
        // The snap helper makes each scroll settle on one banner, so findFirstVisibleItemPosition
        // in the scroll listener matches the banner shown.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.bannerRecyclerView)
        adapter = BannerListAdapter(imageLoader)
        binding.bannerRecyclerView.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    /**
     * Returns false when no user component exists; the safe call then skips inject and the
     * lateinit fields stay unset.
     */
    private fun injectDependencies(): Boolean {
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun observeViewModel() {
        // distinctUntilChanged stops an identical state from refilling the adapter and restarting
        // the swipe timer.
        viewModel.viewState.distinctUntilChanged()
            .observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is BannerViewModel.BannerViewState.Loading -> {
                        showLoadingState()
                        viewModel.listener?.onLoading()
                    }
                    is BannerViewModel.BannerViewState.Error -> {
                        showError(viewState.messageResId)
                        viewModel.listener?.onError()
                    }
                    is BannerViewModel.BannerViewState.Loaded -> {
                        showBanners(
                            bannerList = viewState.banners,
                            autoSwipeIntervalMillis = viewState.autoSwipeIntervalMillis
                        )
                        // An empty loaded list is reported to the listener as an error, matching
                        // showBanners hiding the whole view.
                        if (viewState.banners.isEmpty()) {
                            viewModel.listener?.onError()
                        } else {
                            viewModel.listener?.onSuccess()
                        }
                    }
                }
            }
        viewModel.currentShownBannerPosition.distinctUntilChanged()
            .observe(viewLifecycleOwner) { currentShownBannerPosition ->
                adapter?.let {
                    updatePositionText(
                        currentIndex = currentShownBannerPosition,
                        totalCount = it.list.size
                    )
                }
            }
    }

    private fun showLoadingState() {
        binding.bannerRecyclerView.visibility = GONE
        binding.progressBar.visibility = VISIBLE
        binding.errorView.visibility = GONE
        binding.bannerIndexCardView.visibility = GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstFragmentBannerBinding.inflate(inflater, container, false)
        // Without a user component the view is returned hidden and the view model is never
        // obtained, which is why reload checks isInitialized.
        if (!injectDependencies()) {
            listener?.onError()
            binding.root.visibility = GONE
            return binding.root
        }
        // Share the view model with the activity when attached to one, otherwise scope it to this fragment
        val owner: ViewModelStoreOwner = try {
            requireActivity()
        } catch (e: IllegalStateException) {
            this
        }
        viewModel = ViewModelProvider(owner, viewModelFactory).get(BannerViewModel::class.java)
        // The view model's listener is overwritten only when one was supplied to this fragment.
        listener?.let {
            viewModel.listener = it
        }
        setupRecyclerView()
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        adapter = null
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // By this point viewLifecycleOwner is already destroyed, so the observers and the swipe
        // coroutine that touch binding have stopped.
        _binding = null
    }

    public fun reload() {
        // Guards against the failed-injection path in onCreateView, where the view model is never
        // assigned.
        if (::viewModel.isInitialized) {
            viewModel.loadBanners()
        }
    }

    private fun updatePositionText(currentIndex: Int, totalCount: Int) {
        with(binding) {
            // The index is zero-based but is shown one-based: index 2 of 5 banners is formatted
            // with 3 and 5.
            bannerIndexTextView.text = getString(R.string.bst_banner_position, currentIndex + 1, totalCount)
        }
    }

    private fun showError(@StringRes messageStringRes: Int) {
        binding.bannerRecyclerView.visibility = GONE
        binding.progressBar.visibility = GONE
        binding.errorView.visibility = VISIBLE
        binding.bannerIndexCardView.visibility = GONE
        binding.errorView.setMessage(messageStringRes)
    }

    private fun showBanners(bannerList: List<BannerViewModel.BannerPresentation>, autoSwipeIntervalMillis: Long) {
        binding.root.visibility = VISIBLE
        binding.bannerRecyclerView.visibility = VISIBLE
        binding.progressBar.visibility = GONE
        binding.errorView.visibility = GONE

        // An empty list hides the whole fragment and returns before the adapter is updated or a
        // swipe is scheduled.
        if (bannerList.isEmpty()) {
            binding.root.visibility = GONE
            return
        } else {
            // The position badge is only useful for two or more banners.
            val bannerIndex = if (bannerList.size == 1) {
                GONE
            } else {
                VISIBLE
            }
            binding.bannerIndexCardView.visibility = bannerIndex
        }

        // Resumes from the last reported banner, so a re-emitted Loaded state does not jump back
        // to the first one.
        val lastPosition = viewModel.currentShownBannerPosition.value ?: 0
        updatePositionText(currentIndex = lastPosition, totalCount = bannerList.size)

        adapter?.let {
            it.list = bannerList
            it.notifyDataSetChanged()
            it.setBannerClickListener(bannerClickListener)

            cancelAutoSwipe()
            // Rounds the adapter midpoint down to a multiple of the list size, so that position %
            // size gives the banner index, then adds the last position. For example, 1000 items
            // and 3 banners give 500 - 2 = 498, and with lastPosition 1 the start is 499, which is
            // banner 1.
            val startPosition = it.itemCount / 2 - (it.itemCount / 2) % bannerList.size + lastPosition
            binding.bannerRecyclerView.scrollToPosition(startPosition)
            // Schedules a swipe to the next item after the interval.
            startAutoSwipe(position = startPosition + 1, autoSwipeIntervalMillis = autoSwipeIntervalMillis)
        }

        // Drops the listener from an earlier Loaded state, which would otherwise also cancel and
        // reschedule swipes.
        scrollListener?.let {
            binding.bannerRecyclerView.removeOnScrollListener(it)
        }
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any change of scroll state, including a user drag, cancels the pending swipe so
                // that it cannot fire in the middle of a gesture.
                cancelAutoSwipe()

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position =
                        (binding.bannerRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    adapter?.let {
                        // The modulo maps the adapter position back to a banner index, which
                        // relies on startPosition being aligned to the list size.
                        viewModel.onBannerShown(position % it.list.size)
                    }
                    // Once the scroll settles, the next automatic swipe is scheduled one item
                    // further on.
                    startAutoSwipe(position = position + 1, autoSwipeIntervalMillis = autoSwipeIntervalMillis)
                }
            }
        }.also {
            binding.bannerRecyclerView.addOnScrollListener(it)
            scrollListener = it
        }
    }

    private fun startAutoSwipe(position: Int, autoSwipeIntervalMillis: Long) {
        autoSwipeJob = viewLifecycleOwner.lifecycleScope.launch {
            // Cancelled by cancelAutoSwipe, or when the view lifecycle is destroyed, before it can
            // reach binding.
            delay(autoSwipeIntervalMillis)
            binding.bannerRecyclerView.smoothScrollToPosition(position)
        }
    }

    private fun cancelAutoSwipe() {
        autoSwipeJob?.cancel()
    }

    private val bannerClickListener = object : BannerListAdapter.BannerClickListener {
        override fun onClick(campaignId: String, deeplink: String, destination: String) {
            val navigator = ActivityNavigator(requireContext())
            // Maps the navigator's link keys onto this click's values; any other key resolves to
            // null.
            val adLinkResolver = { linkKey: String? ->
                when (linkKey) {
                    "campaignId" -> campaignId
                    "deeplink" -> deeplink
                    "destination" -> destination
                    else -> null
                }
            }
            // The click is tracked with the resolved target before navigation starts.
            UserEventTracker.track(
                eventType = UserEventType.BENEFIT_BANNER_ITEM_CLICK,
                eventValue = mapOf(
                    UserEventValueKey.TARGET to navigator.getTarget(adLinkResolver)
                )
            )
            navigator.navigate(requireContext(), adLinkResolver)
        }
    }

    public companion object {
        public const val TAG: String = "BannerFragment"

        @JvmStatic
        public fun newInstance(listener: BannerFragmentListener): BannerFragment {
            return BannerFragment().also { f ->
                f.listener = listener
            }
        }
    }
}
