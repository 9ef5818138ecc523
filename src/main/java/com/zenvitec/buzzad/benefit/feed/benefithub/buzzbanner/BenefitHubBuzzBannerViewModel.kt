/*
 * Computes bannerVisible from two inputs: the placement id, fetched once at construction, and the
 * app bar collapse state. A change in either one calls update. The banner shows only with a
 * non-empty placement id and a state other than COLLAPSED, and a null state counts as not
 * collapsed.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The hub's bottom banner: shown while a banner network is linked, the unit names a placement for
 * it and the app bar is expanded.
 */
class BenefitHubBuzzBannerViewModel(
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val appBarCollapseState: LiveData<AppBarCollapseState>,
    feedBannerConfigRepository: FeedBannerConfigRepository,
    private val entryPoint: EntryPoint,
) {
    private val disposables = CompositeDisposable()
    /**
     * Stays empty, so the banner stays hidden, when no banner is integrated or the fetch fails;
     * the fetch's error is dropped.
     */
    private var placementId = ""

    private val _bannerVisible = MediatorLiveData<Boolean>().apply { value = false }
    val bannerVisible: LiveData<Boolean> get() = _bannerVisible

    init {
        _bannerVisible.addSource(appBarCollapseState) { update() }
        if (BuzzBannerWrapper.isIntegrated()) {
            // The fetch runs on the io scheduler, and its result arrives on the main thread, where
            // LiveData values have to be set.
            disposables.add(
                feedBannerConfigRepository.getBottomBannerPlacementId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ id -> placementId = id; update() }, { }),
            )
        }
    }

    private fun update() {
        _bannerVisible.value = placementId.isNotEmpty() && appBarCollapseState.value != AppBarCollapseState.COLLAPSED
    }

    /**
     * Disposes the placement id fetch; the owner has to call this, as nothing in this class does.
     */
    fun onCleared() {
        disposables.dispose()
    }
}
