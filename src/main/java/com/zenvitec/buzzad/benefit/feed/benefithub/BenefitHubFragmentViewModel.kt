/*
 * Runs the benefit hub screen as a chain of BenefitHubState values: each check or process method
 * does one step and publishes the next. For example, processInitialListLoadedState sets
 * CheckAdIdChanged, checkAdIdChanged ends in ShowAdIdChangedDialog or CheckBaseReward, and
 * checkBaseReward ends in ShowBaseRewardPopup or Idle. Feed items load per filter through
 * FeedItemLoaderManager using FeedRemoteConfigService request data, mixing RxJava Singles with
 * coroutines. Separate LiveData fields carry filter tabs, total reward, lucky box, mission pack,
 * event zone and banner values. Rx subscriptions share one CompositeDisposable and coroutines run
 * in viewModelScope, and both end when the view model is cleared.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.RouletteLaunchListener
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.BenefitHubBiEventTracker
import com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterItem
import com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection.HighlightAdSection
import com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection.HighlightAdSectionDelegate
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.BenefitHubLuckyBoxViewModelHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackHubEntry
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackEnabledUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackEntryUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.BenefitHubProfileBannerUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzbenefit.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzBenefitUnitConfig
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Every state write lands on mainDispatcher, and ioDispatcher runs the list loading in
 * loadFilterList. A null getExternalProfileUseCase makes initBuzzRoulette return at once, so the
 * roulette profile is then never set from here.
 */
