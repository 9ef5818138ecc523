/*
 * Stand-in for the coviad video ad SDK's VAST loader (an outside ad SDK and its ad server, absent
 * here): it checks the request the way the SDK's error codes name (E001 to E004 for a missing
 * mode, pcode, category or play type) and answers a valid request with the ad its server holds
 * for the pcode, else with no fill (E100). The server holds no ad unless a test gives it one.
 */
package kr.co.dorlaro.coviad

import kr.co.dorlaro.coviad.vast.VastAd

class CoviAdLoader(private val config: CoviAdConfig) {
    companion object {
        /** The ads the ad server holds, by pcode. */
        val ads = HashMap<String, VastAd>()
    }

    interface AdLoadListener {
        fun onLoadSuccess(vastAd: VastAd)

        fun onLoadFailure(adError: AdError)
    }

    fun loadAd(listener: AdLoadListener) {
        val error = when {
            config.mode.isNullOrEmpty() -> AdError("E001", "mode is missing")
            config.pcode.isNullOrEmpty() -> AdError("E002", "pcode is missing")
            config.category.isNullOrEmpty() -> AdError("E003", "category is missing")
            config.playType.isNullOrEmpty() -> AdError("E004", "play type is missing")
            else -> ads[config.pcode]?.let { return listener.onLoadSuccess(it) }
                ?: AdError("E100", "no ad for pcode ${config.pcode}")
        }
        listener.onLoadFailure(error)
    }
}
