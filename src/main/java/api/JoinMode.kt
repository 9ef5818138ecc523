package api

import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Placements
import co.vellezo.offerwall.data.Popups
import io.reactivex.Observable
import retrofit2.Response
import vellezo.offerwall.VellezoSdk

/**
 * List calls of the offerwall server (ads, placements, banners, popups), on the current
 * environment's list host; reset() drops the client after a server change.
 */
object JoinMode {
    @Volatile private var service: OfwApiService? = null

    private val api: OfwApiService
        get() = service ?: OfwApiService.create(VellezoSdk.serverUrls.logicListUrl).also { service = it }

    @JvmStatic
    fun reset() {
        service = null
    }

    fun getAdList(from: String): Observable<Response<Ads>> = api.getAdList(from)

    fun getPlacementList(): Observable<Response<Placements>> = api.getPlacementList()

    fun getBanners(): Observable<Banners> = api.getBanners()

    fun getPopups(): Observable<Popups> = api.getPopups()
}