class BenefitHubFragmentViewModel internal constructor(
    application: Application,
    internal val feedConfig: FeedConfig,
    private val entryPoint: EntryPoint,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val profileBannerUseCase: BenefitHubProfileBannerUseCase,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    internal val luckyBoxService: LuckyBoxService,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val privacyPolicyManager: PrivacyPolicyManager,
    private val authManager: AuthManager,
    internal val feedItemLoaderManager: FeedItemLoaderManager,
    private val optInPopUseCase: OptInPopUseCase,
    private val buzzRoulette: SdkFeedGame,
    private val getExternalProfileUseCase: GetExternalProfileUseCase?,
    private val feedBannerConfigRepository: FeedBannerConfigRepository,
    internal val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
    private val adIdChangeTrackService: AdIdChangeTrackService,
    private val getMissionPackEnabledUseCase: GetMissionPackEnabledUseCase,
    private val getMissionPackEntryUseCase: GetMissionPackEntryUseCase,
    private val getHasVisitedBenefitHubInThisMissionPackPeriodUseCase: GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase,
    private val setHasVisitedBenefitHubInThisMissionPackPeriodUseCase: SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase,
) : AndroidViewModel(application) {
    // Pairs a loaded mission pack entry with whether its detail page has been opened;
    // loadMissionPackEntry carries isEntered over from the previous value, so a reload does not
    // clear it.
    data class MissionPackEntryLiveData(
        val missionPackEntry: MissionPackHubEntry,
        val isEntered: Boolean,
    )

    // Snapshot of the three event zone flags pushed through updateEventZone; it is built from the
    // private flag fields at the moment of posting, so it reflects whatever loadEventZoneFlags has
    // stored so far.
    data class EventZoneState(
        val isLuckyBoxEnabled: Boolean,
        val isRouletteEnabled: Boolean,
        val isMissionPackEnabled: Boolean,
    )

    // Number of refresh attempts since the last reset; onRefreshButtonClicked increments it before
    // comparing with 3, and resetRetryCount runs at construction, on a filter change and once an
    // initial list has loaded.
    var retryCount = 0
        private set
    // Set on each refresh click and cleared only when setShowLoadingView(false) is called.
    var refreshButtonClicked = false
        private set
    private var isPrivacyPolicyBottomSheetShown = false
    // Written only by the error path of loadFilterList: true after a network error, and the ad
    // error's own flag after a campaign error. tryOpenLuckyBoxDetailPage reads it to refuse
    // opening while a retryable campaign error is shown.
    internal var isRetryable = false
    private var listLoadFailed = false // onItemListScrollStateIdle 호출되어도 에러 났으면 재시도 안함
    // These three flags are set by loadEventZoneFlags and read whenever an EventZoneState is
    // built, in loadFilterList and processPrivacyPolicyGrantedState.
    private var isLuckyBoxEnabled = false
    private var isRouletteEnabled = false
    private var isMissionPackEnabled = false
    // Copied from the remote config in loadConfigs; until then scroll-idle loading stays off.
    private var autoLoadingEnabled = false
    // Filled asynchronously by loadConfigs; while it is null, loadFilterList passes no highlight
    // sections to the delegate.
    internal var benefitHubViewComponent: BuzzBenefitUnitConfig.ViewComponent.BenefitHub? = null

    // Shares the injected loader manager, so highlight section items and the main list are loaded
    // through the same FeedItemLoaderManager.
    private val highlightAdSectionDelegate: HighlightAdSectionDelegate = HighlightAdSectionDelegate(feedItemLoaderManager)
    // Replaced only on initial or all-filter loads in loadFilterList; every other load keeps the
    // previous sections.
    internal var highlightAdSectionList = emptyList<HighlightAdSection>()
    internal val biEventTracker: BenefitHubBiEventTracker = BenefitHubBiEventTracker(feedConfig.unitId, entryPoint)

    // Written only through setState, which hops to mainDispatcher; many methods read state.value
    // to pick the next state or to wrap the previous one, as in Idle(state.value).
    private val _state: MutableLiveData<BenefitHubState> = MutableLiveData()
    val state: LiveData<BenefitHubState>
        get() = _state

    private val _showInquiryPage: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
    val showInquiryPage: LiveData<Boolean>
        get() = _showInquiryPage

    private val _showProfileBanner: MutableLiveData<Boolean> = MutableLiveData()
    val showProfileBanner: LiveData<Boolean>
        get() = _showProfileBanner

    private val _luckyBoxEntry: MutableLiveData<LuckyBoxEntry> = MutableLiveData()
    val luckyBoxEntry: LiveData<LuckyBoxEntry>
        get() = _luckyBoxEntry

    private val _missionPackEntry: MutableLiveData<MissionPackEntryLiveData> = MutableLiveData()
    val missionPackEntry: LiveData<MissionPackEntryLiveData>
        get() = _missionPackEntry

    private val _openPrivacyPolicyPage: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
    val openPrivacyPolicyPage: LiveData<Boolean>
        get() = _openPrivacyPolicyPage

    val appBarCollapseState: LiveData<AppBarCollapseState>
        get() = _appBarCollapseState

    // Starts EXPANDED; setNewAppBarCollapseState updates it and onSwipeDownAndScrollUp reads it to
    // decide on the scroll-to-top button.
    private val _appBarCollapseState: MutableLiveData<AppBarCollapseState> = MutableLiveData(AppBarCollapseState.EXPANDED)

    private val _collapseAppBar: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
    val collapseAppBar: LiveData<Boolean>
        get() = _collapseAppBar

    val totalReward: LiveData<Int>
        get() = _totalReward

    // Starts at DEFAULT_TOTAL_REWARD and falls back to it in loadTotalReward when the fetch fails
    // for any reason other than the age policy error.
    private val _totalReward: MutableLiveData<Int> = MutableLiveData(DEFAULT_TOTAL_REWARD)

    private val _showScrollToTopButton: MutableLiveData<Boolean> = MutableLiveData(false)
    val showScrollToTopButton: LiveData<Boolean>
        get() = _showScrollToTopButton

    private val _hideBaseRewardDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    val hideBaseRewardDialog: LiveData<Boolean>
        get() = _hideBaseRewardDialog

    private val _boosterBannerVisible: MutableLiveData<Boolean> = MutableLiveData()
    val boosterBannerVisible: LiveData<Boolean>
        get() = _boosterBannerVisible
    // Returns null while the booster flag is off, so both the listener registration in init and
    // its removal in onCleared are skipped; the flag is read again on every call.
    private fun getBuzzBooster(): BuzzBooster? = if (isBuzzBoosterEnabled()) BuzzBooster.getInstance() else null

    // Forwards only booster banner click events to the BI tracker; every other user event is
    // ignored.
    private val boosterUserEventListener = object : UserEventListener {
        override fun onUserEvent(userEvent: UserEvent) {
            if (userEvent.name == "bb_benefit_banner_item_click") {
                // The as? cast yields null when the event has no values map, no target key or a
                // non-String target, and that null is passed on to the tracker.
                val target = userEvent.values?.get("target") as? String
                biEventTracker.sendEvent_BuzzboosterBanner_BuzzboosterBannerClick(target)
            }
        }
    }

    // Receives appBarCollapseState, so it must stay declared after _appBarCollapseState: property
    // initializers run top to bottom, and the getter would otherwise hand over a null backing
    // field here.
    val buzzBannerViewModel = BenefitHubBuzzBannerViewModel(feedRemoteConfigService, appBarCollapseState, feedBannerConfigRepository, entryPoint)

    val feedDynamicBannerPlacementId: LiveData<String>
        get() = _feedDynamicBannerPlacementId

    private val _feedDynamicBannerPlacementId: MutableLiveData<String> = MutableLiveData()

    val toastMessageId: LiveData<Int?>
        get() = _toastMessageId

    private val _toastMessageId: MutableLiveData<Int?> = MutableLiveData()

    val filterItemList: LiveData<List<BenefitHubFilterItem>>
        get() = _filterItemList

    // Holds one selected placeholder item at DEFAULT_TAB_INDEX until loadConfigs replaces it with
    // the remote filter names, so selectedFilterIndex is 0 before configs arrive.
    private val _filterItemList: MutableLiveData<List<BenefitHubFilterItem>> =
        MutableLiveData(listOf(BenefitHubFilterItem(name = "", index = DEFAULT_TAB_INDEX, isSelected = true)))

    private val _showLoadingView: MutableLiveData<Boolean> = MutableLiveData()
    val showLoadingView: LiveData<Boolean>
        get() = _showLoadingView

    // Every Rx subscription made in this class is added here and disposed in onCleared; the same
    // container is handed to luckyBoxViewModelHelper.
    private val disposables = CompositeDisposable()

    // Receives this view model, the shared disposables and setState, so it must be declared after
    // disposables; its interstitialAd backs luckyBoxInterstitialNativeAd.
    private val luckyBoxViewModelHelper = BenefitHubLuckyBoxViewModelHelper(viewModel = this, disposables = disposables, setState = this::setState)
    val luckyBoxInterstitialNativeAd: NativeAd
        get() = luckyBoxViewModelHelper.interstitialAd

    // Built while the three flag fields still hold their initial false values, so the first event
    // zone state has every section disabled. A fresh state comes from loadEventZoneFlags,
    // processPrivacyPolicyGrantedState or a campaign error on the all filter.
    private val _updateEventZone = SingleLiveEvent(EventZoneState(isLuckyBoxEnabled, isRouletteEnabled, isMissionPackEnabled))
    val updateEventZone: LiveData<EventZoneState>
        get() = _updateEventZone

    // Runs after all property initializers above it, so the disposables, tracker and LiveData
    // fields it touches already exist. The lucky box and mission pack entries start loading here
    // without waiting for configs.
    init {
        resetRetryCount()
        initBuzzRoulette()
        loadDynamicBannerPlacementId()
        biEventTracker.sendEvent_Feed_FeedView()

        getBuzzBooster()?.addUserEventListener(boosterUserEventListener)

        loadLuckyBoxEntry()
        loadMissionPackEntry()
    }

    // Every state change goes through this launch, so the new value lands when mainDispatcher runs
    // the coroutine, which need not happen before setState returns; a read of state.value right
    // after a call may still see the old state.
    internal fun setState(state: BenefitHubState) {
        viewModelScope.launch(mainDispatcher) {
            _state.value = state
        }
    }

    // Retry policy for the error screens: the count is raised before the check, so the first three
    // clicks retry and the fourth gives up. A network error reloads the list plus the event zone,
    // lucky box and mission pack data. A campaign error reloads only the list and, on giving up,
    // falls back to the all filter unless that filter is already selected. Any other state
    // finishes.
    fun onRefreshButtonClicked() {
        refreshButtonClicked = true
        retryCount += 1
        val prevState = state.value
        when (prevState) {
            is BenefitHubState.NetworkError -> {
                // For example, after three retries retryCount is 3; the next click makes it 4, and
                // 4 > 3 sets Finish.
                if (retryCount > 3) {
                    setState(BenefitHubState.Finish)
                } else {
                    loadFilterList(
                        isInitialListLoaded = false,
                        isFilterClicked = false,
                        filterIndex = selectedFilterIndex,
                        scrollTo = BenefitHubFragment.ScrollTo.STAY,
                    )

                    loadEventZoneFlags()
                    loadLuckyBoxEntry()
                    loadMissionPackEntry()
                }
            }

            is BenefitHubState.CampaignError -> {
                if (retryCount > 3) {
                    if (selectedFilterIndex == ALL_FILTER_INDEX) {
                        setState(BenefitHubState.Finish)
                    } else {
                        // onFilterClicked resets retryCount, so the all filter gets a fresh three
                        // retries.
                        onFilterClicked(ALL_FILTER_INDEX)
                    }
                } else {
                    loadFilterList(
                        isInitialListLoaded = false,
                        isFilterClicked = false,
                        filterIndex = selectedFilterIndex,
                        scrollTo = BenefitHubFragment.ScrollTo.STAY,
                    )
                }
            }

            else -> setState(BenefitHubState.Finish)
        }
    }

    // Restarts the state chain from Created with the current state wrapped inside, and sets the
    // toast id to 0.
    fun onFragmentStateChanged() {
        _toastMessageId.value = 0
        setState(BenefitHubState.Created(state.value))
    }

    // Looks up the selected position in the current filter list; a null list gives an empty name.
    fun getCurrentFilterName(): String = _filterItemList.value?.get(selectedFilterIndex)?.name ?: ""

    // Maps a filter name to its list position; an empty name or a name absent from the list both
    // log an error and fall back to ALL_FILTER_INDEX, so a name missing from the list gives 0.
    internal fun getFilterIndexFromName(filterName: String): Int {
        if (filterName.isEmpty()) {
            BuzzLog.e(BenefitHubFragmentViewModel::class.java.simpleName, "filterName is empty. Return ALL_FILTER_INDEX.")
            return ALL_FILTER_INDEX
        }

        // A null filter list also makes the lookup -1, so it takes the same fallback.
        val filterIndex = filterItemList.value?.indexOfFirst { it.name == filterName } ?: -1
        if (filterIndex == -1) {
            BuzzLog.e(BenefitHubFragmentViewModel::class.java.simpleName, "Cannot find filter index from name: $filterName. Return ALL_FILTER_INDEX.")
            return ALL_FILTER_INDEX
        }

        return filterIndex
    }

    // The app bar collapses on every click, even when the clicked filter is already selected, in
    // which case nothing is reloaded. Otherwise the retry count and the scroll-load failure flag
    // are cleared, the selection moves, and the list for the new index loads scrolled to the top.
    fun onFilterClicked(index: Int) {
        _collapseAppBar.value = true
        if (index == selectedFilterIndex) {
            return
        }
        resetRetryCount()
        listLoadFailed = false
        // Rebuilds every item with the same name and index and marks only the clicked position as
        // selected; selectedFilterIndex reads this flag, so the load below and later calls see the
        // new filter.
        _filterItemList.value =
            filterItemList.value?.mapIndexed { listIndex, benefitHubFilterItem -> BenefitHubFilterItem(benefitHubFilterItem.name, benefitHubFilterItem.index, listIndex == index) }
        loadFilterList(isInitialListLoaded = false, isFilterClicked = true, filterIndex = index, scrollTo = BenefitHubFragment.ScrollTo.TOP)
        // Reads the name after the list was rebuilt; the !! requires the filter list to be
        // non-null here.
        biEventTracker.sendEvent_Feed_AdFilterClick(filterItemList.value!![index].name, index)
    }

    private fun getUserProfile(): UserProfileInternal = authManager.userProfile

    // Compares the device ad id through adIdChangeTrackService, using the selected filter's page 0
    // request data. A change shows the ad id dialog, and no change stores the current id and moves
    // on to CheckBaseReward. Any error, including missing request data, also moves on to
    // CheckBaseReward, so a failed check does not hold up the flow.
    fun checkAdIdChanged() {
        feedRemoteConfigService.getFeedRemoteConfig()
            .flatMap { feedRemoteConfig: FeedRemoteConfig ->
                val currentFeedRequestData = feedRemoteConfig.getRequestData(0, feedRemoteConfig.getFilterNames(0)[selectedFilterIndex])
                    ?: return@flatMap Single.error<Boolean>(Exception("FeedRequestData is null"))
                val revenueTypes = currentFeedRequestData.revenueTypes
                val categories = currentFeedRequestData.categories
                val cpsCategories = currentFeedRequestData.cpsCategories
                val currentAdId = getUserProfile().adId
                adIdChangeTrackService.trackAdIdChange(false, revenueTypes, categories, cpsCategories, currentAdId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isChanged: Boolean ->
                if (isChanged) {
                    setState(BenefitHubState.ShowAdIdChangedDialog)
                } else {
                    // Put the new adId if not changed
                    val currentAdId = getUserProfile().adId
                    adIdChangeTrackService.storeAdId(currentAdId)
                    setState(BenefitHubState.CheckBaseReward)
                }
            }) { throwable: Throwable ->
                BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "checkAdIdChanged error: ", throwable)
                setState(BenefitHubState.CheckBaseReward)
            }.also { disposables.add(it) }
    }

    // Accepting the dialog stores the current ad id, as the unchanged path does; declining moves
    // on without storing it.
    fun onAdIdChangedDialogClosedWithYes() {
        val currentAdId = getUserProfile().adId
        adIdChangeTrackService.storeAdId(currentAdId)
        setState(BenefitHubState.CheckBaseReward)
    }

    fun onAdIdChangedDialogClosedWithNo() {
        setState(BenefitHubState.CheckBaseReward)
    }

    // Only a null userId counts as unset here; an empty userId passes this check but later makes
    // checkBaseReward go straight to Idle.
    fun checkUserProfileIsSet() {
        val userProfile = getUserProfile()
        if (userProfile.userId == null) {
            setState(BenefitHubState.ProfileNotSetError)
        } else {
            setState(BenefitHubState.ProfileIsSet)
        }
    }

    fun checkFamiliesPolicy() {
        if (isRestrictedByFamiliesPolicyUseCase()) {
            setState(BenefitHubState.RestrictedByFamiliesPolicyError)
        } else {
            setState(BenefitHubState.UnrestrictedByFamiliesPolicy)
        }
    }

    // Runs in a coroutine on mainDispatcher and reads the policy from the BuzzAdBenefitBase
    // singleton's component, while the error state carries the injected privacyPolicyManager.
    fun checkPrivacyPolicy() {
        viewModelScope.launch(mainDispatcher) {
            if (isPrivacyPolicyAllowed()) {
                setState(BenefitHubState.PrivacyPolicyGranted)
            } else {
                setState(BenefitHubState.PrivacyPolicyNotGrantedError(privacyPolicyManager))
            }
        }
    }

    private fun isPrivacyPolicyAllowed(): Boolean = BuzzAdBenefitBase.getInstance().benefitBaseComponent.privacyPolicyManager().canAllocateAd()

    // True when a privacy policy error is shown although ads can be allocated by now
    private fun canAllocateAds(): Boolean =
        (
            state.value is BenefitHubState.PrivacyPolicyNotGrantedError ||
                state.value is BenefitHubState.PrivacyPolicyRevokedError
            ) &&
            privacyPolicyManager.canAllocateAd()

    // Needs a non-empty userId and adId; if either is missing, the flow goes to Idle without a
    // request. Otherwise it fetches the feed base reward for this unit and hands a positive amount
    // to requestBaseReward; a fetch error also ends in Idle.
    fun checkBaseReward() {
        if (getUserProfile().userId?.isNotEmpty() != true) {
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "checkBaseReward error: userId is null or empty. userId: ${getUserProfile().userId}")
            setState(BenefitHubState.Idle(state.value))
            return
        }
        if (getUserProfile().adId?.isNotEmpty() != true) {
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "checkBaseReward error: adId is empty. adId: ${getUserProfile().adId}")
            setState(BenefitHubState.Idle(state.value))
            return
        }
        // The !! holds because the checks above return when userId is null or empty.
        baseRewardUseCase.fetchFeedBaseReward(
            userId = getUserProfile().userId!!,
            adId = getUserProfile().adId,
            userDeviceId = getUserProfile().userDeviceId,
            unitId = feedConfig.unitId,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseReward: BaseReward ->
                    if (baseReward.amount > 0) {
                        // An amount of 0 or less causes no request and goes straight to Idle.
                        requestBaseReward(baseReward)
                    } else {
                        setState(BenefitHubState.Idle(state.value))
                    }
                },
            ) { throwable: Throwable ->
                BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "checkBaseReward error: ", throwable)
                setState(BenefitHubState.Idle(state.value))
            }.also { disposables.add(it) }
    }

    // Repeats the userId and adId checks because it reads the profile afresh after the fetch. It
    // then claims the fetched reward: success shows the popup, and failure goes to Idle.
    private fun requestBaseReward(baseReward: BaseReward) {
        if (getUserProfile().userId?.isNotEmpty() != true) {
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "requestBaseReward error: userId is null or empty. userId: ${getUserProfile().userId}")
            setState(BenefitHubState.Idle(state.value))
            return
        }
        if (getUserProfile().adId?.isNotEmpty() != true) {
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "requestBaseReward error: adId is empty. adId: ${getUserProfile().adId}")
            setState(BenefitHubState.Idle(state.value))
            return
        }
        baseRewardUseCase.requestBaseReward(
            userId = getUserProfile().userId!!,
            adId = getUserProfile().adId,
            userDeviceId = getUserProfile().userDeviceId,
            unitId = feedConfig.unitId,
            baseReward = baseReward,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The message is the amount followed by P; an amount of 100 gives "100P".
                setState(BenefitHubState.ShowBaseRewardPopup(message = baseReward.amount.toString() + "P"))
            }) { throwable: Throwable ->
                BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "requestBaseReward error. baseReward: $baseReward", throwable)
                setState(BenefitHubState.Idle(state.value))
            }.also { disposables.add(it) }
    }

    // After 1800 ms it hides the dialog only if the state is still ShowBaseRewardPopup; if the
    // close button was used first, the state has moved to Idle and nothing happens.
    fun startBaseRewardCloseTimer() {
        viewModelScope.launch(mainDispatcher) {
            delay(1800)

            if (state.value is BenefitHubState.ShowBaseRewardPopup) {
                _hideBaseRewardDialog.value = true
            }
        }
    }

    fun onBaseRewardDialogCloseButtonClicked() {
        setState(BenefitHubState.Idle(state.value))
    }

    // Loads one filter's list on ioDispatcher. It publishes a loading state, starts the highlight
    // sections and the item list in parallel, and ends in InitialListLoaded or ListLoaded on
    // mainDispatcher. Exceptions set listLoadFailed, which stops scroll-idle loading, and become
    // RestrictedByFamiliesPolicyError, NetworkError, CampaignError or UnknownError, checked in
    // that order.
    private fun loadFilterList(
        isInitialListLoaded: Boolean,
        isFilterClicked: Boolean,
        filterIndex: Int,
        scrollTo: BenefitHubFragment.ScrollTo,
    ) {
        // Counts as an all-filter load only when not triggered by a filter click and the index is
        // 0. A refresh on the first tab gives true, while clicking the first tab gives false and,
        // unless isInitialListLoaded is set, a plain ListLoading.
        val isAllFilter = isFilterClicked.not() && filterIndex == 0

        if (isInitialListLoaded || isAllFilter) {
            setState(BenefitHubState.InitialListLoading)
        } else {
            setState(BenefitHubState.ListLoading)
        }

        // The whole load runs in viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch(context = ioDispatcher) {
            try {
                // Uses whatever loadConfigs has stored; null when the unit config has not arrived
                // yet or has no highlight section.
                val highlightAdSectionMappedList = getBenefitHubViewComponent()?.highlightAdSection?.map(HighlightAdSection.Companion::map)
                // Called for every load, but its results are awaited only on initial or all-filter
                // loads below.
                val highlightAdSectionDeferredList = highlightAdSectionDelegate.createHighlightAdSectionList(true, highlightAdSectionMappedList)

                // isFilterClicked is passed as the second argument of fetchItemList, which hands
                // it to the loader as its initial-load flag.
                val feedListItemsDeferred = async {
                    fetchItemList(filterIndex, isFilterClicked).await()
                }

                // Awaiting the sections here means an initial load waits for both the sections and
                // the list; other loads leave highlightAdSectionList as it was.
                if (isInitialListLoaded || isAllFilter) {
                    highlightAdSectionList = highlightAdSectionDeferredList.awaitAll()
                }

                val feedItemList = feedListItemsDeferred.await()

                withContext(mainDispatcher) {
                    // An initial load ends in InitialListLoaded, which goes on to the ad id and base
                    // reward checks; any other load ends in ListLoaded.
                    if (isInitialListLoaded || isAllFilter) {
                        setState(BenefitHubState.InitialListLoaded(feedItemList))
                    } else {
                        setState(BenefitHubState.ListLoaded(feedItemList, scrollTo))
                    }
                }
            } catch (e: Exception) {
                withContext(mainDispatcher) {
                    listLoadFailed = true
                    // The families policy check comes first, so a restricted user sees that error
                    // whatever exception was thrown.
                    if (isRestrictedByFamiliesPolicyUseCase()) {
                        setState(BenefitHubState.RestrictedByFamiliesPolicyError)
                    } else if (e is NetworkErrorException) {
                        isRetryable = true
                        setState(BenefitHubState.NetworkError(e))
                    } else if (e is CampaignErrorException) {
                        // On a campaign error for the all filter the event zone is still posted,
                        // so it can appear even though no list loaded.
                        if (filterIndex == ALL_FILTER_INDEX) {
                            _updateEventZone.postValue(EventZoneState(isLuckyBoxEnabled, isRouletteEnabled, isMissionPackEnabled))
                        }
                        val adError = e.adError
                        // The !! requires CampaignErrorException to carry an ad error; its
                        // retryable flag later decides whether tryOpenLuckyBoxDetailPage refuses.
                        isRetryable = adError!!.isRetryable
                        setState(BenefitHubState.CampaignError(adError))
                    } else {
                        setState(BenefitHubState.UnknownError(e.toString()))
                    }
                }
            }
        }
    }

    // Loads the feed remote config and the opt-in pop flag together; both must succeed, and either
    // failure ends in UnknownError. On success it sets auto loading, rebuilds the filter tabs,
    // passes the pop flag to optInPopUseCase and publishes ConfigsLoaded. Event zone flags and the
    // unit config load separately alongside.
    fun loadConfigs() {
        loadEventZoneFlags()
        Single.zip(
            feedRemoteConfigService.getFeedRemoteConfig(),
            feedRemoteConfigService.isOptInPopEnabled,
            BiFunction { e1: FeedRemoteConfig, e2: Boolean -> listOf<Any>(e1, e2) },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { results: List<Any> ->
                    val feedRemoteConfig = results[0] as FeedRemoteConfig
                    val isOptInPopEnabled = results[1] as Boolean
                    BuzzLog.d(
                        BenefitHubFragmentViewModel::class.java.simpleName,
                        "loadConfigs.\n" +
                            "\tisAutoLoadingEnabled: ${feedRemoteConfig.isAutoLoadingEnabled}\n" +
                            "\tfeedRemoteConfig: $feedRemoteConfig\n" +
                            "\tisOptInPopEnabled: $isOptInPopEnabled\n",
                    )
                    autoLoadingEnabled = feedRemoteConfig.isAutoLoadingEnabled
                    // selectedFilterIndex is read from the old list during mapping, so the
                    // selected position survives a reload; for example, position 2 stays selected
                    // if the new config has at least three names. Each item's index is
                    // DEFAULT_TAB_INDEX plus its position.
                    _filterItemList.value =
                        feedRemoteConfig.getFilterNames(0).mapIndexed { index, name -> BenefitHubFilterItem(name as String, DEFAULT_TAB_INDEX + index, index == selectedFilterIndex) }
                    optInPopUseCase.setOptInPopEnabled(isOptInPopEnabled)
                    setState(BenefitHubState.ConfigsLoaded(feedRemoteConfig))
                },
            ) { throwable: Throwable ->
                setState(BenefitHubState.UnknownError("BenefitHubFragmentViewModel loadConfigs error: $throwable"))
            }.also { disposables.add(it) }

        // Runs independently of the zip above, so nothing orders it before loadFilterList. A unit
        // config whose view component is not BenefitHub leaves benefitHubViewComponent unchanged.
        viewModelScope.launch {
            val buzzBenefitUnitConfig = feedRemoteConfigService.getBuzzBenefitUnitConfig()
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "[Highlight] buzzBenefitUnitConfig: $buzzBenefitUnitConfig")

            (buzzBenefitUnitConfig.viewComponent as? BuzzBenefitUnitConfig.ViewComponent.BenefitHub)?.run {
                benefitHubViewComponent = this
            }
        }
    }

    fun onProfileBannerClicked() {
        setState(BenefitHubState.ShowProfileBottomSheet)
    }

    fun onProfileBottomSheetCloseButtonClicked() {
        setState(BenefitHubState.Idle(state.value))
    }

    // Records the close time through profileBannerUseCase before hiding the banner;
    // onFragmentResume later asks canShowProfileBanner whether to show it again.
    fun onProfileBannerCloseButtonClicked() {
        profileBannerUseCase.setProfileBannerClosedTimestamp(System.currentTimeMillis())
        _showProfileBanner.value = false
    }

    // Writes birth year and gender into the global user profile, resets the item loader for this
    // feedConfig, hides the banner and restarts the state chain from Created.
    fun onProfileBottomSheetSubmitButtonClicked(birthYear: Int, gender: UserProfile.Gender) {
        val userProfile = BuzzAdBenefitBase.getInstance().core.userProfile
        val newUserProfile = UserProfile.Builder(userProfile).birthYear(birthYear).gender(gender).build()
        BuzzAdBenefitBase.getInstance().core.setUserProfile(newUserProfile)
        feedItemLoaderManager.getFeedListItemLoader(feedConfig).reset()
        _showProfileBanner.value = false
        setState(BenefitHubState.Created(state.value))
    }

    fun onOpenPrivacyPolicyButtonClicked() {
        _openPrivacyPolicyPage.value = true
    }

    fun onInquiryButtonClicked() {
        _showInquiryPage.value = true
    }

    fun onScrollInducerButtonClicked() {
        biEventTracker.sendEvent_Feed_ScrollDownForMoreClick()
        _collapseAppBar.value = true
    }

    // Publishes the not-granted state directly, carrying the injected manager.
    fun onPrivacyPolicyButtonClicked() {
        setState(BenefitHubState.PrivacyPolicyNotGrantedError(privacyPolicyManager))
    }

    fun setPrivacyPolicyBottomSheetShown(value: Boolean) {
        isPrivacyPolicyBottomSheetShown = value
    }

    fun isPrivacyPolicyBottomSheetShown(): Boolean = isPrivacyPolicyBottomSheetShown

    // Loads the three event zone flags one after another in viewModelScope and posts them together
    // only once all three are known, so a slow roulette launch also delays the lucky box and
    // mission pack flags.
    private fun loadEventZoneFlags() {
        viewModelScope.launch {
            isLuckyBoxEnabled = luckyBoxService.getLuckyBoxEnabled()
            // A failed remote config lookup counts as disabled and is passed to setZenvitecEnabled
            // as false.
            val isRouletteEnabledInRemoteConfig = try {
                feedRemoteConfigService.isFeedRouletteEnabled().await()
            } catch (e: Exception) {
                false
            }

            // Bridges the roulette launch Single into the coroutine: the remote flag goes to
            // setZenvitecEnabled first, then the launch result resumes the coroutine, and a launch
            // error resumes it with false.
            isRouletteEnabled = suspendCoroutine { continuation ->
                buzzRoulette.setZenvitecEnabled(isRouletteEnabledInRemoteConfig)

                buzzRoulette.launch(getApplication())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ continuation.resume(it) }) { continuation.resume(false) }
                    .also { disposables.add(it) }
            }

            // The unit id is converted to Long for the use case, the same way loadMissionPackEntry
            // calls it.
            isMissionPackEnabled = getMissionPackEnabledUseCase(feedConfig.unitId.toLong())

            _updateEventZone.value = EventZoneState(isLuckyBoxEnabled, isRouletteEnabled, isMissionPackEnabled)
        }
    }

    // Requires a non-null state, which it wraps as the return state of ShowLuckyBoxDetailPage, and
    // starts loading the interstitial right after publishing that state.
    suspend fun openLuckyBoxDetailPage() {
        val prevState = state.value!!
        val luckyBoxUnit = luckyBoxService.getLuckyBoxUnit()
        setState(BenefitHubState.ShowLuckyBoxDetailPage(prevState, luckyBoxUnit))
        luckyBoxViewModelHelper.loadInterstitial()
    }

    // Refuses with a toast while a retryable campaign error is shown or when no lucky box unit is
    // available. The unit is looked up here only to test for null; openLuckyBoxDetailPage looks it
    // up again for the state.
    suspend fun tryOpenLuckyBoxDetailPage() {
        if (state.value is BenefitHubState.CampaignError && isRetryable) {
            _toastMessageId.postValue(R.string.zenvitec_feed_lucky_box_error_message_try_again)
            return
        }

        val luckyBoxUnit = luckyBoxService.getLuckyBoxUnit()

        if (luckyBoxUnit == null) {
            _toastMessageId.postValue(R.string.zenvitec_feed_lucky_box_error_message_try_again)
        } else {
            openLuckyBoxDetailPage()
        }
    }

    suspend fun getLuckyBoxUnit(): LuckyBoxUnit? = luckyBoxService.getLuckyBoxUnit()

    internal fun getLuckyBoxInterstitialBannerPlacementId(): Single<String> =
        feedRemoteConfigService.getLuckyBoxInterstitialBannerPlacementId()

    internal fun getLuckyBoxInterstitialUnitId(): Single<String> =
        feedRemoteConfigService.getLuckyBoxInterstitialUnitId()

    internal fun getBuzzBenefitHeaderEnabled(): Single<Boolean> =
        feedRemoteConfigService.getBuzzBenefitHeaderEnabled()

    // Runs in viewModelScope; a successful load overwrites the entry, while a failure keeps any
    // earlier entry.
    private fun loadLuckyBoxEntry() {
        viewModelScope.launch {
            try {
                val luckyBoxEntry = luckyBoxService.getLuckyBoxEntry()
                _luckyBoxEntry.value = luckyBoxEntry
            } catch (e: Exception) {
                if (_luckyBoxEntry.value == null) { // 기존에 값이 없다면, 기본값 넣어주기
                    val defaultLuckyBoxEntry = LuckyBoxEntry(isEnabled = false, name = "", information = "", isNew = false)
                    _luckyBoxEntry.value = defaultLuckyBoxEntry
                }
            }
        }
    }

    // A failed load is only logged and keeps the previous entry; on success isEntered is copied
    // from the old value, or false when there was none.
    private fun loadMissionPackEntry() {
        viewModelScope.launch {
            try {
                val missionPackEntry = getMissionPackEntryUseCase(feedConfig.unitId.toLong())
                _missionPackEntry.value =
                    MissionPackEntryLiveData(
                        missionPackEntry = missionPackEntry,
                        isEntered = _missionPackEntry.value?.isEntered ?: false,
                    )
            } catch (e: Exception) {
                BuzzLog.d("BenefitHubFragmentViewModel", "Failed to get mission pack entry", e)
            }
        }
    }

    // Marks ad interaction in both the profile banner and opt-in pop use cases.
    fun setUserInteractedWithAd() {
        profileBannerUseCase.setUserInteractedWithAd()
        optInPopUseCase.setUserInteractedWithAd()
    }

    fun onPrivacyPolicyGranted() {
        setState(BenefitHubState.PrivacyPolicyGranted)
    }

    fun onPrivacyPolicyRevoked() {
        setState(BenefitHubState.PrivacyPolicyRevokedError(privacyPolicyManager))
    }

    // Zeroes the shown total reward, as loadTotalReward's error path does for this case, and hides
    // the profile banner.
    fun onAgePolicyError() {
        _totalReward.value = 0
        _showProfileBanner.value = false
    }

    // The scroll-to-top button shows only when the app bar is collapsed; scrolling down hides it
    // again.
    fun onSwipeDownAndScrollUp() {
        _showScrollToTopButton.value = appBarCollapseState.value === AppBarCollapseState.COLLAPSED
    }

    fun onSwipeUpAndScrollDown() {
        _showScrollToTopButton.value = false
    }

    fun setNewAppBarCollapseState(newState: AppBarCollapseState) {
        _appBarCollapseState.value = newState
    }

    fun onItemListScrollStateIdle(filterIndex: Int) {
        loadItemsOnScrollIdle(filterIndex)
    }

    // Loads more only when the state is Idle, auto loading is enabled and the last list load did
    // not fail. The cached list for the selected filter is read first and its result is dropped.
    // The emitted list comes from fetchItemList for filterIndex and is shown as ListLoaded without
    // moving the scroll position; errors are only logged.
    private fun loadItemsOnScrollIdle(filterIndex: Int) {
        if (state.value !is BenefitHubState.Idle) return
        if (!autoLoadingEnabled) return
        if (listLoadFailed) return

        getCachedItemList(selectedFilterIndex)
            .flatMap { fetchItemList(filterIndex, false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { itemList: List<FeedListItem> -> setState(BenefitHubState.ListLoaded(itemList, BenefitHubFragment.ScrollTo.STAY)) },
            ) { throwable: Throwable ->
                BuzzLog.e(BenefitHubFragmentViewModel::class.java.simpleName, "loadItemsOnScrollIdle error. err: $throwable")
            }
            .also { disposables.add(it) }
    }

    // The subscription is created inside also and added to disposables there. Success shows and
    // caches the fetched total; on failure an age policy error gives 0, and anything else gives
    // DEFAULT_TOTAL_REWARD.
    private fun loadTotalReward(filterIndex: Int) {
        fetchTotalReward(filterIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .also { disposables.add(
                it.subscribe(
                    { result ->
                        _totalReward.value = result
                        remoteRetrieveTotalRewardUseCase.cacheReward(result)
                    },
                ) { throwable: Throwable ->
                    BuzzLog.d(
                        BenefitHubFragmentViewModel::class.java.simpleName,
                        "loadTotalReward error. message: ${throwable.message}",
                    )
                    if (isAgePolicyError()) {
                        _totalReward.value = 0
                    } else {
                        _totalReward.value = DEFAULT_TOTAL_REWARD
                    }
                }
            ) }
    }

    // Sets the roulette profile only when the profile use case exists, the roulette is integrated,
    // its profile is not yet set and an ad id exists; otherwise it logs or returns. The external
    // profile for this unit is fetched on io and applied on the main thread together with that ad
    // id.
    private fun initBuzzRoulette() {
        if (getExternalProfileUseCase == null) {
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "initBuzzRoulette FAIL getExternalProfileUseCase is null")
            return
        }

        buzzRoulette.takeIf { it.isIntegrated }?.run {
            if (!isProfileSet()) {
                val adId = authManager.userProfile?.adId ?: return
                getExternalProfileUseCase.execute(feedConfig.unitId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ externalProfile ->
                        BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "initBuzzRoulette TRY buzzRoulette.setProfile")
                        // The !! requires the fetched external profile to be non-null.
                        setProfile(externalProfile!!, adId)
                    }) {
                        BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "initBuzzRoulette FAIL getExternalProfileUseCase error", it)
                    }.also {
                        disposables.add(it)
                    }
            } else {
                BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "initBuzzRoulette BYPASS buzzRoulette.profile is already set")
            }
        } ?: run {
            BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "initBuzzRoulette FAIL buzzRoulette is not integrated")
        }
    }

    // Starts the roulette with a listener whose show and dismiss callbacks do nothing.
    fun navigateToRoulette(activity: Activity) {
        buzzRoulette.start(activity, object : RouletteLaunchListener {
            override fun onShow() {}

            override fun onDismiss() {}
        })
    }

    // Position of the first selected item: -1 when the list has no selected item, and 0 only when
    // the list itself is null.
    val selectedFilterIndex: Int
        get() = filterItemList.value?.indexOfFirst { it.isSelected } ?: 0

    fun resetRetryCount() {
        retryCount = 0
    }

    fun getHighlightAdSectionList(): List<HighlightAdSection> {
        return highlightAdSectionList
    }

    // Suspends while the delegate loads items for one highlight section's own FeedConfig, not this
    // screen's.
    suspend fun fetchHighlightAdSection(sectionFeedConfig: FeedConfig): List<FeedListItem> {
        return highlightAdSectionDelegate.fetchItemList(sectionFeedConfig)
    }

    // No schedulers are applied, so the result is handled on the thread where
    // getFeedDynamicBannerPlacementId emits; an error is only logged and leaves the id unset.
    private fun loadDynamicBannerPlacementId() {
        feedRemoteConfigService.getFeedDynamicBannerPlacementId()
            .subscribe(
                {
                    _feedDynamicBannerPlacementId.value = it
                },
                {
                    BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "loadDynamicBannerPlacementId error: ", it)
                },
            )
            .also { disposables.add(it) }
    }

    // Asks the loader to load the page 0 request data for the given filter, then returns that
    // filter's cached list rather than the load's own result. Any error before the cache read,
    // including a config error, sets listLoadFailed and is swallowed, so callers get the cached
    // items, possibly none. Only an error from getCachedItemList reaches their error paths; a
    // successful load clears listLoadFailed.
    internal fun fetchItemList(filterIndex: Int, isInitialListLoad: Boolean): Single<List<FeedListItem>> {
        return feedRemoteConfigService.getFeedRemoteConfig()
            .flatMap { feedRemoteConfig: FeedRemoteConfig ->
                feedItemLoaderManager.getFeedListItemLoader(feedConfig).load(
                    feedRemoteConfig.getRequestData(0, feedRemoteConfig.getFilterNames(0)[filterIndex]),
                    isInitialListLoad,
                )
            }
            .doOnSuccess { listLoadFailed = false }
            .doOnError { listLoadFailed = true }
            .onErrorResumeNext { Single.just(emptyList<FeedListItem>()) }
            .flatMap {
                getCachedItemList(filterIndex)
            }
    }

    // Retrieves the total reward for this unit, using the request data for the given filter from
    // page 0 of the remote config.
    private fun fetchTotalReward(filterIndex: Int): Single<Int> {
        return feedRemoteConfigService.getFeedRemoteConfig()
            .flatMap { feedRemoteConfig: FeedRemoteConfig ->
                remoteRetrieveTotalRewardUseCase.retrieveTotalReward(
                    feedConfig.unitId,
                    feedRemoteConfig.getRequestData(0, feedRemoteConfig.getFilterNames(0)[filterIndex]),
                )
            }
    }

    // Reads the loader's cache for the filter's page 0 request data; missing request data gives an
    // empty list instead of an error.
    internal fun getCachedItemList(filterIndex: Int): Single<List<FeedListItem>> {
        BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "getCachedItemList filterIndex: $filterIndex")
        return feedRemoteConfigService.getFeedRemoteConfig()
            .flatMap { feedRemoteConfig: FeedRemoteConfig ->
                val feedRequestData = feedRemoteConfig.getRequestData(0, feedRemoteConfig.getFilterNames(0)[filterIndex])
                if (feedRequestData == null) {
                    Single.just(emptyList<FeedListItem>())
                } else {
                    feedItemLoaderManager.getFeedListItemLoader(feedConfig).getCachedItemList(feedRequestData)
                }
            }
    }

    fun getLauncher(): Launcher = feedConfig.launcher

    /** True while no filter has any item loaded yet. */
    suspend fun isAllFilterEmpty(): Boolean {
        // Checks the filters one by one and stops at the first one with cached items; with no
        // filter names at all it returns true.
        val feedRemoteConfig = feedRemoteConfigService.getFeedRemoteConfig().await()
        return feedRemoteConfig.getFilterNames(0).indices.all { getCachedItemList(it).await().isEmpty() }
    }

    // If a privacy error is showing but ads can now be allocated, the chain restarts from Created
    // and nothing else runs. Otherwise a pending lucky box interstitial is shown with its return
    // state and the entries are reloaded. An expired BI session reloads the selected list in
    // place, and the profile banner and pop activation modal are re-evaluated from remote config.
    fun onFragmentResume() {
        if (canAllocateAds()) {
            setState(BenefitHubState.Created(state.value))
            return
        }
        // This state is set by onLuckyBoxDetailPageShowed, so the interstitial is shown on the
        // first resume after the detail page; the lucky box entry is reloaded only in this case.
        if (state.value is BenefitHubState.CheckLuckyBoxInterstitial) {
            val prevState = (state.value as BenefitHubState.CheckLuckyBoxInterstitial).returnState
            luckyBoxViewModelHelper.showLuckyBoxInterstitial(prevState)
            loadLuckyBoxEntry()
        }
        loadMissionPackEntry()

        if (biEventTracker.isSessionExpired) {
            loadFilterList(
                isInitialListLoaded = false,
                isFilterClicked = false,
                filterIndex = selectedFilterIndex,
                scrollTo = BenefitHubFragment.ScrollTo.STAY,
            )
        }

        feedRemoteConfigService.getBuzzBenefitUserProfileBannerEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isProfileBannerEnabled: Boolean ->
                if (isProfileBannerEnabled) {
                    _showProfileBanner.value = profileBannerUseCase.canShowProfileBanner(getUserProfile())
                } else {
                    _showProfileBanner.value = false
                }
            }) { throwable: Throwable ->
                BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "getBuzzBenefitUserProfileBannerEnabled error: ", throwable)
            }
            .also { disposables.add(it) }

        feedRemoteConfigService.getBuzzBenefitPopActivationModalEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isBuzzBenefitPopActivationModalEnabled ->
                if (isBuzzBenefitPopActivationModalEnabled) {
                    // When the pop dialog is due, the use case is first told not to show it again
                    // until the benefit hub restarts, and only then is the dialog state published.
                    if (optInPopUseCase.shouldShowOptInAndShowPopDialog()) {
                        BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "showOptInPopAndShowPopDialogIfNeeded: shouldShowOptInAndShowPopButton is true")
                        optInPopUseCase.setDoNotShowDialogUntilRestartBenefitHub()
                        setState(BenefitHubState.ShowPopActivationModalDialog(optInPopUseCase))
                    } else {
                        BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "showOptInPopAndShowPopDialogIfNeeded: shouldShowOptInAndShowPopButton is false")
                    }
                } else {
                    BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "BuzzBenefitPopActivationModalEnabled remote config is false")
                }
            }) { throwable: Throwable ->
                BuzzLog.d(BenefitHubFragmentViewModel::class.java.simpleName, "getBuzzBenefitPopActivationModalEnabled error: ", throwable)
            }
            .also { disposables.add(it) }
    }

    fun onPopActivationFailed() {
        setState(BenefitHubState.Idle(state.value))
    }

    fun getBiEventTracker(): BenefitHubBiEventTracker = biEventTracker

    // Sets Created only when no state exists yet, so a repeat call does not restart a chain
    // already running.
    fun initialize() {
        if (state.value == null) {
            setState(BenefitHubState.Created(null))
        }
    }

    /**
     * Age Policy 에러인지 여부.
     * @return 에러 상태 아니면 false
     */
    fun isAgePolicyError(): Boolean =
        state.value is BenefitHubState.CampaignError &&
            (state.value as BenefitHubState.CampaignError).adError.adErrorType == AdError.AdErrorType.GOOGLE_AGE_POLICY

    // Starts the total reward fetch for the selected filter; the list itself is loaded by
    // loadFilterList.
    fun processInitialListLoadingState() {
        loadTotalReward(filterIndex = selectedFilterIndex)
    }

    // The load after privacy consent passes isInitialListLoaded true, so it publishes
    // InitialListLoading and awaits the highlight sections. The event zone is posted with whatever
    // flags are known so far.
    fun processPrivacyPolicyGrantedState() {
        loadFilterList(isInitialListLoaded = true, isFilterClicked = true, filterIndex = selectedFilterIndex, scrollTo = BenefitHubFragment.ScrollTo.STAY)
        _updateEventZone.value = EventZoneState(isLuckyBoxEnabled, isRouletteEnabled, isMissionPackEnabled)
    }

    // A successful initial load clears the retry count and hands over to the ad id check.
    fun processInitialListLoadedState() {
        resetRetryCount()
        setState(BenefitHubState.CheckAdIdChanged)
    }

    fun onListLoaded() {
        setState(BenefitHubState.Idle(state.value))
    }

    // Hiding the loading view also clears refreshButtonClicked, the only place that flag is reset.
    fun setShowLoadingView(show: Boolean) {
        _showLoadingView.value = show
        if (!show) {
            refreshButtonClicked = false
        }
    }

    // Returns to the state saved in ShowLuckyBoxInterstitial; from any other state it logs an
    // error and goes to Idle, wrapping the current state.
    fun onLuckyBoxInterstitialCloseButtonClicked() {
        val prevState = if (state.value is BenefitHubState.ShowLuckyBoxInterstitial) {
            (state.value as BenefitHubState.ShowLuckyBoxInterstitial).returnState
        } else {
            BuzzLog.e(BenefitHubFragmentViewModel::class.java.simpleName, "onLuckyBoxInterstitialCloseButtonClicked: state is not ShowLuckyBoxInterstitial")
            BenefitHubState.Idle(state.value)
        }
        setState(prevState)
    }

    fun onLuckyBoxDetailPageShowed(returnState: BenefitHubState) {
        setState(BenefitHubState.CheckLuckyBoxInterstitial(returnState))
    }

    // Posts a copy marked as entered, which later reloads keep; while no entry is loaded it posts
    // null.
    fun onOpenMissionPackDetailPage() {
        _missionPackEntry.postValue(_missionPackEntry.value?.copy(isEntered = true))
    }

    // Records the current pack's start time as visited; does nothing while no entry has been
    // loaded.
    fun onVisitedBenefitHubInThisMissionPackPeriod() {
        _missionPackEntry.value?.run {
            setHasVisitedBenefitHubInThisMissionPackPeriodUseCase(missionPackEntry.startTime)
        }
    }

    // True only when an entry is loaded and no visit has been recorded for its start time; false
    // while no entry exists.
    fun isFirstVisitInThisMissionPackPeriod(): Boolean {
        return _missionPackEntry.value?.run {
            !getHasVisitedBenefitHubInThisMissionPackPeriodUseCase(missionPackEntry.startTime)
        } ?: false
    }

    companion object {
        const val ALL_FILTER_INDEX = 0
        /**
         * Initial value of totalReward and the fallback used by loadTotalReward.
         */
        const val DEFAULT_TOTAL_REWARD = 135000
        const val DEFAULT_TAB_INDEX = 0
    }

    fun getBenefitHubViewComponent(): BuzzBenefitUnitConfig.ViewComponent.BenefitHub? =
        benefitHubViewComponent

    // Removes the booster listener and clears the banner view model before disposing all Rx
    // subscriptions, then sends the session end event.
    override fun onCleared() {
        getBuzzBooster()?.removeUserEventListener(boosterUserEventListener)
        buzzBannerViewModel.onCleared()
        disposables.dispose()
        biEventTracker.sendEvent_Feed_SessionEnd()
        super.onCleared()
    }

    // Loading and error both hide the booster banner; only success shows it.
    fun boosterBannerOnError() {
        _boosterBannerVisible.value = false
    }

    fun boosterBannerOnLoading() {
        _boosterBannerVisible.value = false
    }

    fun boosterBannerOnSuccess() {
        _boosterBannerVisible.value = true
    }

    fun isBuzzBoosterEnabled(): Boolean =
        BuzzAdBenefitBase.getInstance().isBuzzBoosterEnabled
}
