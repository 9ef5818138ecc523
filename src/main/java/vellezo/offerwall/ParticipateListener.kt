package vellezo.offerwall

import co.vellezo.offerwall.data.VellezoError

/** Hears how a participation ends: the landing URL to open, a 4xx error body, or any other failure. */
interface ParticipateListener {
    /** True when VellezoSdk is to open the landing URL itself. */
    fun shouldOpenUrl(url: String): Boolean

    fun onError(error: VellezoError)

    fun onFailure(throwable: Throwable)
}
