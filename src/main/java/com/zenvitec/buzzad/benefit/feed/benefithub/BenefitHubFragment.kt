/*
 * Runs the benefit hub screen. It reads a FeedConfig and an EntryPoint from its arguments, builds
 * a fragment-scoped view model and several view helpers, then draws whatever the view model
 * publishes through LiveData. The flow is a state machine: the observer on viewModel.state handles
 * each BenefitHubState by updating views and calling the view model's next step. That path runs
 * through the profile check, the families policy, config loading, the privacy policy, the initial
 * list load and then Idle. Other observers drive the event zone tiles, the toast, the header, the
 * filter row and the booster banner. Views are reachable only between onCreateView and
 * onDestroyView, so callbacks that can fire later read _binding rather than binding.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangedDialog
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser
import com.zenvitec.buzzad.benefit.feed.benefithub.error.BenefitHubFullscreenErrorViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterItem
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterItemDecoration
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.header.DefaultBenefitHubHeaderAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection.HighlightAdSectionViewDelegate
import com.zenvitec.buzzad.benefit.feed.benefithub.list.BenefitHubListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.BenefitHubListDivider
import com.zenvitec.buzzad.benefit.feed.benefithub.list.BenefitHubListFooterDecoration
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.BenefitHubLuckyBoxInterstitialViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivity
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.BenefitHubProfileBottomSheetViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseListener
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedInitialNavigationPage
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventListener
import com.zenvitec.buzzbenefit.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.buzzresource.R
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.lib.BuzzLog
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BenefitHubFragment : Fragment() {
    /**
     * Once-only latch for openInitialPageIfPossible. The first call sets it whatever that call
     * decides, so every later call returns false at once.
     */
    private var initialPageOpened = false
    /**
     * Once-only latch for openInitialFilterIfPossible. The first call sets it before checking
     * whether there is any filter to open, so even a call that opens nothing uses it up.
     */
    private var filterOpened = false

    /**
     * Exposes the BI event tracker of the view model as the session provider.
     **/
    fun getBiSessionProvider(): BiSessionProvider = viewModel.biEventTracker

    /**
     * Written by setEventZone from whichever event zone variant it shows, and read by
     * showMissionPackTooltip to anchor the tooltip. It stays CENTER until the first event zone
     * update arrives.
     */
    private var missionPackTooltipPosition = MissionPackTooltipPosition.CENTER

    /**
     * Lazy, so the context is only read on first use. That happens in the toast observer, while
     * the fragment is attached. Its animation listener is replaced on every toast.
     */
    private val showAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.zenvitec_anim_toast_show)
    }

    /**
     * Started by the show animation's onAnimationEnd, so each toast slides in and then straight
     * out.
     */
    internal val hideAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.zenvitec_anim_toast_hide)
    }

    /**
     * Set in onCreateView and cleared as the last step of onDestroyView. Code that may run after
     * the view is gone must use this nullable field with ?. rather than binding.
     */
    private var _binding: ZenvitecFeedFragmentBenefitHubBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView. Use it only
     * from code that is tied to the view's lifetime.
     */
    internal val binding get() = _binding!!

    /**
     * Kept so that closePopup can dismiss the dialog when the state leaves ShowAdIdChangedDialog.
     * Each showAdIdChangedDialog call overwrites it with a new dialog.
     */
    private var adIdChangedDialog: AdIdChangedDialog? = null

    /**
     * Obtained through ViewModelProvider with this fragment as owner. The same instance therefore
     * comes back when the view is rebuilt, and state such as retryCount and selectedFilterIndex
     * carries across.
     */
    internal lateinit var viewModel: BenefitHubFragmentViewModel

    /**
     * Comes from feedConfig.buildHeaderViewAdapter(), or from DefaultBenefitHubHeaderAdapter when
     * that returns null. Each totalReward emission asks it for a fresh header view, and
     * onDestroyView tells it the view is going away.
     */
    private lateinit var headerAdapter: FeedHeaderViewAdapter

    /**
     * Holds the Rx subscriptions of bindBuzzBenefitHeader and is also handed to the lucky box
     * interstitial helper. onDestroyView uses clear() rather than dispose(), so the container
     * stays usable when a new view is created.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from the arguments in onCreateView. Other code reads its unitId,
     * navigationBarVisibility, initialSelectedFilterName and initialNavigationPage.
     */
    internal lateinit var feedConfig: FeedConfig
    /**
     * Read from the arguments in onCreateView; it falls back to Type.UNKNOWN when absent. POP and
     * POP_SERVICE_NOTI hide the navigation bar.
     */
    internal lateinit var entryPoint: EntryPoint

    /**
     * Looked up per feedConfig.unitId. It supplies the navigation bar title and styling to the
     * error helper and the list adapter.
     */
    internal lateinit var buzzAdFeedTheme: BuzzAdFeedTheme

    private lateinit var buzzBannerViewHelper: BenefitHubBuzzBannerViewHelper

    private lateinit var fullscreenErrorViewHelper: BenefitHubFullscreenErrorViewHelper
    private lateinit var luckyBoxInterstitialViewHelper: BenefitHubLuckyBoxInterstitialViewHelper
    private lateinit var profileBottomSheetViewHelper: BenefitHubProfileBottomSheetViewHelper
    private lateinit var filterListAdapter: BenefitHubFilterListAdapter

    /**
     * Remembers the last value passed to trackLuckyBoxEntryShow, so the entry-show event fires
     * once per change to shown rather than once per event zone update.
     */
    private var luckyBoxEntryShown = false

    internal lateinit var highlightAdSectionViewDelegate: HighlightAdSectionViewDelegate

    /**
     * The same instance is added in onResume and removed in onPause. Collapse changes therefore
     * reach setNewAppBarCollapseState only while the fragment is resumed. Removal needs this exact
     * object, which is why it is a field.
     */
    private val appBarCollapseListener =
        object : AppBarCollapseListener {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarCollapseState,
            ) {
                viewModel.setNewAppBarCollapseState(state)
            }
        }

    companion object {
        private const val TAG = "BenefitHubFragment"

        const val EXTRA_FEED_CONFIG: String =
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG"
        const val EXTRA_ENTRY_POINT: String =
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT"

        /**
         * With no argument it falls back to the global BuzzAdBenefitBase config. The `as
         * FeedConfig` cast throws if that value is not a FeedConfig. The entry point is always
         * CUSTOM_FRAGMENT here.
         */
        @JvmStatic
        fun getInstance(feedConfig: FeedConfig? = null): BenefitHubFragment {
            val config = feedConfig
                ?: BuzzAdBenefitBase.getInstance().config.feedConfig as FeedConfig
            return getInstance(config, EntryPoint(EntryPoint.Type.CUSTOM_FRAGMENT))
        }

        /**
         * Packs both values into the arguments Bundle under the EXTRA keys that onCreateView reads
         * back. FeedConfig goes in as Serializable and EntryPoint as Parcelable, so both must stay
         * that way.
         */
        fun getInstance(
            feedConfig: FeedConfig,
            entryPoint: EntryPoint,
        ): BenefitHubFragment =
            BenefitHubFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(EXTRA_FEED_CONFIG, feedConfig)
                        putParcelable(EXTRA_ENTRY_POINT, entryPoint)
                    }
            }
    }

    /**
     * Tells updateList where to move the list once the new items are committed. TOP goes to
     * position 0, BOTTOM goes to the last item (the footer), and STAY leaves the scroll position
     * alone.
     */
    enum class ScrollTo {
        TOP,
        BOTTOM,
        STAY,
    }

    /**
     * LEFT pins only the tooltip's left edge to the event zone and RIGHT pins only its right edge.
     * CENTER pins both edges, which centers it. NONE means no mission pack tile is shown, so
     * showMissionPackTooltip logs an error and returns.
     */
    enum class MissionPackTooltipPosition {
        LEFT,
        RIGHT,
        CENTER,
        NONE,
    }

    /**
     * The order of setup matters. The binding is inflated first because the helpers take it.
     * Config and entry point are read before the view model factory needs them. The view model
     * exists before any helper or adapter that is given it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ZenvitecFeedFragmentBenefitHubBinding.inflate(inflater, container, false)

        // The cast fails when the arguments lack a FeedConfig, so the fragment must be created
        // through getInstance or with the same Bundle keys.
        feedConfig = arguments?.getSerializable(EXTRA_FEED_CONFIG) as FeedConfig
        // From API 33 the type-checked getParcelable overload is used, and older versions use the
        // deprecated one. A missing value becomes EntryPoint.Type.UNKNOWN instead of null.
        entryPoint = (
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(
                    EXTRA_ENTRY_POINT,
                    EntryPoint::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<EntryPoint>(EXTRA_ENTRY_POINT)
            }
        ) ?: EntryPoint(EntryPoint.Type.UNKNOWN)

        buzzAdFeedTheme = FeedThemeManager.get(feedConfig.unitId)

        BuzzLog.d(TAG, "onCreateView. entryPoint: $entryPoint")

        // The factory receives the Main, IO and Default dispatchers explicitly, together with the
        // config and entry point that the view model is built for.
        val viewModelFactory =
            BenefitHubFragmentViewModelFactory(
                feedConfig,
                entryPoint,
                Dispatchers.Main,
                Dispatchers.IO,
                Dispatchers.Default,
            )
        viewModel = ViewModelProvider(this, viewModelFactory).get(BenefitHubFragmentViewModel::class.java)

        // The highlight ad section is drawn by this delegate. Its views are created once the
        // InitialListLoaded state arrives.
        highlightAdSectionViewDelegate =
            HighlightAdSectionViewDelegate(
                requireContext(),
                binding.highlightAdSection,
                viewModel,
            )

        headerAdapter =
            feedConfig.buildHeaderViewAdapter()
                ?: DefaultBenefitHubHeaderAdapter(requireContext(), viewModel)

        // All full-screen error variants (profile not set, age policy, privacy revoked, server,
        // network, unknown) go through this helper. updateList hides them again whenever a list is
        // shown.
        fullscreenErrorViewHelper =
            BenefitHubFullscreenErrorViewHelper(
                buzzAdFeedTheme,
                binding.fullscreenErrorView,
                viewModel,
            )

        // Given its own separately inflated interstitial binding as well as the main binding and
        // the shared disposables. onDestroyView calls its onDestroy.
        luckyBoxInterstitialViewHelper =
            BenefitHubLuckyBoxInterstitialViewHelper(
                this,
                disposables,
                binding,
                viewModel,
                ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding
                    .inflate(layoutInflater),
            )

        // Receives the activity rather than the fragment, plus a separately inflated bottom sheet
        // binding. It also handles the back key while the profile sheet state is active.
        profileBottomSheetViewHelper =
            BenefitHubProfileBottomSheetViewHelper(
                requireActivity(),
                viewModel,
                binding,
                ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding
                    .inflate(layoutInflater),
            )

        // Shares the view model with the filter row. The PrivacyPolicyGranted state calls
        // refresh() on it, and filterItemList emissions are fed into it with submitList.
        filterListAdapter = BenefitHubFilterListAdapter(viewModel)

        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. While the state is a lucky box interstitial or a profile sheet, back is
        // passed to that helper. In any other state it finishes the whole activity instead of
        // popping a back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (viewModel.state.value) {
                        is BenefitHubState.ShowLuckyBoxInterstitial ->
                            luckyBoxInterstitialViewHelper
                                .onBackPressed()

                        is BenefitHubState.ShowProfileBottomSheet ->
                            profileBottomSheetViewHelper
                                .onBackPressed()

                        else -> requireActivity().finish()
                    }
                }
            },
        )

        return binding.root
    }

    /**
     * The header adapter, the interstitial helper and the Rx subscriptions are cleaned up while
     * the binding still exists. _binding is nulled last, after super, so nothing is read after it
     * is gone.
     */
    override fun onDestroyView() {
        headerAdapter.onDestroyView()

        luckyBoxInterstitialViewHelper.onDestroy()

        disposables.clear()
        super.onDestroyView()

        _binding = null
    }

    /**
     * Stops forwarding app bar collapse changes while the fragment is not in the foreground. The
     * matching add happens in onResume.
     */
    override fun onPause() {
        BuzzLog.d(TAG, "TRACK_DEBUG onPause. state: ${viewModel.state.value}")
        binding.appBarLayout.removeOnOffsetChangedListener(appBarCollapseListener)
        super.onPause()
    }

    /**
     * The view model is told about the resume before the collapse listener is attached again.
     */
    override fun onResume() {
        BuzzLog.d(TAG, "TRACK_DEBUG onResume. state: ${viewModel.state.value}")
        super.onResume()
        viewModel.onFragmentResume()
        binding.appBarLayout.addOnOffsetChangedListener(appBarCollapseListener)
    }

    /**
     * Wires every listener and observer, then calls viewModel.initialize() as the last step, once
     * all observers are in place.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when the fragment is being restored. The view model is told its state changed,
        // and isAllFilterEmpty is queried off the main thread. If not all filters are empty,
        // hideLoadingState runs back on Main and removes the click guard and the spinner.
        if (savedInstanceState != null) {
            viewModel.onFragmentStateChanged()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (!viewModel.isAllFilterEmpty()) {
                    withContext(Dispatchers.Main) {
                        hideLoadingState()
                    }
                }
            }
        }

        // The navigation bar visibility comes from the entry point and the config, and the header
        // visibility comes asynchronously from the view model.
        updateNavigationBar()
        bindBuzzBenefitHeader()

        binding.navigationBar.title.text =
            requireContext().resources.getString(buzzAdFeedTheme.navigationBarTitle)

        binding.navigationBar.backButton.setOnClickListener { onBackButtonClick() }
        binding.profileBanner.root.setOnClickListener { onProfileBannerClick() }
        binding.profileBanner.profileBannerCloseButton.setOnClickListener { onProfileBannerCloseClick() }

        // The filter row scrolls horizontally, with a spacing_s gap added by its item decoration.
        // Item animations are switched off, so resubmitted lists do not animate.
        binding.filterListView.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterListAdapter
            itemAnimator = null
            addItemDecoration(
                BenefitHubFilterItemDecoration(resources.getDimensionPixelSize(R.dimen.zenvitec_spacing_s)),
            )
        }

        // The vertical feed list. setHasFixedSize(true) tells RecyclerView that adapter changes do
        // not change its own size. The divider and footer decorations are added around the scroll
        // listener.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            addItemDecoration(BenefitHubListDivider())
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION
                        // (-1) when no item is fully visible, and that value is passed on
                        // unchanged. The index is computed on every state change but reported only
                        // when scrolling settles to IDLE.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            viewModel.onItemListScrollStateIdle(lastVisibleIndex)
                        }
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // A positive dy means the content moved up toward the end of the list. A
                        // dy of 0, which onScrolled also receives after some layout passes, is
                        // reported as a scroll up.
                        if (dy > 0) {
                            viewModel.onSwipeUpAndScrollDown()
                        } else {
                            viewModel.onSwipeDownAndScrollUp()
                        }
                    }
                },
            )
            addItemDecoration(BenefitHubListFooterDecoration())
            adapter =
                BenefitHubListAdapter(
                    buzzAdFeedTheme,
                    feedConfig,
                    viewModel,
                )
            itemAnimator = null
        }

        // Swallows clicks while the guard is shown
        binding.clickGuard.setOnClickListener { }
        binding.scrollToTopButton.root.setOnClickListener { onScrollToTopClick() }
        binding.scrollInducerButton.setOnClickListener { onScrollInducerClick() }

        // The spinner visibility follows this LiveData. The view model sets it from the state
        // branches through setShowLoadingView.
        viewModel.showLoadingView.observe(viewLifecycleOwner) { show ->
            if (show) {
                showLoadingView()
            } else {
                hideLoadingView()
            }
        }
        // Goes through _binding, so an emission that arrives after the view is torn down does
        // nothing.
        viewModel.showScrollToTopButton.observe(viewLifecycleOwner) { showScrollToTopButton ->
            _binding?.scrollToTopButton?.root?.visibility = if (showScrollToTopButton) VISIBLE else GONE
        }
        // Only true emissions act. The bottom sheet hides with an animation, and the view model is
        // told afterwards through the close-button path.
        viewModel.hideBaseRewardDialog.observe(viewLifecycleOwner) { hide ->
            if (hide) {
                hideBaseRewardDialog()
            }
        }
        // Each event zone update re-runs setEventZone, which chooses which of the seven tile
        // layouts is visible.
        viewModel.updateEventZone.observe(viewLifecycleOwner) { eventZoneState ->
            setEventZone(
                eventZoneState.isLuckyBoxEnabled,
                eventZoneState.isRouletteEnabled,
                eventZoneState.isMissionPackEnabled,
            )
        }
        // The same mission pack entry is written into all four layouts that contain a mission pack
        // tile. Whichever variant setEventZone has made visible is then already up to date.
        viewModel.missionPackEntry.observe(viewLifecycleOwner) { missionPackEntry ->
            with(binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack) {
                eventZoneMissionPackDescription.text = missionPackEntry.missionPackEntry.title
            }
            with(binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack) {
                eventZoneMissionPackDescription.text = missionPackEntry.missionPackEntry.title
            }
            with(binding.eventZoneMissionPackLayout) {
                eventZoneMissionPackDescription.text = missionPackEntry.missionPackEntry.title
            }
            with(binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack) {
                eventZoneMissionPackDescription.text = missionPackEntry.missionPackEntry.title
            }

            // The red dot shows only when isRedeemableMissionPack is true. The lambda is evaluated
            // once for each of the four dots.
            val missionPackVisibilityProvider: () -> Int = {
                if (missionPackEntry.missionPackEntry.isRedeemableMissionPack) VISIBLE else GONE
            }

            binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.missionPackRedDot.visibility =
                missionPackVisibilityProvider()
            binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.missionPackRedDot.visibility =
                missionPackVisibilityProvider()
            binding.eventZoneMissionPackLayout.missionPackRedDot.visibility =
                missionPackVisibilityProvider()
            binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.missionPackRedDot.visibility =
                missionPackVisibilityProvider()

            // The count card appears only when missions are redeemable, the pack itself is not yet
            // redeemable, and it has not been redeemed. Example: redeemableMissions = 2, with both
            // flags false, shows the card with "2". The same count with isRedeemableMissionPack
            // true hides the card, and the red dot and gradient are shown instead.
            if (missionPackEntry.missionPackEntry.redeemableMissions > 0 &&
                !missionPackEntry.missionPackEntry.isRedeemableMissionPack &&
                !missionPackEntry.missionPackEntry.isRedeemed
            ) {
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCountCard.visibility =
                    VISIBLE
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCountCard.visibility =
                    VISIBLE
                binding.eventZoneMissionPackLayout.eventZoneMissionPackAvailableCountCard.visibility =
                    VISIBLE
                binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCountCard.visibility =
                    VISIBLE

                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCount.text =
                    missionPackEntry.missionPackEntry.redeemableMissions
                        .toString()
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCount.text =
                    missionPackEntry.missionPackEntry.redeemableMissions
                        .toString()
                binding.eventZoneMissionPackLayout.eventZoneMissionPackAvailableCount.text =
                    missionPackEntry.missionPackEntry.redeemableMissions
                        .toString()
                binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCount.text =
                    missionPackEntry.missionPackEntry.redeemableMissions
                        .toString()
            } else {
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCountCard.visibility =
                    GONE
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCountCard.visibility =
                    GONE
                binding.eventZoneMissionPackLayout.eventZoneMissionPackAvailableCountCard.visibility =
                    GONE
                binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPackAvailableCountCard.visibility =
                    GONE
            }

            // Builds a PaintDrawable whose shader factory creates a diagonal two-color
            // LinearGradient sized to the view's bounds on each resize. setCornerRadius runs after
            // the RectShape is set, so the rounded shape it installs is what gets drawn. The
            // result is wrapped in a RippleDrawable using the pressed overlay colors, and the
            // shape is used as its content.
            if (missionPackEntry.missionPackEntry.isRedeemableMissionPack) {
                val shapeDrawable =
                    PaintDrawable().apply {
                        shaderFactory =
                            object : ShapeDrawable.ShaderFactory() {
                                override fun resize(
                                    width: Int,
                                    height: Int,
                                ): Shader =
                                    LinearGradient(
                                        0f,
                                        0f,
                                        width.toFloat(),
                                        height.toFloat(),
                                        intArrayOf(0xFF7B61FF.toInt(), 0xFF3D8BFF.toInt()),
                                        null,
                                        Shader.TileMode.CLAMP,
                                    )
                            }
                    }.apply {
                        shape = RectShape()
                        setCornerRadius(16.toPxFloat(requireContext()))
                    }.run {
                        val pressedDrawableShadow =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                com.zenvitec.buzzad.benefit.presentation.feed.R.color.zenvitec_benefit_hub_button_pressed_overlay,
                            )
                        // If the color state list cannot be resolved, the whole expression is null
                        // and the four backgrounds below are cleared.
                        pressedDrawableShadow?.let {
                            RippleDrawable(
                                it,
                                this,
                                null,
                            )
                        }
                    }

                // One drawable instance becomes the background of all four mission pack tiles.
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPack.background =
                    shapeDrawable
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPack.background =
                    shapeDrawable
                binding.eventZoneMissionPackLayout.eventZoneMissionPack.background =
                    shapeDrawable
                binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPack.background =
                    shapeDrawable
            } else {
                // When the pack is not redeemable, each tile gets its own drawable from the
                // zenvitec_event_zone_background resource.
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPack.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_event_zone_background,
                    )
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPack.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_event_zone_background,
                    )
                binding.eventZoneMissionPackLayout.eventZoneMissionPack.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_event_zone_background,
                    )
                binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPack.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_event_zone_background,
                    )
            }

            binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackIcon.repeatCount =
                0
            binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackIcon.repeatCount =
                0
            binding.eventZoneMissionPackLayout.eventZoneMissionPackIcon.repeatCount =
                0
            binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPackIcon.repeatCount =
                0

            binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackIcon.setUrl(
                missionPackEntry.missionPackEntry.iconUrl,
                com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_mission_pack_mountain_climb,
            )
            binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPackIcon.setUrl(
                missionPackEntry.missionPackEntry.iconUrl,
                com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_mission_pack_mountain_climb,
            )
            binding.eventZoneMissionPackLayout.eventZoneMissionPackIcon.setUrl(
                missionPackEntry.missionPackEntry.iconUrl,
                com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_mission_pack_mountain_climb,
            )
            binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPackIcon.setUrl(
                missionPackEntry.missionPackEntry.iconUrl,
                com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_mission_pack_mountain_climb,
            )

            // Captures this emission's unit id and mission id. The listeners are reset on each
            // emission, so a tap always opens the latest entry.
            val clickListener: (View) -> Unit = {
                openMissionPackDetailPage(
                    missionPackEntry.missionPackEntry.unitId,
                    missionPackEntry.missionPackEntry.missionId,
                )
            }

            binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneMissionPack.eventZoneMissionPack.setOnClickListener {
                clickListener(
                    it,
                )
            }
            binding.eventZoneLuckyBoxMissionPack.layoutEventZoneMissionPack.eventZoneMissionPack.setOnClickListener {
                clickListener(
                    it,
                )
            }
            binding.eventZoneMissionPackLayout.eventZoneMissionPack.setOnClickListener {
                clickListener(
                    it,
                )
            }
            binding.eventZoneMissionPackRoulette.layoutEventZoneMissionPack.eventZoneMissionPack.setOnClickListener {
                clickListener(
                    it,
                )
            }
        }
        // After the user has joined today, the lucky box tiles show the open-present icon and the
        // after-attend text, and all red dots are hidden. Otherwise they show the gift box
        // resource and the default text, and the red dots are turned on only when isAlertBadge is
        // true.
        viewModel.luckyBoxEntry.observe(viewLifecycleOwner) { luckyBoxEntry ->
            if (luckyBoxEntry.isParticipatedToday) {
                binding.eventZoneLuckyBoxLayout.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_ic_open_present,
                )
                binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_ic_open_present,
                )
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_ic_open_present,
                )
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_ic_open_present,
                )
                // ifEmpty falls back to the string resource only when enterTitle is the empty
                // string. Any non-empty title from the entry wins.
                binding.eventZoneLuckyBoxLayout.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description_after_attend,
                        )
                    }
                binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description_after_attend,
                        )
                    }
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description_after_attend,
                        )
                    }
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description_after_attend,
                        )
                    }
                binding.eventZoneLuckyBoxLayout.luckyBoxRedDot.visibility = GONE
                binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.luckyBoxRedDot.visibility = GONE
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.luckyBoxRedDot.visibility =
                    GONE
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.luckyBoxRedDot.visibility =
                    GONE
            } else {
                binding.eventZoneLuckyBoxLayout.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_lucky_box_gift_box,
                )
                binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_lucky_box_gift_box,
                )
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_lucky_box_gift_box,
                )
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxIcon.setUrl(
                    luckyBoxEntry.enterIconUrl,
                    com.zenvitec.buzzad.benefit.presentation.feed.R.raw.zenvitec_feed_lucky_box_gift_box,
                )
                binding.eventZoneLuckyBoxLayout.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description,
                        )
                    }
                binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description,
                        )
                    }
                binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description,
                        )
                    }
                binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBoxDescription.text =
                    luckyBoxEntry.enterTitle.ifEmpty {
                        getString(
                            com.zenvitec.buzzad.benefit.presentation.feed.R.string.zenvitec_feed_benefit_hub_event_zone_lucky_box_description,
                        )
                    }

                if (luckyBoxEntry.isAlertBadge) {
                    binding.eventZoneLuckyBoxLayout.luckyBoxRedDot.visibility = VISIBLE
                    binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.luckyBoxRedDot.visibility =
                        VISIBLE
                    binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.luckyBoxRedDot.visibility =
                        VISIBLE
                    binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.luckyBoxRedDot.visibility =
                        VISIBLE
                }
            }

            // Launched in the fragment's lifecycleScope, in the same way openInitialPageIfPossible
            // reaches openLuckyBoxDetailPage from a coroutine. One shared listener serves all four
            // lucky box tile variants.
            val clickListener: (View) -> Unit = {
                lifecycleScope.launch {
                    viewModel.openLuckyBoxDetailPage()
                }
            }

            binding.eventZoneLuckyBoxLayout.eventZoneLuckyBox.setOnClickListener { clickListener(it) }
            binding.eventZoneLuckyBoxRoulette.layoutEventZoneLuckyBox.eventZoneLuckyBox.setOnClickListener {
                clickListener(
                    it,
                )
            }
            binding.eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBox.setOnClickListener {
                clickListener(
                    it,
                )
            }
            binding.eventZoneLuckyBoxMissionPack.layoutEventZoneLuckyBox.eventZoneLuckyBox.setOnClickListener {
                clickListener(
                    it,
                )
            }
        }
        // Null and 0 ids are ignored, and any other id is looked up with getString. The root is
        // made INVISIBLE before the show animation starts, and the listener makes it VISIBLE on
        // start. When the show animation ends, the hide animation is started on the same root.
        viewModel.toastMessageId.observe(viewLifecycleOwner) {
            if (it != null && it != 0) {
                val toastMessage = getString(it)
                binding.toastLayout.toastText.text = toastMessage
                showAnimation.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            _binding?.toastLayout?.root?.visibility = VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            _binding?.toastLayout?.root?.startAnimation(hideAnimation)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    },
                )
                binding.toastLayout.root.visibility = INVISIBLE
                binding.toastLayout.root.startAnimation(showAnimation)
            }
        }

        BuzzLog.d(TAG, "TRACK_DEBUG onViewCreated")

        // The main state machine. Most branches update views and then call the view model step
        // that moves to the next state, so any branch that drops its view model call stops the
        // chain at that state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            BuzzLog.d(TAG, "TRACK_DEBUG state observe: $state")
            when (state) {
                is BenefitHubState.Created -> {
                    // Covers the screen with the default-colored click guard and the spinner.
                    // Coming back from the profile sheet reselects filter 0. The popup that
                    // belonged to the previous state is closed before the profile check starts.
                    setClickGuardAndLoading(R.color.zenvitec_benefit_hub_background_default, true)

                    if (state.beforeState == BenefitHubState.ShowProfileBottomSheet) {
                        viewModel.onFilterClicked(0)
                    }
                    closePopup(state.beforeState)
                    viewModel.checkUserProfileIsSet()
                }

                is BenefitHubState.ProfileIsSet -> {
                    // Profile is set, so any profile error view is removed before the families
                    // policy is checked.
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.checkFamiliesPolicy()
                }

                is BenefitHubState.ProfileNotSetError -> {
                    fullscreenErrorViewHelper.showProfileNotSetErrorView()
                }

                is BenefitHubState.UnrestrictedByFamiliesPolicy -> {
                    // Passing the families policy clears the error view and moves on to loading
                    // configs.
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.loadConfigs()
                }

                is BenefitHubState.RestrictedByFamiliesPolicyError -> {
                    fullscreenErrorViewHelper.showAgePolicyErrorView()
                }

                is BenefitHubState.ConfigsLoaded -> {
                    // Shows three skeleton placeholders at the top while the privacy policy is
                    // checked. updateList appends the footer, so the adapter receives four items.
                    updateList(
                        listOf(FeedListItem.SkeletonView, FeedListItem.SkeletonView, FeedListItem.SkeletonView),
                        ScrollTo.TOP,
                    )
                    viewModel.checkPrivacyPolicy()
                }

                is BenefitHubState.PrivacyPolicyGranted -> {
                    (binding.filterListView.adapter as BenefitHubFilterListAdapter).refresh()
                    // Grant clears any earlier privacy error view before the view model continues
                    // from the granted state.
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.processPrivacyPolicyGrantedState()
                }

                is BenefitHubState.PrivacyPolicyNotGrantedError -> {
                    // While the consent UI is up, the guard turns transparent and the spinner is
                    // hidden. The guard stays visible, so the hub underneath cannot be tapped.
                    setClickGuardAndLoading(R.color.zenvitec_transparent_color, false)
                    showPrivacyPolicyConsent(state.privacyPolicyManager)
                }
                is BenefitHubState.PrivacyPolicyRevokedError -> {
                    fullscreenErrorViewHelper.showPrivacyPolicyNotGrantedErrorView()
                }

                is BenefitHubState.InitialListLoading -> {
                    // The spinner LiveData is set to true, while the guard stays transparent
                    // without its own spinner. The booster banner starts loading at the same time
                    // as the initial list.
                    viewModel.setShowLoadingView(true)
                    setClickGuardAndLoading(R.color.zenvitec_transparent_color, false)
                    loadBoosterBanner()
                    viewModel.processInitialListLoadingState()
                }

                is BenefitHubState.InitialListLoaded -> {
                    viewModel.setShowLoadingView(false)
                    // Highlight ad views are built from the view model's list before the feed
                    // items are shown. The existing banner fragment, found by its "banner" tag, is
                    // then reloaded.
                    highlightAdSectionViewDelegate.createHighlightAdSectionViews(viewModel.highlightAdSectionList)
                    updateList(state.feedItemList, ScrollTo.TOP)
                    (childFragmentManager.findFragmentByTag("banner") as? BannerFragment)?.reload()
                    viewModel.processInitialListLoadedState()
                }

                is BenefitHubState.CheckAdIdChanged -> {
                    // Both of these states only pass control to the view model, which decides what
                    // comes next.
                    viewModel.checkAdIdChanged()
                }

                is BenefitHubState.CheckBaseReward -> {
                    viewModel.checkBaseReward()
                }

                is BenefitHubState.ShowBaseRewardPopup -> {
                    // The reward text from the state is shown in an animated bottom sheet.
                    showBaseRewardDialog(state.baseReward)
                }

                is BenefitHubState.ShowLuckyBoxDetailPage -> {
                    // Uses the fragment's lifecycleScope, not the view's, so the launch is tied to
                    // the fragment. The previous popup is closed before the detail page launcher
                    // runs.
                    lifecycleScope.launch {
                        closePopup(state.beforeState)
                        LuckyBoxDetailPageLauncher(this@BenefitHubFragment, state).launch()
                    }
                }

                is BenefitHubState.CheckLuckyBoxInterstitial -> {
                }

                is BenefitHubState.ShowLuckyBoxInterstitial -> {
                    // The interstitial helper draws the lucky box interstitial. While this state
                    // is active, the back key is also routed to that helper.
                    luckyBoxInterstitialViewHelper.showLuckyBoxInterstitial()
                }

                is BenefitHubState.ShowAdIdChangedDialog -> {
                    // A new dialog is built and shown each time this state arrives.
                    showAdIdChangedDialog()
                }

                is BenefitHubState.Idle -> {
                    // Only the first Idle can open something, because both helpers set a once-only
                    // flag. The entry point's deep link or the configured initial page is tried
                    // first, and the filter is tried only when no page was opened.
                    lifecycleScope.launch { DeeplinkHandler(this@BenefitHubFragment, state).run() }
                }

                is BenefitHubState.ListLoading -> {
                    // Only a transparent click guard is shown here. updateList removes it once the
                    // items arrive.
                    viewModel.setShowLoadingView(true)
                    showClickGuard()
                }

                is BenefitHubState.ListLoaded -> {
                    // The spinner is cleared and the list applied with the requested scroll
                    // target. The view model is then told the list loaded, and its retry counter
                    // is reset.
                    viewModel.setShowLoadingView(false)
                    updateList(state.itemList, state.scrollTo)
                    viewModel.onListLoaded()
                    viewModel.resetRetryCount()
                }

                is BenefitHubState.ShowProfileBottomSheet ->
                    showProfileBottomSheet()

                is BenefitHubState.ShowPopActivationModalDialog -> tryEnableOptInPop(state.optInPopUseCase)
                is BenefitHubState.CampaignError -> {
                    // The list is replaced by a single error item (plus the footer), and every
                    // overlay is cleared. For an age policy error, the banner container, the
                    // filter row and every event zone tile are hidden as well.
                    viewModel.setShowLoadingView(false)
                    hideLoadingState()
                    hideClickGuard()
                    closePopup(state.beforeState)
                    updateList(
                        listOf(
                            FeedListItem.ErrorView(
                                state.adError,
                                "$TAG BenefitHubState.CampaignError",
                            ),
                        ),
                        ScrollTo.TOP,
                    )

                    updateScrollInducer()

                    if (viewModel.isAgePolicyError()) {
                        viewModel.onAgePolicyError()
                        binding.boosterBannerContainer.visibility = GONE
                        binding.filterListView.visibility = GONE
                        setEventZone(
                            isLuckyBoxEnabled = false,
                            isRouletteEnabled = false,
                            isMissionPackEnabled = false,
                        )
                    }
                }

                is BenefitHubState.ServerError -> {
                    // A server error only swaps in the full-screen error view; the list and the
                    // click guard are left as they are.
                    viewModel.setShowLoadingView(false)
                    fullscreenErrorViewHelper.showServerErrorView()
                    updateScrollInducer()
                }

                is BenefitHubState.NetworkError -> {
                    viewModel.setShowLoadingView(false)
                    // The click guard and spinner are removed only when retryCount is 0. While
                    // retries are under way they stay up, and the count is passed to the error
                    // view.
                    if (viewModel.retryCount == 0) {
                        hideLoadingState()
                        hideClickGuard()
                    }
                    fullscreenErrorViewHelper.showNetworkErrorView(
                        state.adError,
                        viewModel.retryCount,
                    )
                    updateScrollInducer()
                }

                is BenefitHubState.UnknownError -> {
                    // An unknown error shows its full-screen view and then re-checks the scroll
                    // inducer, the same as the other errors.
                    viewModel.setShowLoadingView(false)
                    fullscreenErrorViewHelper.showUnknownErrorView()
                    updateScrollInducer()
                }

                is BenefitHubState.Finish -> {
                    // The Finish state closes the host activity.
                    requireActivity().finish()
                }

                else -> {
                }
            }
        }

        // The profile banner's visibility follows this LiveData; taps on it and on its close
        // button are sent to the view model.
        viewModel.showProfileBanner.observe(viewLifecycleOwner) { showProfileBanner: Boolean ->
            binding.profileBanner.root.visibility = if (showProfileBanner) VISIBLE else GONE
        }
        // Only true emissions open the privacy policy page in an external viewer.
        viewModel.openPrivacyPolicyPage.observe(viewLifecycleOwner) { openRequested: Boolean ->
            if (openRequested) {
                openPrivacyPolicyPage()
            }
        }
        // Each app bar collapse change re-evaluates the scroll inducer, which is shown only while
        // the app bar is EXPANDED.
        viewModel.appBarCollapseState.observe(viewLifecycleOwner) {
            updateScrollInducer()
        }

        // A fresh header view is created and bound on every emission. It replaces whatever child
        // headerLayout held before.
        viewModel.totalReward.observe(viewLifecycleOwner) { totalReward ->
            val headerView =
                headerAdapter.onCreateView(requireContext(), binding.headerLayout).also {
                    headerAdapter.onBindView(it, totalReward)
                }
            binding.headerLayout.removeAllViews()
            binding.headerLayout.addView(headerView)
        }
        viewModel.collapseAppBar.observe(viewLifecycleOwner) { collapse ->
            if (collapse) {
                collapseAppBar()
            }
        }
        viewModel.showInquiryPage.observe(viewLifecycleOwner) {
            showInquiryPage()
        }
        // This observer is registered only when the booster is enabled. Otherwise the banner
        // container visibility is never driven from here.
        if (viewModel.isBuzzBoosterEnabled()) {
            viewModel.boosterBannerVisible.observe(viewLifecycleOwner) {
                binding.boosterBannerContainer.visibility = if (it) VISIBLE else GONE
                if (it) updateScrollInducer()
            }
        }

        // After the list is submitted, the selected filter is brought into view. If its view
        // holder is already laid out it centers itself; otherwise the row smooth-scrolls to that
        // index.
        viewModel.filterItemList.observe(viewLifecycleOwner) { filterItemList: List<BenefitHubFilterItem> ->
            filterListAdapter.submitList(filterItemList)
            binding.filterListView.apply {
                val holder = findViewHolderForAdapterPosition(viewModel.selectedFilterIndex)
                if (holder is BenefitHubFilterViewHolder) {
                    holder.scrollToCenter()
                } else {
                    smoothScrollToPosition(viewModel.selectedFilterIndex)
                }
            }
        }

        // Built after the observers, with the view lifecycle owner, the view model's
        // buzzBannerViewModel and the wrapper view.
        buzzBannerViewHelper =
            BenefitHubBuzzBannerViewHelper(
                viewLifecycleOwner,
                viewModel.buzzBannerViewModel,
                binding.buzzBannerViewWrapper,
            )

        viewModel.initialize()
    }

    /**
     * Fires the show event only on a change from not shown to shown. Example: calls with true,
     * true, false, true send two events, one for each false-to-true change.
     */
    private fun trackLuckyBoxEntryShow(shown: Boolean) {
        if (luckyBoxEntryShown == shown) return
        if (shown) {
            viewModel.biEventTracker.sendEvent_FeedLuckyBoxEntryShow_EntryShow()
        }
        luckyBoxEntryShown = shown
    }

    private fun showInquiryPage() {
        InquiryManager.showInquiryPage(requireContext(), feedConfig.unitId)
    }

    private fun showLoadingView() {
        // When the refresh button started the load, the spinner stays hidden even though
        // showLoadingView emitted true.
        binding.loadingView.visibility = if (viewModel.refreshButtonClicked) GONE else VISIBLE
    }

    /**
     * Acts only on the first visit in the current mission pack period. The tooltip is inflated and
     * constrained above eventZone inside collapsedLayout. The visit is recorded, and after 3000 ms
     * (3 seconds) the tooltip is removed with a transition. The coroutine is bound to the view, so
     * it is cancelled if the view goes away first.
     */
    internal fun showMissionPackTooltip() {
        if (viewModel.isFirstVisitInThisMissionPackPeriod()) {
            var startTo = binding.eventZone.id
            var endTo = binding.eventZone.id
            val centerTo = binding.eventZone.id

            when (missionPackTooltipPosition) {
                // Clearing one side leaves the tooltip pinned to a single edge. LEFT keeps only
                // leftToLeft, and RIGHT keeps only rightToRight.
                MissionPackTooltipPosition.LEFT -> endTo = ConstraintLayout.LayoutParams.UNSET
                MissionPackTooltipPosition.RIGHT -> startTo = ConstraintLayout.LayoutParams.UNSET
                MissionPackTooltipPosition.CENTER -> {}
                MissionPackTooltipPosition.NONE -> {
                    BuzzLog.e(TAG, "showMissionPackTooltip: MissionPack is not enabled")
                    return
                }
            }

            // Inflated with no parent, so its layout params come entirely from the
            // ConstraintLayout.LayoutParams passed to addView below.
            val tooltip =
                layoutInflater.inflate(
                    com.zenvitec.buzzad.benefit.presentation.feed.R.layout.zenvitec_feed_benefit_hub_mission_pack_tooltip,
                    null,
                )

            binding.collapsedLayout.addView(
                tooltip,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    this.leftToLeft = startTo
                    this.bottomToTop = centerTo
                    this.rightToRight = endTo
                },
            )

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onVisitedBenefitHubInThisMissionPackPeriod()
                delay(3000)
                TransitionManager.beginDelayedTransition(binding.collapsedLayout)
                binding.collapsedLayout.removeView(tooltip)
            }
        }
    }

    private fun showProfileBottomSheet() {
        profileBottomSheetViewHelper.showProfileBottomSheet()
    }

    /**
     * The flag is computed on the io scheduler and applied on the main thread. Errors are
     * swallowed, which leaves the header visibility unchanged. The subscription is added to
     * disposables, so onDestroyView cancels it.
     */
    private fun bindBuzzBenefitHeader() {
        viewModel
            .getBuzzBenefitHeaderEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.headerLayout.visibility = if (it) VISIBLE else GONE
                },
                { },
            ).let {
                disposables.add(it)
            }
    }

    private fun updateNavigationBar() {
        // Pop entry points always hide the navigation bar, whatever the config says. Every other
        // entry point follows feedConfig.navigationBarVisibility.
        if (entryPoint.type == EntryPoint.Type.POP || entryPoint.type == EntryPoint.Type.POP_SERVICE_NOTI) {
            binding.navigationBar.root.visibility = GONE
            return
        }
        binding.navigationBar.root.apply {
            if (feedConfig.navigationBarVisibility) {
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * The inducer is shown only when the banner container is visible, the state is Idle and the
     * app bar is EXPANDED; any other case hides it. A null collapse state returns early and leaves
     * the current visibility. The banner view event is sent every time this decides VISIBLE, not
     * once.
     */
    internal fun updateScrollInducer() {
        if (binding.boosterBannerContainer.visibility == VISIBLE && viewModel.state.value is BenefitHubState.Idle) {
            val appBarStateNull = (viewModel.appBarCollapseState.value) ?: return
            binding.scrollInducerButton.visibility =
                when (appBarStateNull) {
                    AppBarCollapseState.EXPANDED -> {
                        viewModel.biEventTracker.sendEvent_BuzzboosterBanner_BuzzboosterBannerView()
                        VISIBLE
                    }
                    else -> GONE
                }
        } else {
            binding.scrollInducerButton.visibility = GONE
        }
    }

    /**
     * The listener turns the dialog's No and Yes choices into view model calls. The view model
     * then decides the next state.
     */
    private fun showAdIdChangedDialog() {
        adIdChangedDialog =
            AdIdChangedDialog(requireContext()).apply {
                setListener(
                    object : AdIdChangedDialog.AdIdChangedDialogListener {
                        override fun onAdIdChangedDialogDismissedWithNo() {
                            viewModel.onAdIdChangedDialogClosedWithNo()
                        }

                        override fun onAdIdChangedDialogDismissedWithYes() {
                            viewModel.onAdIdChangedDialogClosedWithYes()
                        }
                    },
                )
            }
        adIdChangedDialog?.show()
    }

    /**
     * Reuses a child fragment already tagged "banner" (for example one restored by the child
     * fragment manager), or asks BuzzBooster.getBannerFragment for a new one. It is placed into
     * boosterBannerContainer under the same tag, which InitialListLoaded uses to find it. The
     * listener built here reaches only a newly created fragment.
     */
    private fun loadBoosterBanner() {
        if (!viewModel.isBuzzBoosterEnabled()) return

        val bannerFragmentListener =
            object : BannerFragmentListener {
                override fun onError() {
                    BuzzLog.d(TAG, "Booster banner onError. Hide booster banner.")
                    viewModel.boosterBannerOnError()
                }

                override fun onLoading() {
                    BuzzLog.d(TAG, "Booster banner onLoading")
                    viewModel.boosterBannerOnLoading()
                }

                override fun onSuccess() {
                    BuzzLog.d(TAG, "Booster banner onSuccess")
                    viewModel.boosterBannerOnSuccess()
                }
            }

        val boosterBannerFragment =
            (childFragmentManager.findFragmentByTag("banner"))
                ?: BuzzBooster.getBannerFragment(bannerFragmentListener)

        // If no fragment is found and none is created, no transaction is made and the container
        // stays empty.
        boosterBannerFragment?.also {
            childFragmentManager
                .beginTransaction()
                .replace(
                    com.zenvitec.buzzad.benefit.presentation.feed.R.id.boosterBannerContainer,
                    it,
                    "banner",
                ).commit()
        }
    }

    /**
     * Shows the transparent guard, which blocks taps while leaving the content visible; the
     * spinner is not touched.
     */
    private fun showClickGuard() {
        binding.clickGuard.setBackgroundResource(R.color.zenvitec_transparent_color)
        binding.clickGuard.visibility = VISIBLE
    }

    /**
     * Resets the guard's background to transparent as well as hiding it, so the next
     * showClickGuard does not carry over the default background set in the Created state.
     */
    internal fun hideLoadingState() {
        binding.clickGuard.setBackgroundResource(R.color.zenvitec_transparent_color)
        binding.clickGuard.visibility = GONE
        binding.loadingView.visibility = GONE
    }

    private fun hideClickGuard() {
        binding.clickGuard.visibility = GONE
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = GONE
    }

    /**
     * Once the hide animation completes, the view model is told the sheet was closed through its
     * close-button path.
     */
    private fun hideBaseRewardDialog() {
        BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(binding) {
            viewModel.onBaseRewardDialogCloseButtonClicked()
        }
    }

    /**
     * Does nothing when the fragment has no context. It opens the privacy policy URL string with
     * ACTION_VIEW, and shows a short toast instead when no activity can handle the intent.
     */
    private fun openPrivacyPolicyPage() {
        context?.let { context ->
            val intent = Intent(Intent.ACTION_VIEW)

            intent.data = Uri.parse(context.getString(com.zenvitec.buzzad.benefit.base.R.string.buzz_base_privacy_policy_url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                BuzzLog.d(TAG, "Opening privacy policy page is failed.", e)
                Toast
                    .makeText(
                        context,
                        context.getString(com.zenvitec.buzzad.browser.R.string.bz_browser_error_browser),
                        Toast.LENGTH_SHORT,
                    ).show()
            }
        }
    }

    /**
     * Always shows the guard. The color resource picks its background: the default color hides the
     * content, and the transparent color only blocks taps.
     */
    private fun setClickGuardAndLoading(
        backgroundColorRes: Int,
        showLoadingView: Boolean,
    ) {
        binding.clickGuard.visibility = VISIBLE
        binding.clickGuard.setBackgroundResource(backgroundColorRes)
        binding.loadingView.visibility = if (showLoadingView) VISIBLE else GONE
    }

    /**
     * tryEnablePop returns false on failure, and the view model is then told the pop activation
     * failed.
     */
    private fun tryEnableOptInPop(oipuc: OptInPopUseCase) {
        if (!oipuc.tryEnablePop(binding.root)) {
            viewModel.onPopActivationFailed()
        }
    }

    /**
     * Inflates a new sheet binding on every call, and a tap anywhere on its root closes it. The
     * view model's close timer starts right after the sheet is shown.
     */
    private fun showBaseRewardDialog(baseReward: String) {
        val bottomSheetBinding =
            ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding
                .inflate(layoutInflater)
        with(bottomSheetBinding) {
            baseRewardDialogIconText.text = baseReward
            root.setOnClickListener { onBaseRewardClick() }
        }

        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(binding, bottomSheetBinding.root)

        viewModel.startBaseRewardCloseTimer()
    }

    private fun collapseAppBar() {
        // Collapses the app bar with the default animation; the collapse listener then reports the
        // new state while the fragment is resumed.
        binding.appBarLayout.setExpanded(false)
    }

    /**
     * All four roulette handlers make the same view model call. Each is attached to a different
     * event zone variant in setEventZone.
     */
    private fun onRouletteEntryClick() {
        viewModel.navigateToRoulette(requireActivity())
    }

    private fun onRouletteClick() {
        viewModel.navigateToRoulette(requireActivity())
    }

    private fun onMissionPackRouletteClick() {
        viewModel.navigateToRoulette(requireActivity())
    }

    private fun onLuckyBoxRouletteClick() {
        viewModel.navigateToRoulette(requireActivity())
    }

    private fun onScrollInducerClick() {
        viewModel.onScrollInducerButtonClicked()
    }

    private fun onScrollToTopClick() {
        // Scrolls the feed to the top, expands the app bar and hides the button right away,
        // without waiting for a new showScrollToTopButton emission.
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true)
        binding.scrollToTopButton.root.visibility = GONE
    }

    private fun onBackButtonClick() {
        // Sends the tap through the activity's back handling, so the OnBackPressedCallback
        // registered in onCreateView makes the same state-based choice.
        requireActivity().onBackPressed()
    }

    private fun onBaseRewardClick() {
        hideBaseRewardDialog()
    }

    private fun onProfileBannerClick() {
        viewModel.onProfileBannerClicked()
    }

    private fun onProfileBannerCloseClick() {
        viewModel.onProfileBannerCloseButtonClicked()
    }

    /**
     * Returns a new list with FeedListItem.Footer added last and leaves the input unchanged.
     * Example: [A, B] becomes [A, B, Footer], and an empty list becomes [Footer].
     */
    private fun appendFooterItem(itemList: List<FeedListItem>): List<FeedListItem> = itemList.toMutableList().apply { add(FeedListItem.Footer) }.toList()

    /**
     * An OpenFilter deep link wins over feedConfig.initialSelectedFilterName. With neither
     * present, nothing is selected. The name is turned into an index by the view model and then
     * clicked, exactly as a user tap would be.
     */
    internal fun openInitialFilterIfPossible(deepLinkType: BenefitHubDeeplinkParser.DeeplinkType) {
        if (filterOpened) {
            return
        }

        filterOpened = true
        if (deepLinkType !is BenefitHubDeeplinkParser.DeeplinkType.OpenFilter && feedConfig.initialSelectedFilterName == null) {
            return
        }
        val name =
            if (deepLinkType is BenefitHubDeeplinkParser.DeeplinkType.OpenFilter) {
                deepLinkType.filterName
            } else {
                feedConfig.initialSelectedFilterName ?: ""
            }
        val index = viewModel.getFilterIndexFromName(name)
        viewModel.onFilterClicked(index)
    }

    /**
     * Picks the closing animation that matches the popup of the previous state. Bottom sheets
     * slide out, and the interstitial and every other non-null state use the modal dialog
     * animation. The ad id dialog is dismissed directly, and null does nothing.
     */
    internal fun closePopup(beforeState: BenefitHubState?) {
        if (beforeState == null) {
            return
        }

        when (beforeState) {
            is BenefitHubState.ShowProfileBottomSheet,
            is BenefitHubState.ShowBaseRewardPopup,
            -> BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(binding)

            is BenefitHubState.ShowLuckyBoxInterstitial -> BenefitHubPopUpViewHelper.hideModalDialogWithAnimation(
                binding,
            )

            is BenefitHubState.ShowAdIdChangedDialog -> adIdChangedDialog?.dismiss()
            else -> BenefitHubPopUpViewHelper.hideModalDialogWithAnimation(binding)
        }
    }

    /**
     * The lucky box counts as enabled only when BuzzBannerWrapper.isIntegrated() is true as well.
     * All seven variants are hidden, and then at most one is shown for the eight flag
     * combinations. Example: lucky box and roulette on but not integrated, mission pack off, gives
     * eventZoneRouletteLayout with position NONE.
     */
    private fun setEventZone(
        isLuckyBoxEnabled: Boolean,
        isRouletteEnabled: Boolean,
        isMissionPackEnabled: Boolean,
    ) {
        // Updates can arrive while no view exists, so this exits early with a log instead of
        // touching views.
        if (_binding == null) {
            BuzzLog.i(TAG, "setEventZone: binding is null")
            return
        }

        val buzzBannerIntegrated = BuzzBannerWrapper.isIntegrated()
        val flagLuckyBoxEnabled = isLuckyBoxEnabled && buzzBannerIntegrated
        if (flagLuckyBoxEnabled) {
            trackLuckyBoxEntryShow(true)
        } else if (!buzzBannerIntegrated) {
            BuzzLog.w(TAG, "setEventZone: LuckyBox is disabled: BuzzBanner is not integrated")
        }

        binding.apply {
            eventZoneLuckyBoxLayout.root.visibility = GONE
            eventZoneLuckyBoxRoulette.root.visibility = GONE
            eventZoneLuckyBoxRouletteMissionPack.root.visibility = GONE
            eventZoneLuckyBoxMissionPack.root.visibility = GONE
            eventZoneMissionPackLayout.root.visibility = GONE
            eventZoneRouletteLayout.root.visibility = GONE
            eventZoneMissionPackRoulette.root.visibility = GONE

            // Each branch also attaches the roulette click handler where a roulette tile exists.
            // It records where the mission pack tile sits for the tooltip, or NONE when there is
            // no mission pack tile.
            if (flagLuckyBoxEnabled && isRouletteEnabled && isMissionPackEnabled) {
                eventZoneLuckyBoxRouletteMissionPack.root.visibility = VISIBLE
                eventZoneLuckyBoxRouletteMissionPack.layoutEventZoneRoulette.root.setOnClickListener { onLuckyBoxRouletteClick() }

                missionPackTooltipPosition = MissionPackTooltipPosition.CENTER
            } else if (flagLuckyBoxEnabled && isRouletteEnabled && !isMissionPackEnabled) {
                eventZoneLuckyBoxRoulette.root.visibility = VISIBLE
                eventZoneLuckyBoxRoulette.layoutEventZoneRoulette.root.setOnClickListener { onMissionPackRouletteClick() }

                missionPackTooltipPosition = MissionPackTooltipPosition.NONE
            } else if (flagLuckyBoxEnabled && !isRouletteEnabled && isMissionPackEnabled) {
                eventZoneLuckyBoxMissionPack.root.visibility = VISIBLE

                missionPackTooltipPosition = MissionPackTooltipPosition.RIGHT
            } else if (flagLuckyBoxEnabled && !isRouletteEnabled && !isMissionPackEnabled) {
                eventZoneLuckyBoxLayout.root.visibility = VISIBLE

                missionPackTooltipPosition = MissionPackTooltipPosition.NONE
            } else if (!flagLuckyBoxEnabled && isRouletteEnabled && isMissionPackEnabled) {
                eventZoneMissionPackRoulette.root.visibility = VISIBLE
                eventZoneMissionPackRoulette.layoutEventZoneRoulette.root.setOnClickListener { onRouletteClick() }

                missionPackTooltipPosition = MissionPackTooltipPosition.LEFT
            } else if (!flagLuckyBoxEnabled && isRouletteEnabled && !isMissionPackEnabled) {
                eventZoneRouletteLayout.root.visibility = VISIBLE
                eventZoneRouletteLayout.root.setOnClickListener { onRouletteEntryClick() }

                missionPackTooltipPosition = MissionPackTooltipPosition.NONE
            } else if (!flagLuckyBoxEnabled && !isRouletteEnabled && isMissionPackEnabled) {
                eventZoneMissionPackLayout.root.visibility = VISIBLE

                missionPackTooltipPosition = MissionPackTooltipPosition.CENTER
            } else if (!flagLuckyBoxEnabled && !isRouletteEnabled && !isMissionPackEnabled) {
                missionPackTooltipPosition = MissionPackTooltipPosition.NONE
            }
        }
    }

    /**
     * The view model flag keeps the consent UI from opening twice. It is set before showConsentUI
     * and cleared when the result arrives. A grant or revoke is then sent to the view model
     * together with the matching analytics event.
     */
    private fun showPrivacyPolicyConsent(privacyPolicyManager: PrivacyPolicyManager) {
        if (viewModel.isPrivacyPolicyBottomSheetShown()) {
            return
        }

        viewModel.setPrivacyPolicyBottomSheetShown(true)
        viewModel.biEventTracker.sendEvent_PrivacyPolicy_PrivacyPolicyNotificationView()

        privacyPolicyManager.showConsentUI(
            requireContext(),
            object : PrivacyPolicyEventListener {
                override fun onUpdated(isGranted: Boolean) {
                    viewModel.setPrivacyPolicyBottomSheetShown(false)
                    if (isGranted) {
                        viewModel.onPrivacyPolicyGranted()
                        viewModel.biEventTracker.sendEvent_PrivacyPolicy_PrivacyPolicyAgree()
                    } else {
                        viewModel.onPrivacyPolicyRevoked()
                        viewModel.biEventTracker.sendEvent_PrivacyPolicy_PrivacyPolicyClose()
                    }
                }
            },
        )
    }

    /**
     * Starts the filter emptiness check, then submits the list with the footer appended. The
     * scroll runs in the commit callback through _binding?, so a callback that arrives after the
     * view is gone does nothing. The click guard and error views are hidden straight away, without
     * waiting for the commit.
     */
    private fun updateList(
        itemList: List<FeedListItem>,
        scrollTo: ScrollTo,
    ) {
        BuzzLog.d(
            TAG,
            "TRACK_DEBUG updateList: itemList=$itemList, scrollTo=$scrollTo",
        )
        checkAllFilterEmpty()
        val updatedList = appendFooterItem(itemList)
        val recyclerViewAdapter = binding.recyclerView.adapter as BenefitHubListAdapter
        recyclerViewAdapter.submitList(
            updatedList,
            {
                _binding?.run {
                    when (scrollTo) {
                        ScrollTo.TOP -> recyclerView.scrollToPosition(0)
                        ScrollTo.BOTTOM -> {
                            // BOTTOM targets the last adapter position, which is the appended
                            // footer; an empty adapter is not scrolled.
                            val count = recyclerView.adapter?.itemCount ?: 0
                            if (count > 0) {
                                recyclerView.scrollToPosition(count - 1)
                            }
                        }
                        else -> {
                        }
                    }
                }
            },
        )
        hideClickGuard()
        fullscreenErrorViewHelper.hideFullscreenErrorView()
    }

    /**
     * Once-only. An OpenLuckyBox deep link goes first, and otherwise
     * feedConfig.initialNavigationPage decides. For MISSION_PACK the page opens only if
     * missionPackEntry already holds a value, and the result is true either way. Any other page
     * value returns false.
     */
    internal suspend fun openInitialPageIfPossible(deepLinkType: BenefitHubDeeplinkParser.DeeplinkType): Boolean {
        if (initialPageOpened) {
            return false
        }

        initialPageOpened = true
        if (deepLinkType is BenefitHubDeeplinkParser.DeeplinkType.OpenLuckyBox) {
            viewModel.openLuckyBoxDetailPage()
            return true
        }

        when (feedConfig.initialNavigationPage) {
            FeedInitialNavigationPage.LUCKY_BOX -> {
                viewModel.openLuckyBoxDetailPage()
                return true
            }

            FeedInitialNavigationPage.MISSION_PACK -> {
                viewModel.missionPackEntry.value?.let {
                    openMissionPackDetailPage(it.missionPackEntry.unitId, it.missionPackEntry.missionId)
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Tells the view model before starting MissionPackActivity. The activity receives the mission
     * pack unit id, this hub's unit id converted to Long, and the mission id as extras.
     */
    internal fun openMissionPackDetailPage(
        missionPackUnitId: Long,
        missionId: Long,
    ) {
        viewModel.onOpenMissionPackDetailPage()
        Intent(requireContext(), MissionPackActivity::class.java).apply {
            putExtra("extra_mission_pack_unit_id", missionPackUnitId)
            putExtra("extra_mission_hub_unit_id", feedConfig.unitId.toLong())
            putExtra("extra_mission_id", missionId)
        }.let {
            requireContext().startActivity(it)
        }
    }

    /**
     * Queries isAllFilterEmpty on IO and switches to Main to act on the answer. When not all
     * filters are empty, it tries the mission pack tooltip, which still shows only on the first
     * visit of the period. The scope is the view lifecycle, so the work is cancelled with the
     * view.
     */
    private fun checkAllFilterEmpty() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val isAllFilterEmpty = viewModel.isAllFilterEmpty()
            withContext(Dispatchers.Main) {
                if (!isAllFilterEmpty) {
                    showMissionPackTooltip()
                }
            }
        }
    }
}
