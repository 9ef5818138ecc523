package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The ad the hub shows when the user comes back from the lucky box: loaded from the unit the
 * remote config names for it while the lucky box page opens, shown only if one was loaded.
 */
class BenefitHubLuckyBoxViewModelHelper(
    private val viewModel: BenefitHubFragmentViewModel,
    private val disposables: CompositeDisposable,
    private val setState: (BenefitHubState) -> Unit,
) {
    private var loadedAd: NativeAd? = null

    /** Only read while the interstitial is shown, which needs a loaded ad. */
    val interstitialAd: NativeAd
        get() = loadedAd ?: throw IllegalStateException("No lucky box interstitial is loaded")

    fun loadInterstitial() {
        loadedAd = null
        viewModel.getLuckyBoxInterstitialUnitId()
            .filter { it.isNotEmpty() }
            .flatMapSingle { unitId -> NativeAdLoader(unitId).loadAds(NativeAdLoaderParams.Builder().count(1).build()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ads -> loadedAd = ads.firstOrNull() }, { BuzzLog.d(TAG, "No lucky box interstitial: $it") })
            .also { disposables.add(it) }
    }

    /** Shows the loaded ad over the hub, or goes straight back to returnState without one. */
    fun showLuckyBoxInterstitial(returnState: BenefitHubState) {
        if (loadedAd != null) {
            setState(BenefitHubState.ShowLuckyBoxInterstitial(returnState))
        } else {
            setState(returnState)
        }
    }

    private companion object {
        const val TAG = "BenefitHubLuckyBoxViewModelHelper"
    }
}
