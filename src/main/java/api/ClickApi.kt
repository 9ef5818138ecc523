package api

import io.reactivex.Observable
import retrofit2.Response
import vellezo.offerwall.VellezoSdk

/**
 * Completes a click on the current environment's postback host.
 */
class ClickApi private constructor(private val service: OfwApiService) {
    fun complete(clickKey: String): Observable<Response<Void>> = service.complete(clickKey)

    companion object {
        val instance: ClickApi
            get() = ClickApi(OfwApiService.create(VellezoSdk.serverUrls.postbackUrl))
    }
}
