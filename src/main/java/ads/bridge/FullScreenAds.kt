package ads.bridge

import android.view.View
import android.view.ViewGroup
import com.coupang.ads.AdsException
import com.coupang.ads.custom.AdsNativeView
import com.coupang.ads.viewmodels.AdsViewModel

/** What both full-screen children share: the ad is ready once its view model holds a successful result. */
internal fun AdsViewModel?.hasAd(): Boolean = this?.dataResult?.value?.isSuccess == true

/** The ad view, taken out of any former parent, or null when there is no loaded ad to show (the listener is told). */
internal fun adViewToShow(nativeView: AdsNativeView?, viewModel: AdsViewModel?, listener: AdsListener?): View? {
    if (nativeView == null || !viewModel.hasAd()) {
        listener?.onAdFailedToShow(AdsException(null, "no loaded ad to show"))
        return null
    }
    (nativeView.parent as? ViewGroup)?.removeView(nativeView)
    return nativeView
}
