package network

import api.OfwApiService
import io.reactivex.Observable
import retrofit2.Response
import vellezo.offerwall.VellezoSdk

/**
 * Sends an install postback to the current environment's postback host.
 */
object AdTarget {
    fun postback(postbackId: String): Observable<Response<Void>> =
        OfwApiService.create(VellezoSdk.serverUrls.postbackUrl).postback(postbackId)
}
