package ads.bridge

import com.coupang.ads.AdsException

/** Told when a full-screen ad is shown, closed, or can't be shown. */
interface AdsListener {
    fun onAdShowed()

    fun onAdDismissed()

    fun onAdFailedToShow(e: AdsException)
}
