/*
 * Loads the user's banners as soon as it is created and again on each loadBanners call, publishing
 * Loading and then Loaded or Error through viewState. currentShownBannerPosition keeps the last
 * position reported by onBannerShown, starting at 0. The request runs on the io scheduler and its
 * result arrives on the main thread. loadBanners itself must be called on the main thread, since
 * it sets Loading directly.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The user's banners from the booster server, and which of them is on screen. */
internal class BannerViewModel(
    private val buzzBoosterApi: BuzzBoosterApi,
    private val appKey: String,
    private val userId: String,
) : ViewModel() {
    sealed class BannerViewState {
        object Loading : BannerViewState()

        data class Error(@StringRes val messageResId: Int) : BannerViewState()

        data class Loaded(val banners: List<BannerPresentation>, val autoSwipeIntervalMillis: Long) : BannerViewState()
    }

    data class BannerPresentation(
        val campaignId: String,
        val deeplink: String,
        val destination: String,
        val imageUrl: String,
    )

    var listener: BannerFragmentListener? = null

    private val _viewState = MutableLiveData<BannerViewState>()
    val viewState: LiveData<BannerViewState> get() = _viewState

    private val _currentShownBannerPosition = MutableLiveData(0)
    val currentShownBannerPosition: LiveData<Int> get() = _currentShownBannerPosition

    private var disposable: Disposable? = null

    /**
     * This block must stay below the fields that loadBanners uses. Kotlin runs initializers in
     * declaration order, so if it were placed earlier, those fields would still be null.
     */
    init {
        loadBanners()
    }

    fun loadBanners() {
        // Disposing the previous request keeps its late response from replacing the newer state.
        disposable?.dispose()
        _viewState.value = BannerViewState.Loading
        disposable = buzzBoosterApi.fetchBanners(appKey, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dto ->
                val banners = dto.banners.orEmpty().map {
                    // Null fields map to empty strings, and a null list maps to no banners.
                    BannerPresentation(it.campaignId.orEmpty(), it.deeplink.orEmpty(), it.destination.orEmpty(), it.imageUrl.orEmpty())
                }
                // An interval of 0 or below, say -1, is replaced by the 3000 ms default.
                _viewState.value = BannerViewState.Loaded(banners, dto.autoSwipeIntervalMillis.takeIf { it > 0 } ?: DEFAULT_AUTO_SWIPE_MILLIS)
            }, {
                _viewState.value = BannerViewState.Error(R.string.bst_banner_load_error)
            })
    }

    fun onBannerShown(position: Int) {
        _currentShownBannerPosition.value = position
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    companion object {
        const val DEFAULT_AUTO_SWIPE_MILLIS = 3000L
    }
}
