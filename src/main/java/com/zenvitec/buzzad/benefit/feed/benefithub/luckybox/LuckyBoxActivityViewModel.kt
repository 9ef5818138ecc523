package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.LuckyBoxBiEventTracker
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.io.IOException

/**
 * The lucky box page's view model, built by LuckyBoxActivityViewModelFactory for the unit the page
 * was opened with; its events go to the lucky box's BI tracker under that unit. It loads the page
 * from the server with the unit's ads (the bonus ad, a click ad for the banner after taking part
 * and a video ad), takes part for today, revives a missed day once the revival video was watched
 * and finishes the revival tutorial.
 */
internal class LuckyBoxActivityViewModel(
    private val luckyBoxService: LuckyBoxService,
    val luckyBoxUnitId: String,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase,
) : ViewModel() {
    val luckyBoxBiEventTracker = LuckyBoxBiEventTracker(luckyBoxUnitId)

    sealed class ViewState {
        object Loading : ViewState()

        class Loaded(val detail: LuckyBoxDetail, val ad: NativeAd?, val cpcAd: NativeAd?, val coviAd: NativeAd?) : ViewState()

        class LoadedWithRevivalTutorial(val detail: LuckyBoxDetail, val ad: NativeAd?) : ViewState()

        object ShowInterstitialVideoAd : ViewState()

        class AfterAttendance(val detail: LuckyBoxDetail, val coviAd: NativeAd?, val cpcAd: NativeAd?) : ViewState()

        class ShowConsecutiveReward(val luckyBoxDetail: LuckyBoxDetail) : ViewState()

        class Error(val errorType: ErrorType) : ViewState()

        sealed class ErrorType {
            object NetworkError : ErrorType()

            object ServerError : ErrorType()
        }
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    /** A revival's message to show once (empty: the default one); null once it was shown. */
    private val _revivalToastMessage = MutableLiveData<String?>()
    val revivalToastMessage: LiveData<String?> get() = _revivalToastMessage

    private val _totalReward = MutableLiveData<Int>()
    val totalReward: LiveData<Int> get() = _totalReward

    private var detail: LuckyBoxDetail? = null
    private var ad: NativeAd? = null
    private var cpcAd: NativeAd? = null
    private var coviAd: NativeAd? = null
    private var adsLoaded = false

    /** The missed day whose revival waits for the revival video to close. */
    private var revivalDay: Int? = null

    init {
        loadDetail()
        viewModelScope.launch {
            runCatching { remoteRetrieveTotalRewardUseCase.getReward(false, null, null, null).await() }
                .onSuccess { _totalReward.value = it }
        }
    }

    /** Loads the page; after the revival video it first revives the day that was asked for. */
    fun loadDetail() {
        val day = revivalDay
        revivalDay = null
        _viewState.value = ViewState.Loading
        viewModelScope.launch {
            try {
                loadAds()
                if (day != null) {
                    val revived = luckyBoxService.revive(luckyBoxUnitId, day)
                    detail = revived
                    if (revived.consecutiveRewardAmount != null) {
                        _viewState.value = ViewState.ShowConsecutiveReward(revived)
                        return@launch
                    }
                    _revivalToastMessage.value = revived.revivalText.orEmpty()
                    showLoaded(revived)
                } else {
                    showLoaded(luckyBoxService.getLuckyBoxDetail(luckyBoxUnitId))
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /** Takes part for today; a run completed by it also brings its reward. */
    fun requestAttend() {
        // Posted, so the attend button's own spinner is already up when Loading is observed.
        _viewState.postValue(ViewState.Loading)
        viewModelScope.launch {
            try {
                val attended = luckyBoxService.attend(luckyBoxUnitId)
                detail = attended
                _viewState.value = ViewState.AfterAttendance(attended, coviAd, cpcAd)
                if (attended.consecutiveRewardAmount != null) {
                    _viewState.value = ViewState.ShowConsecutiveReward(attended)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /** A missed day is revived by watching a video: the screen shows it, then loads the page again. */
    fun requestRevival(day: Int) {
        revivalDay = day
        _viewState.value = ViewState.ShowInterstitialVideoAd
    }

    /** The revival video could not be shown: nothing is revived and the page stays as it was. */
    fun onVideoAdError() {
        revivalDay = null
        detail?.let { showLoaded(it) } ?: loadDetail()
    }

    /** The revival video was closed: the page loads again, reviving the day that was asked for. */
    fun closeVideoAd() {
        loadDetail()
    }

    /** The completed run's reward was shown: the page goes back to its loaded state. */
    fun onConsecutiveRewardComplete() {
        detail?.let { showLoaded(it) }
    }

    fun onViewStateError() {
        _viewState.value = ViewState.Error(ViewState.ErrorType.ServerError)
    }

    fun onRevivalTutorialComplete() {
        viewModelScope.launch {
            try {
                showLoaded(luckyBoxService.completeRevivalTutorial(luckyBoxUnitId))
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun onShowToast() {
        _revivalToastMessage.value = null
    }

    private fun showLoaded(loaded: LuckyBoxDetail) {
        detail = loaded
        val revivalTutorial = !loaded.hasShownTutorial && loaded.revivableCount > 0 &&
            loaded.states.take(loaded.today).contains(LuckyBoxState.SKIPPED)
        _viewState.value =
            if (revivalTutorial) {
                ViewState.LoadedWithRevivalTutorial(loaded, ad)
            } else {
                ViewState.Loaded(loaded, ad, cpcAd, coviAd)
            }
    }

    /** The unit's ads, once: the first is the bonus ad, a click ad goes under the opened box, a video ad plays above it. */
    private suspend fun loadAds() {
        if (adsLoaded) return
        val ads = runCatching {
            NativeAdLoader(luckyBoxUnitId).loadAds(NativeAdLoaderParams.Builder().count(ADS_COUNT).build()).await()
        }.getOrDefault(emptyList())
        ad = ads.firstOrNull()
        cpcAd = ads.drop(1).firstOrNull { it.revenueType == "cpc" }
        coviAd = ads.firstOrNull { it.revenueType == "cpv" }
        adsLoaded = true
    }

    private fun onError(e: Exception) {
        val errorType =
            if (e is IOException) ViewState.ErrorType.NetworkError else ViewState.ErrorType.ServerError
        _viewState.value = ViewState.Error(errorType)
        // With the page already shown, it is shown again as it was, so the user can try again.
        detail?.let { showLoaded(it) }
    }

    private companion object {
        const val ADS_COUNT = 4
    }
}
